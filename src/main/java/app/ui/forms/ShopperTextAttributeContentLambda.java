/*
 * Function2 that forwards the captured text attribute, content lambda and flag word to
 * recomposeTextAttributeInput when invoked with a Composer, returning the delegate's result.
 */
package app.ui.forms;

import androidx.compose.runtime.Composer;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput$Text;
import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function2;

public final class ShopperTextAttributeContentLambda implements Function2 {
    public final ShopperAttributeInput$Text textAttribute;
    public final Function2 content;
    public final int changed;

    public ShopperTextAttributeContentLambda(ShopperAttributeInput$Text shopperAttributeInput$Text, Function2 function2, int i) {
        this.textAttribute = shopperAttributeInput$Text;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ShopperAttributeInput$Text shopperAttributeInput$Text = this.textAttribute;
        Function2 function2 = this.content;
        return UpdateShopperAccountScreenContentKt.recomposeTextAttributeInput(this.changed, composer, shopperAttributeInput$Text, function2);
    }
}
