/*
 * Function2 that, invoked with a Composer, hands a clickable field's value, hint, enabled switch,
 * click action and modifier with the flag word to recomposeClickableField and returns its result.
 */
package app.ui.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopperTextFieldLambda implements Function2 {
    public final String value;
    public final String hint;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    /**
     * str becomes value and str2 the hint; both reach the delegate in that order, after the
     * modifier.
     */
    public ShopperTextFieldLambda(String str, String str2, boolean z, Function0 function0, Modifier modifier, int i) {
        this.value = str;
        this.hint = str2;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        int i = this.changed;
        String str = this.value;
        String str2 = this.hint;
        boolean z = this.enabled;
        // onClick comes before the enabled switch, which is the last argument.
        return UpdateShopperAccountScreenContentKt.recomposeClickableField(i, composer, modifier, str, str2, this.onClick, z);
    }
}
