/*
 * Function2 holding only a flag word; invoking it with a Composer calls
 * recomposeShoppingListSearchScreen with that word and returns its result.
 */
package app.shoppingList;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.shoppinglist.screen.ShoppingListSearchScreenKt;

import kotlin.jvm.functions.Function2;

public final class ShoppingListSearchScreenLambda implements Function2 {
    public final int $$changed;

    public ShoppingListSearchScreenLambda(int i) {
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return ShoppingListSearchScreenKt.recomposeShoppingListSearchScreen(this.$$changed, composer);
    }
}
