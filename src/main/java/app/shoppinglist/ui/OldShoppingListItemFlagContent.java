/*
 * Redraws an image with a flag tag by giving updateImageWithTag the stored mask, the composer, the
 * flag state and the semantic image source, and returns that call's result.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;

import kotlin.jvm.functions.Function2;

public final class OldShoppingListItemFlagContent implements Function2 {
    public final SwiftlyImageSource.Semantic semantic;
    public final SwiftlyFlagViewState flag;
    public final int changed;

    public OldShoppingListItemFlagContent(SwiftlyImageSource.Semantic semantic, SwiftlyFlagViewState flag, int changed) {
        this.semantic = semantic;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SwiftlyFlagViewState swiftlyFlagViewState = this.flag;
        // The flag goes before the semantic source here, while the constructor takes the semantic
        // source first. The incoming flags integer is only type-checked.
        return OldSwiftlyShoppingListItemKt.updateImageWithTag(this.changed, composer, swiftlyFlagViewState, this.semantic);
    }
}
