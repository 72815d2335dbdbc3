/*
 * Handles either a dismissal, by setting a boolean state to false, or a tap on a flyer menu item,
 * by passing the item's id to that item's own click handler.
 */
package app.screens.tordatec;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.ui.componentCore.SwiftlyFlyerMenuItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlyerMenuDismissAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind. Kind 0 needs a MutableState target and any other kind a
     * SwiftlyFlyerMenuItemViewState, or invoke throws ClassCastException.
     */
    public FlyerMenuDismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 clears a boolean state; any other kind reports a click on a flyer menu item.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Boolean hidden = Boolean.FALSE;
                    ((MutableState) target).setValue(hidden);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SwiftlyFlyerMenuItemViewState item = (SwiftlyFlyerMenuItemViewState) target;
                    // The click handler's result is discarded and Unit is returned.
                    item.getOnClick().invoke(item.getId());
                    return Unit.INSTANCE;
                }
        }
    }

}
