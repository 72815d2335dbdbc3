/*
 * Puts four no-argument actions behind one Function0. The integer type picks which action runs and
 * which type target is cast to, and each of the four branches returns Unit.
 */
package app.borders;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel;
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent;
import com.caltano.platform.ui.componentCore.SwiftlyDirectionsButtonViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One handler for four actions chosen by type. The runtime type of target must match
 * that action, or invoke throws ClassCastException.
 */
public final class MultiActionHandler implements Function0 {

    /**
     * 0 sets a boolean state, 1 sends a scan intent, 2 runs a directions button callback, and any
     * other value feeds a string callback.
     */
    public final int type;
    public final Object target;

    public MultiActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // the captured target's type depends on the action kind
        switch (this.type) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((AndroidCompleteShopperAccountViewModel) this.target).onIntent(CompleteShopperAccountIntent.OnScanPressed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // For type 2 the callback is optional: when getOnButtonClicked returns null
                // nothing happens, and otherwise the callback receives this view state's id.
                SwiftlyDirectionsButtonViewState swiftlyDirectionsButtonViewState = (SwiftlyDirectionsButtonViewState) this.target;
                Function1 function1 = swiftlyDirectionsButtonViewState.getOnButtonClicked();
                if (function1 != null) {
                    function1.invoke(swiftlyDirectionsButtonViewState.getId());
                }
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke("");
                return Unit.INSTANCE;
        }
    }
}
