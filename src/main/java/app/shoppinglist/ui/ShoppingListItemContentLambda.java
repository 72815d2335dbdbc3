/*
 * Captures every input of one shopping-list item row: two decorators, a flag, an icon, an image, a
 * SKU style, text, a click callback and a modifier, plus change flags. When invoked with a
 * Composer, it passes them all to SwiftlyShoppingListItemKt.itemContent and returns that result.
 * The second argument must be an Integer, and its value is ignored in favour of the stored flags.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemSKUStyle;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShoppingListItemContentLambda implements Function2 {
    public final SwiftlyFlagViewState flag;
    public final Modifier modifier;
    /**
     * This field and the next have the same type, so the compiler cannot catch them being swapped.
     * The constructor takes the first one sixth and the second one eighth.
     */
    public final SwiftlyDecoratorViewState decorator;
    public final SwiftlyDecoratorViewState secondDecorator;
    public final SwiftlyIconViewState icon;
    public final SwiftlyImageViewState image;
    public final SwiftlyShoppingListItemSKUStyle skuStyle;
    public final SwiftlyTextViewState text;
    public final Function0 callback;
    public final int changed;

    /**
     * The parameter order here (icon, callback, image, flag, text, decorator, SKU style, second
     * decorator, modifier) is unrelated to itemContent's order. Any change must keep each
     * assignment matched to its field.
     */
    public ShoppingListItemContentLambda(SwiftlyIconViewState swiftlyIconViewState, Function0 function0, SwiftlyImageViewState swiftlyImageViewState, SwiftlyFlagViewState swiftlyFlagViewState, SwiftlyTextViewState swiftlyTextViewState, SwiftlyDecoratorViewState swiftlyDecoratorViewState, SwiftlyShoppingListItemSKUStyle swiftlyShoppingListItemSKUStyle, SwiftlyDecoratorViewState swiftlyDecoratorViewState2, Modifier modifier, int changed) {
        this.icon = swiftlyIconViewState;
        this.callback = function0;
        this.image = swiftlyImageViewState;
        this.flag = swiftlyFlagViewState;
        this.text = swiftlyTextViewState;
        this.decorator = swiftlyDecoratorViewState;
        this.skuStyle = swiftlyShoppingListItemSKUStyle;
        this.secondDecorator = swiftlyDecoratorViewState2;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Flags are passed as stored, without bit 0 being set.
        return SwiftlyShoppingListItemKt.itemContent(this.changed, composer, this.modifier, this.decorator, this.secondDecorator, this.flag, this.icon, this.image, this.skuStyle, this.text, this.callback);
    }
}
