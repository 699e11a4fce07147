/*
 * Function that extracts the UserDetails from a profile Resource's response.
 */
package app.profile.menu;

import androidx.arch.core.util.Function;

import app.base.Resource;

import com.syderel.sa.main.userProfile.model.UserDetails;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

public final class UserDetailsMapper implements Function<Resource<UserProfileResponse>, UserDetails> {
    public static final UserDetailsMapper INSTANCE = new UserDetailsMapper();

    @Override
    public final UserDetails apply(Resource<UserProfileResponse> obj) {
        Resource resource = (Resource) obj;
        UserProfileResponse response = (UserProfileResponse) resource.data;
        // Returns null whenever data is null, so a mapped LiveData emits null and observers must
        // handle missing details.
        return response != null ? response.getUserDetails() : null;
    }
}
