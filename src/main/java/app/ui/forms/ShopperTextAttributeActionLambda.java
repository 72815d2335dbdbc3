/*
 * Function2 that, invoked with a Composer, forwards the captured text attribute, click action and
 * content lambda with the flag word to recomposeTextAttributeAction and returns its result.
 */
package app.ui.forms;

import androidx.compose.runtime.Composer;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput$Text;
import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopperTextAttributeActionLambda implements Function2 {
    public final ShopperAttributeInput$Text textAttribute;
    public final Function2 content;
    public final Function0 onClick;
    /**
     * Flag word handed unchanged to the delegate as its first argument.
     */
    public final int changed;

    public ShopperTextAttributeActionLambda(ShopperAttributeInput$Text shopperAttributeInput$Text, Function2 function2, Function0 function0, int i) {
        this.textAttribute = shopperAttributeInput$Text;
        this.content = function2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ShopperAttributeInput$Text shopperAttributeInput$Text = this.textAttribute;
        Function0 function0 = this.onClick;
        // The delegate takes onClick before content, the reverse of the constructor order.
        return UpdateShopperAccountScreenContentKt.recomposeTextAttributeAction(this.changed, composer, shopperAttributeInput$Text, function0, this.content);
    }
}
