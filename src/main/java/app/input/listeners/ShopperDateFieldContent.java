/*
 * Captures a date attribute field, its update callback and a flags word. Each invoke replays them
 * through shopperDateFieldContent with the Composer it receives and returns whatever that helper
 * returns. The second invoke argument must be a non-null Integer or the cast fails; its value is
 * not used, and the captured word is sent as is.
 */
package app.input.listeners;

import androidx.compose.runtime.Composer;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput$Date;
import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function2;

public final class ShopperDateFieldContent implements Function2 {
    public final ShopperAttributeInput$Date field;
    public final Function2 onFieldUpdated;
    public final int changed;

    public ShopperDateFieldContent(ShopperAttributeInput$Date field, Function2 onFieldUpdated, int changed) {
        this.field = field;
        this.onFieldUpdated = onFieldUpdated;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        Function2 onFieldUpdated = this.onFieldUpdated;
        return CompleteShopperAccountScreenContentKt.shopperDateFieldContent(this.changed, composer, field,
                onFieldUpdated);
    }
}
