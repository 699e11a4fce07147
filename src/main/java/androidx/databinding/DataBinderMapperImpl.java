package androidx.databinding;

import android.view.View;

import app.profile.databinding.UserProfileBindingImpl;

/**
 * The mapper that the data-binding compiler generates for an app; DataBindingUtil creates it by
 * this name. fragment_user_profile is the only bound layout: its root carries the tag
 * "layout/fragment_user_profile_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/fragment_user_profile_0".equals(view.getTag())) {
            return new UserProfileBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
