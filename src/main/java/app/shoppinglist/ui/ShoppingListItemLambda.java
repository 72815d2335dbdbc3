/*
 * Puts three different content calls behind one Function2, selected by the int variant given to
 * the constructor. Variant 0 casts state to AisleData for aisleContent, and 1 casts it to
 * SwiftlyZoomableImageViewState for SwiftlyZoomableImage. Any other value casts it to
 * SwiftlyTextViewState for SwiftlyHProductCardKt.productTextContent.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyzoomableimage.SwiftlyZoomableImageKt;
import com.caltano.platform.ui.componentCore.AisleData;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;
import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShoppingListItemLambda implements Function2 {
    // Selects which composable this shared lambda class restarts.
    public final int variant;
    public final int changed;
    /**
     * Untyped, so the caller must pass a state whose type matches the chosen variant. Otherwise
     * invoke throws ClassCastException.
     */
    public final Object state;

    public ShoppingListItemLambda(int changed, int variant, Object state) {
        this.variant = variant;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        Integer changedFlags = (Integer) changedObject;
        switch (variant) {
            case 0:
                changedFlags.getClass();
                return OldSwiftlyShoppingListItemKt.aisleContent(this.changed, composer, (AisleData) this.state);
            case 1:
                // This branch reads intValue rather than calling getClass, but the effect is the
                // same: a null Integer throws and the value is discarded.
                changedFlags.intValue();
                // Only the zoomable image gets the stored flags with bit 0 set, so changed 6
                // becomes 7. It then returns Unit, while the other branches return their callee's
                // result.
                SwiftlyZoomableImageKt.SwiftlyZoomableImage((SwiftlyZoomableImageViewState) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The constructor does not check variant, so 2, -1 or any other value not handled
            // above all land here.
            default:
                changedFlags.getClass();
                return SwiftlyHProductCardKt.productTextContent(this.changed, composer, (SwiftlyTextViewState) this.state);
        }
    }
}
