/*
 * Function that maps a shopper id lookup result to a pair of the token data supplied at
 * construction and the result's shopper id.
 */
package auth.mapping;

import com.caltano.platform.domain.auth.custom.GetShopperIdResult;
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ShopperIdPairMapper implements Function1 {
    public final FirebaseAuthenticator.TokenData tokenData;

    public ShopperIdPairMapper(FirebaseAuthenticator.TokenData tokenData) {
        this.tokenData = tokenData;
    }

    @Override
    public final Object invoke(Object result) {
        // A non-GetShopperIdResult argument throws ClassCastException, and a null argument throws
        // NullPointerException when the field is read.
        String shopperId = ((GetShopperIdResult) result).shopperId;
        return new Pair<>(this.tokenData, shopperId);
    }
}
