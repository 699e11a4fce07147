package app.home.view;

/**
 * Retry action for the home error view. It reloads through refreshOffers, the same call
 * pull-to-refresh uses.
 */
public final class RetryAction extends k.q.c.k_2 implements k.q.b.a {
    public final HomeFragment fragment;

    @Override
    public Object e() {

        this.fragment.getViewModel().refreshOffers();
        return k.l_2.a;
    }

    public RetryAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
