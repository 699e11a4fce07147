/*
 * Builds a ViewModel whose CartManager is created from the static TokenManager.token. The
 * constructor throws an Exception unless TokenManager.initialized is already true, so that
 * initialization has to happen first.
 */
package app.payment.token;

import androidx.lifecycle.ViewModel;

import app.auth.TokenManager;
import app.cart.repository.CartManager;

public final class TokenViewModel extends ViewModel {

    public final CartManager tokenManager;

    public TokenViewModel() throws Exception {
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        String token = TokenManager.token;
        tokenManager = new CartManager(token);
    }
}
