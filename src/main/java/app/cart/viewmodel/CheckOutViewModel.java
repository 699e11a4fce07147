/*
 * Holds the checkout screen's data sources, built from TokenManager.token: a CartManager for cart
 * calls and a UserProfileRepository whose cached profile is exposed as userProfile. checkoutState
 * starts empty and is filled by CheckOutObserver. Construction throws when TokenManager has not
 * been initialized.
 */
package app.cart.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import org.jetbrains.annotations.NotNull;

import app.auth.TokenManager;
import app.base.Resource;
import app.base.ResourceLiveData;
import app.cart.repository.CartManager;
import app.cart.repository.CartRepository;
import app.userprofile.api.UserProfileRepository;

public final class CheckOutViewModel extends ViewModel {

  @NotNull
  public final CartManager checkoutRepository;
  @NotNull
  public final CartRepository apiService;

  @NotNull
  public UserProfileRepository profileRepository;
  @NotNull
  public final ResourceLiveData<UserProfileResponse> userProfile;
  @NotNull
  public MutableLiveData<Resource<Integer>> checkoutState;

  public CheckOutViewModel() throws Exception {
    boolean initialized = TokenManager.initialized;
    if (!initialized) {
      throw new Exception(
          "TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
    }

    this.checkoutRepository = new CartManager(TokenManager.token);
    // apiService is the same object as checkoutRepository.cartRepository, so reloading through
    // clearSession also affects what apiService returns.
    this.apiService = this.checkoutRepository.cartRepository;

    initialized = TokenManager.initialized;
    if (!initialized) {
      throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
    }

    this.profileRepository = new UserProfileRepository(TokenManager.token);
    // userProfile is the repository's own cache object rather than a copy, so anything the
    // repository posts to it reaches observers of this field.
    this.userProfile = this.profileRepository.userDetailsCache;
    // It holds no value until the observer sets one, so early observers get nothing until the
    // first emission.
    this.checkoutState = new MutableLiveData<>();
  }

  /**
   * Reloads only the cart repository; the profile cache and checkoutState are left as they are.
   */
  public final void clearSession() {
    this.checkoutRepository.cartRepository.load();
  }
}
