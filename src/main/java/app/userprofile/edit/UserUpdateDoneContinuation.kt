/*
 * After a profile update, stores the response's account status through TokenManager; a null
 * response or missing user details passes null along.
 */
package app.userprofile.edit

import app.auth.TokenManager
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity
import com.syderel.sa.main.userProfile.model.UserProfileResponse

suspend fun EditUserProfileActivity.userUpdateDone(response: UserProfileResponse?) {
    val accountStatus = response?.userDetails?.accountStatus
    TokenManager.saveAccountStatus(this, accountStatus)
}
