/*
 * Captures a checkbox input, its change and link-click callbacks, and an int. When invoked with a
 * Composer, it passes them all to renderCheckBoxInput and returns whatever that call returns.
 */
package app.input.listeners;

import androidx.compose.runtime.Composer;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput$CheckBox;
import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountScreenContentLambda implements Function2 {
    public final ShopperAttributeInput$CheckBox $checkBox;
    public final Function2 $onChanged;
    public final Function1 $onLinkClick;
    public final int $size;

    public AccountScreenContentLambda(ShopperAttributeInput$CheckBox checkBox, Function2 onChanged, Function1 onLinkClick, int size) {
        this.$checkBox = checkBox;
        this.$onChanged = onChanged;
        this.$onLinkClick = onLinkClick;
        this.$size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // renderCheckBoxInput takes $size and the composer first, then the checkbox, then the link
        // callback before the change callback. That is a different order from the constructor's
        // parameters.
        return CompleteShopperAccountScreenContentKt.renderCheckBoxInput(this.$size, composer, this.$checkBox, this.$onLinkClick, this.$onChanged);
    }
}
