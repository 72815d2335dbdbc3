/*
 * Puts either the flyer-item content or a dialog behind one Function2. The constructor that is
 * used fixes variant: the flyer-first one sets 0 and stores an
 * OldSwiftlyShoppingListItemViewState$Flyer, and the modifier-first one sets 1 and stores a
 * SwiftlyDialogViewState. invoke casts the shared state field back by variant and passes the
 * captured modifier and flags along.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlydialog.SwiftlyDialogKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState$Flyer;
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlyerDialogLambda implements Function2 {
    // 0 restarts the flyer item, 1 restarts the dialog.
    public final int variant;
    public final Modifier modifier;
    /**
     * Typed as Object so one field serves both variants. The cast in invoke depends on each
     * constructor pairing its variant with the matching state type.
     */
    public final Object state;
    public final int changed;

    public FlyerDialogLambda(OldSwiftlyShoppingListItemViewState$Flyer flyer, Modifier modifier, int changed) {
        this.variant = 0;
        this.state = flyer;
        this.modifier = modifier;
        this.changed = changed;
    }

    public FlyerDialogLambda(Modifier modifier, SwiftlyDialogViewState swiftlyDialogViewState, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.state = swiftlyDialogViewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only variant decides the branch, and the second argument's Integer value plays no part.
        // The constructors set only 0 or 1, so default means the dialog.
        switch (variant) {
            case 0:
                return OldSwiftlyShoppingListItemKt.flyerContent(this.changed, composer, this.modifier, (OldSwiftlyShoppingListItemViewState$Flyer) this.state);
            default:
                // The dialog call gets the stored flags with bit 0 set and passed through
                // updateChangedFlags, so changed 2 becomes 3. It returns Unit, while the flyer
                // branch returns flyerContent's result.
                SwiftlyDialogKt.SwiftlyDialog(this.modifier, (SwiftlyDialogViewState) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
