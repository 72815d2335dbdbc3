/*
 * Maps a shopper-ID lookup result into authenticated token data. It pairs the shopper ID from that
 * result with the token and expiry held since construction.
 */
package app.auth.mapping2;

import com.caltano.platform.domain.auth.PhoneAuthInteractor;
import com.caltano.platform.domain.auth.custom.GetShopperIdResult;
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator;

import kotlin.jvm.functions.Function1;

public final class AuthenticatedTokenMapper implements Function1 {

    public final FirebaseAuthenticator.TokenData tokenData;

    public AuthenticatedTokenMapper(FirebaseAuthenticator.TokenData tokenData) {
        this.tokenData = tokenData;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument must be a GetShopperIdResult, or this cast throws ClassCastException.
        GetShopperIdResult it = (GetShopperIdResult) result;

        FirebaseAuthenticator.TokenData tokenData = this.tokenData;
        return new PhoneAuthInteractor.AuthenticatedTokenData(tokenData.getToken(), it.shopperId, tokenData.getExpiresOn());
    }

}
