/*
 * Function that maps a profile Resource to the hasDiscount flag of its response.
 */
package app.profile.menu;

import androidx.arch.core.util.Function;

import app.base.Resource;

import com.syderel.sa.main.userProfile.model.UserProfileResponse;

public final class ProfileDetailsMapper implements Function<Resource<UserProfileResponse>, Boolean> {
    public static final ProfileDetailsMapper INSTANCE = new ProfileDetailsMapper();

    @Override
    public final Boolean apply(Resource<UserProfileResponse> obj) {
        Resource resource = (Resource) obj;
        UserProfileResponse response = (UserProfileResponse) resource.data;
        // When data is null this yields null rather than false, so callers have to treat null as
        // unknown.
        return response != null ? response.getHasDiscount() : null;
    }
}
