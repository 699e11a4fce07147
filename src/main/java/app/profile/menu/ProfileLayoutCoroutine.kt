/*
 * Waits briefly, then shows the error view over the profile container with the resource's error
 * message and a retry action that asks the view model to refresh the profile.
 */
package app.profile.menu

import androidx.constraintlayout.widget.ConstraintLayout
import app.android.util.AuthApi.CommonUtils
import app.base.Resource
import com.syderel.sa.R
import com.syderel.sa.main.userProfile.model.UserProfileResponse
import kotlinx.coroutines.delay

internal suspend fun UserProfileFragment.observeUserProfile(userProfileResource: Resource<UserProfileResponse>) {
    delay(100)
    CommonUtils.showErrorView(requireView().findViewById<ConstraintLayout>(R.id.userProfileContainerParent), userProfileResource.errorMessage) {
        viewModel.refreshProfile()
    }
}
