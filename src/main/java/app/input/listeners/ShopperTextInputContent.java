/*
 * Captures a text attribute field, its update callback and a flags word, and replays them through
 * shopperTextInputContent whenever invoke runs. This lets the same field call be repeated with a
 * new Composer, and the helper's result is returned.
 */
package app.input.listeners;

import androidx.compose.runtime.Composer;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput$Text;
import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function2;

public final class ShopperTextInputContent implements Function2 {
    public final ShopperAttributeInput$Text field;
    public final Function2 onFieldUpdated;
    public final int changed;

    public ShopperTextInputContent(ShopperAttributeInput$Text field, Function2 onFieldUpdated, int changed) {
        this.field = field;
        this.onFieldUpdated = onFieldUpdated;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        ShopperAttributeInput$Text field = this.field;
        Function2 onFieldUpdated = this.onFieldUpdated;
        // The captured flags word is passed as is, without its lowest bit being set. The invoke
        // flags argument is only cast, so it must be a non-null Integer.
        return CompleteShopperAccountScreenContentKt.shopperTextInputContent(this.changed, composer, field,
                onFieldUpdated);
    }
}
