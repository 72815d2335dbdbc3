/*
 * Replays one of two composable content calls, chosen by variant, using three untyped captured
 * values cast to the types each call expects. Variant 0 treats first as a text attribute field,
 * second as a Function2 slot and third as a Function0 action. Every other variant treats all three
 * values as MutableState objects. The casts happen only inside invoke, so a variant paired with
 * the wrong values fails with ClassCastException when invoked, not when constructed.
 */
package app.input.listeners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput$Text;
import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;
import com.caltano.platform.feature.valtaria.compose.SwiftlyValtaRiaScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopperAccountFieldContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 takes the text field call, and any other value, such as 1 or
     * -1, takes the three-state call.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public ShopperAccountFieldContent(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // One class serves two screens: the shopper text field and the routing link tool
        switch (variant) {
            case 0:
                {
                    ShopperAttributeInput$Text field = (ShopperAttributeInput$Text) first;
                    Function0 action = (Function0) this.third;
                    return CompleteShopperAccountScreenContentKt.shopperAccountFieldContent(changed, composer, field,
                            action, (Function2) second);
                }
            default:
                {
                    MutableState thirdState = (MutableState) this.third;
                    return SwiftlyValtaRiaScreenKt.valtaRiaContent(changed, composer,
                            (MutableState) first, (MutableState) second, thirdState);
                }
        }
    }
}
