/*
 * View model that builds the merchandise and cart repositories from the token held by
 * TokenManager. The constructor throws unless TokenManager.initialized is already true, so
 * initialization must happen before the first instance is created. The state field is the
 * merchandise repository's menuResult, and cartCache is the cart manager's repository.
 */
package app.session;

import app.auth.TokenManager;
import app.base.ResourceLiveData;
import app.cart.repository.CartManager;
import app.cart.repository.CartRepository;
import merchandise.model.MerchandiseResponse;
import merchandise.network.MerchandiseRepository;

import androidx.lifecycle.ViewModel;

public final class SessionViewModel extends ViewModel {

    public final MerchandiseRepository repository;

    public final ResourceLiveData<MerchandiseResponse> state;

    public final CartManager tokenCache;

    public final CartRepository cartCache;

    public SessionViewModel() throws Exception{
        if (!TokenManager.initialized){
            throw new Exception(
                    "TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS"
            );
        }else{
            // The token is read once here, so later token changes do not reach repositories this
            // instance has already built.
            String token = TokenManager.token;
            this.repository = new MerchandiseRepository(token);
            this.state = this.repository.menuResult;
        }

        if (!TokenManager.initialized){
            throw new Exception(
                    "TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS"
            );
        }else{
            String token = TokenManager.token;
            this.tokenCache = new CartManager(token);
            this.cartCache = this.tokenCache.cartRepository;
        }
    }
}
