package app.profile.menu;

import androidx.arch.core.util.Function;

import app.base.Resource;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

/**
 * Turns a Resource status into a Boolean; ordinal 0 is the status ProfileObserver shows loading
 * for.
 */
public final class StatusToBooleanMapper implements Function<Resource<UserProfileResponse>, Boolean> {
    public static final StatusToBooleanMapper INSTANCE = new StatusToBooleanMapper();

    @Override
    public final Boolean apply(Resource<UserProfileResponse> obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        // First status maps to true, second to null, every other one to false
        return ordinal != 0 ? ordinal != 1 ? Boolean.FALSE : null : Boolean.TRUE;
    }
}
