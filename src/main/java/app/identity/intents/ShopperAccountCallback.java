/*
 * This Function0 behaves according to the kind given at construction. Kind 0 treats target as the
 * complete-shopper-account view model and sends it OnSignUpPressed. Any other kind treats target
 * as a one-argument Function1 and calls it with an empty string. Unit is returned either way.
 */
package app.identity.intents;

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel;
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShopperAccountCallback implements Function0 {
    /**
     * Picks the invoke branch, and target's type must fit it, since each branch casts target
     * unchecked.
     */
    public final int kind;
    public final Object target;

    public ShopperAccountCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0: target is the view model; otherwise target is a callback taking a string
        switch (this.kind) {
            case 0: {
                CompleteShopperAccountIntent.OnSignUpPressed intent =
                        CompleteShopperAccountIntent.OnSignUpPressed.INSTANCE;
                ((AndroidCompleteShopperAccountViewModel) this.target).onIntent(intent);
                return Unit.INSTANCE;
            }
            default: {
                ((Function1) this.target).invoke("");
                return Unit.INSTANCE;
            }
        }
    }
}
