package app.home.view;

/**
 * Retry action for the home error view. It reloads home through refreshHome, the same call
 * pull-to-refresh uses.
 */
public final class RetryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeFragment fragment;

    @Override
    public Object invoke() {

        this.fragment.getViewModel().refreshHome();
        return kotlin.Unit.INSTANCE;
    }

    public RetryAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
