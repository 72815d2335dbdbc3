/*
 * Renders one of two pieces of UI from a view state and a second argument whose type depends on
 * kind. Kind 0 draws a receipt and reads argument as a Modifier. Any other kind reads both the
 * view state and the argument as text view states and delegates to updateValidDates. The flags
 * integer that Compose passes to invoke is only cast, and the stored changed mask is used in its
 * place.
 */
package app.receipt.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyreceipt.SwiftlyReceiptKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyReceiptViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReceiptOrTextContent implements Function2 {
    public final ViewState viewState;
    /**
     * Typed Object so one class can hold a Modifier for kind 0 or a SwiftlyTextViewState for other
     * kinds. If the kind and this value disagree, invoke fails with ClassCastException.
     */
    public final Object argument;
    public final int changed;
    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public ReceiptOrTextContent(ViewState viewState, Object argument, int changed, int kind) {
        this.kind = kind;
        this.viewState = viewState;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = this.changed;
        ViewState viewState = this.viewState;
        switch (kind) {
            case 0:
                // Only the receipt branch sets bit 0 and runs updateChangedFlags. The other branch
                // hands the raw mask to updateValidDates.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SwiftlyReceiptKt.SwiftlyReceipt((SwiftlyReceiptViewState) viewState, (Modifier) this.argument, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                SwiftlyTextViewState swiftlyTextViewState = (SwiftlyTextViewState) this.argument;
                // The view state goes in before the argument, so the first text view state given
                // to this class is passed ahead of the second.
                return SwiftlyHProductCardKt.updateValidDates(changed, composer, (SwiftlyTextViewState) viewState, swiftlyTextViewState);
        }
    }
}
