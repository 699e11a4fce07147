/*
 * Holds the home screen's repositories, exposes their live results, and merges the user profile
 * and the offers list into one UserOffersState. The constructor requires an initialized
 * TokenManager and builds each repository with its token. It then wires two updaters as mediator
 * sources, and each of them rewrites one half of the state while copying the other half from the
 * current value. The refresh methods only start loads, and their results reach observers later
 * through the same LiveData fields.
 */
package app.home.viewmodel;

import androidx.lifecycle.LiveData;

import app.auth.TokenManager;
import app.base.Resource;
import app.base.ResourceLiveData;
import app.base.Status;
import app.cart.repository.CartManager;
import app.cart.repository.CartRepository;
import app.home.network.HomeRepository;
import app.menu.MenuRepository;
import app.offers.api.OffersApiClient;
import app.userprofile.api.UserProfileRepository;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.model.OfferRedeemResponse;
import com.syderel.sa.main.offers.model.OffersResponse;
import com.syderel.sa.main.userProfile.model.CitiesResponse;
import com.syderel.sa.main.userProfile.model.CountriesResponse;
import com.syderel.sa.main.userProfile.model.PromoCodeResponse;
import com.syderel.sa.main.userProfile.model.UserDetails;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OffersViewModel extends ViewModel {
    public HomeRepository homeRepository;
    public final HomeRepository.HomeCallback homeSource;
    public OffersApiClient offersApiClient;
    public MenuRepository menuRepository;
    public UserProfileRepository userProfileRepository;
    public final ResourceLiveData<OffersResponse> offersResult;
    public ResourceLiveData<OfferRedeemResponse> redeemResult;
    public final MenuRepository.MenuLiveData menuLiveData;
    public final ResourceLiveData<UserProfileResponse> profileResult;
    /** Order now's own request for the account status: other loads of the profile don't answer it. */
    public final ResourceLiveData<UserProfileResponse> statusRequest;
    public final UserProfileRepository.UserProfileCache profileSource;
    public final ResourceLiveData<PromoCodeResponse> promoCodeResult;
    public final MutableLiveData<Float> walletBalance;
    /**
     * Written only by the two updaters. Its value is null until one of its sources first emits.
     */
    public final MediatorLiveData<UserOffersState> state;
    /**
     * Read-only view of state through an identity map. Like any Transformations.map result, it
     * only follows state while it has an active observer.
     */
    public final LiveData<UserOffersState> userOffersState;
    public final ResourceLiveData<CountriesResponse> countriesResult;
    public final ResourceLiveData<CitiesResponse> citiesResult;
    public final CartManager cartManager;
    public final CartRepository cartRepository;
    /**
     * Written by LoadStateObserver through postValue. It starts with no value.
     */
    public MutableLiveData<Resource<Integer>> orderNowState;

    public OffersViewModel() throws Exception {
        // A false flag makes the constructor throw a plain Exception, so this view model cannot be
        // created until the application has initialized TokenManager. The flag is checked again
        // before each later repository.
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        homeRepository = new HomeRepository(TokenManager.token);
        homeSource = homeRepository.homeCallback;
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        offersApiClient = new OffersApiClient(TokenManager.token);
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        menuRepository = new MenuRepository(TokenManager.token);
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        userProfileRepository = new UserProfileRepository(TokenManager.token);
        offersResult = offersApiClient.offersResult;
        redeemResult = offersApiClient.redeemResult;
        menuLiveData = menuRepository.menuData;
        profileResult = userProfileRepository.userDetailsCache;
        // This object is never added as a source of state, so its results don't change
        // userOffersState.
        statusRequest = new ResourceLiveData<>(userProfileRepository.apiService.fetchUserDetails(), null, 2);
        profileSource = userProfileRepository.userProfileCache;
        promoCodeResult = userProfileRepository.promoCodeCache;
        // The balance starts at zero until something else sets it.
        walletBalance = new MutableLiveData<>(0.0F);
        state = new MediatorLiveData<>();
        userOffersState = Transformations.map(state, OffersStateCaster.INSTANCE);
        countriesResult = userProfileRepository.countriesCache;
        citiesResult = userProfileRepository.citiesCache;
        // The combined state follows both the user profile and the offers list.
        state.addSource(profileResult, new TransformObserver(new ProfileStateUpdater()));
        // Sources are only observed while state is active, so neither updater runs until something
        // observes state or userOffersState.
        state.addSource(offersResult, new LambdaObserver(new OffersStateUpdater()));
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        cartManager = new CartManager(TokenManager.token);
        cartRepository = cartManager.cartRepository;
        orderNowState = new MutableLiveData<>();
    }

    /**
     * Returns nothing, and the new home data arrives later through the repository's homeCallback.
     */
    public final void refreshHome() {
        homeRepository.homeCallback.load();
    }

    public final void refreshOffers() {
        offersApiClient.offersResult.load();
    }

    /**
     * userDetailsCache is the same object as profileResult, so a successful reload also updates
     * the profile half of userOffersState.
     */
    public final void refreshProfile() {
        userProfileRepository.userDetailsCache.load();
    }

    /**
     * A null flag means that half is unknown: either no usable value has arrived yet, or the
     * latest value lacked the needed data.
     */
    public static final class UserOffersState {
        public final Boolean userHasCompleteProfile;
        public final Boolean userHasEmptyOffersList;

        public UserOffersState(Boolean userHasCompleteProfile, Boolean userHasEmptyOffersList) {
            this.userHasCompleteProfile = userHasCompleteProfile;
            this.userHasEmptyOffersList = userHasEmptyOffersList;
        }

        /**
         * Compares both flags by value. Two nulls count as equal, and a null never equals true or
         * false.
         */
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof UserOffersState)) {
                    return false;
                }
                UserOffersState userOffersState = (UserOffersState) obj;
                if (!Intrinsics.areEqual(this.userHasCompleteProfile, userOffersState.userHasCompleteProfile)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userHasEmptyOffersList, userOffersState.userHasEmptyOffersList)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Computes 31 times the first flag's hash plus the second flag's hash, with null hashing
         * to 0. For (true, false) that is 1231 * 31 + 1237 = 39398.
         */
        public final int hashCode() {
            Boolean completeProfile = this.userHasCompleteProfile;
            int secondHash = 0;
            int hashCode = (completeProfile == null ? 0 : completeProfile.hashCode()) * 31;
            Boolean emptyOffers = this.userHasEmptyOffersList;
            if (emptyOffers != null) {
                secondHash = emptyOffers.hashCode();
            }
            return hashCode + secondHash;
        }

        /**
         * Gives output such as UserOffersState(userHasCompleteProfile=true,
         * userHasEmptyOffersList=null).
         */
        public final String toString() {
            StringBuilder builder = new StringBuilder("UserOffersState(userHasCompleteProfile=");
            builder.append(this.userHasCompleteProfile);
            builder.append(", userHasEmptyOffersList=");
            builder.append(this.userHasEmptyOffersList);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Changes only the profile half, and only for a Success resource, so loading and error results
     * leave the combined state untouched.
     */
    final class ProfileStateUpdater extends Lambda implements Function1 {
        ProfileStateUpdater() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Resource resource = (Resource) obj;
            // Reads the current value first so the offers half survives. If nothing has been set
            // yet, the offers half becomes null.
            UserOffersState current = (UserOffersState) OffersViewModel.this.state.getValue();
            if (resource.status == Status.Success) {
                MutableLiveData target = OffersViewModel.this.state;
                UserProfileResponse userProfileResponse = (UserProfileResponse) resource.data;
                UserDetails details;
                Boolean hasCompleteProfile;
                if (userProfileResponse != null && (details = userProfileResponse.getUserDetails()) != null) {
                    // The profile flag comes from whether the account is active. A missing
                    // response or missing details give null.
                    hasCompleteProfile = details.isAccountActive();
                } else {
                    hasCompleteProfile = null;
                }
                Boolean hasEmptyOffers = current != null ? current.userHasEmptyOffersList : null;
                target.setValue(new UserOffersState(hasCompleteProfile, hasEmptyOffers));
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Runs on every emission from offersResult, whatever its status. A loading or error resource
     * without data therefore resets the offers flag to null while keeping the profile half.
     */
    final class OffersStateUpdater extends Lambda implements Function1 {
        OffersStateUpdater() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean hasCompleteProfile;
            Resource resource = (Resource) obj;
            UserOffersState current = (UserOffersState) OffersViewModel.this.state.getValue();
            MutableLiveData target = OffersViewModel.this.state;
            Boolean hasEmptyOffers = null;
            if (current != null) {
                hasCompleteProfile = current.userHasCompleteProfile;
            } else {
                hasCompleteProfile = null;
            }
            OffersResponse offersResponse = (OffersResponse) resource.data;
            if (offersResponse != null) {
                List<Offer> offers = offersResponse.getOffers();
                if (offers != null) {
                    // An empty list gives true and a list of three offers gives false. A null list
                    // leaves the flag null.
                    hasEmptyOffers = Boolean.valueOf(offers.isEmpty());
                }
            }
            target.setValue(new UserOffersState(hasCompleteProfile, hasEmptyOffers));
            return kotlin.Unit.INSTANCE;
        }
    }
}
