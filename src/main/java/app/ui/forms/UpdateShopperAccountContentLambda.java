/*
 * Function2 that, invoked with a Composer, forwards the captured date attribute, enabled switch,
 * primary and secondary click actions, content lambda and flag word to
 * recomposeDateAttributeInput, returning its result.
 */
package app.ui.forms;

import androidx.compose.runtime.Composer;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput$Date;
import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateShopperAccountContentLambda implements Function2 {
    public final ShopperAttributeInput$Date dateAttribute;
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function2 content;
    public final int changed;

    /**
     * function0 becomes the primary action and function02 the secondary; the delegate receives
     * them in that same order.
     */
    public UpdateShopperAccountContentLambda(ShopperAttributeInput$Date shopperAttributeInput$Date, boolean z, Function0 function0, Function0 function02, Function2 function2, int i) {
        this.dateAttribute = shopperAttributeInput$Date;
        this.enabled = z;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function2 function2 = this.content;
        int i = this.changed;
        ShopperAttributeInput$Date shopperAttributeInput$Date = this.dateAttribute;
        boolean z = this.enabled;
        // The enabled switch moves from second place in the constructor to last place in this
        // call.
        return UpdateShopperAccountScreenContentKt.recomposeDateAttributeInput(i, composer, shopperAttributeInput$Date, this.onPrimaryClick, this.onSecondaryClick, function2, z);
    }
}
