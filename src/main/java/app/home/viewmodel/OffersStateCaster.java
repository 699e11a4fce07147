package app.home.viewmodel;

/**
 * Identity mapping used to expose the offers state as read-only LiveData.
 */
public final class OffersStateCaster implements androidx.arch.core.util.Function {
    public static final OffersStateCaster INSTANCE = new OffersStateCaster();

    /**
     * Casts only, so null passes through and any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return (OffersViewModel.UserOffersState) obj;
    }
}
