package app.home.viewmodel;

/**
 * Identity mapping used to expose the offers state as read-only LiveData.
 */
public final class OffersStateCaster implements i.c.a.c.a {
    public static final OffersStateCaster INSTANCE = new OffersStateCaster();

    /**
     * Casts only, so null passes through and any other type throws ClassCastException.
     */
    @Override
    public final Object a(Object obj) {
        return (OffersViewModel.UserOffersState) obj;
    }
}
