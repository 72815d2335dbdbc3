/*
 * Draws one of two coupon-related pieces chosen by kind from a single Object value. Kind 0 treats
 * the value as a String and calls updateCoupon. Any other kind treats it as a text view state and
 * calls updateCouponsBanner. Both get the stored changed mask unmodified, and the flags integer
 * passed to invoke is only cast.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class OldTextOrHProductContent implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    /**
     * Holds a String for kind 0 and a SwiftlyTextViewState for other kinds. If the kind and this
     * value disagree, the cast in invoke throws ClassCastException.
     */
    public final Object value;
    public final int changed;

    public OldTextOrHProductContent(int changed, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = this.changed;
        Object value = this.value;
        switch (kind) {
            case 0:
                return OldSwiftlyShoppingListItemKt.updateCoupon(changed, composer, (String) value);
            default:
                return SwiftlyHProductCardKt.updateCouponsBanner(changed, composer, (SwiftlyTextViewState) value);
        }
    }
}
