package app.cart.viewmodel

import android.content.Context
import app.auth.TokenManager
import app.base.Resource
import com.syderel.sa.main.userProfile.model.UserProfileResponse

suspend fun CheckOutViewModel.cartAccountDetailsCoroutine(
    context: Context,
    profileResult: Resource<UserProfileResponse>,
) {
    context.let {
        // Nothing is saved if data, user details or account status is null.
        profileResult.data?.userDetails?.accountStatus?.let { status ->
            TokenManager.saveAccountStatus(it, status)
        }
    }
}
