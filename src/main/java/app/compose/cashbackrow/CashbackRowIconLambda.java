/*
 * Restart lambda shared by two composables. Variant decides whether the captured state is redrawn
 * as the cashback row's icon or as a price text in the circular core component.
 */
package app.compose.cashbackrow;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.OldSwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.jvm.functions.Function2;

public final class CashbackRowIconLambda implements Function2 {

    /**
     * Only 0 picks the row icon path; every other value goes to updatePrice.
     */
    public final int variant;

    public final ViewState state;

    public final int changedFlags;

    public CashbackRowIconLambda(ViewState state, int changedFlags, int variant) {
        this.variant = variant;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The cast of state must match the variant: 0 needs an icon view state and any other value
        // needs a text view state, otherwise invoke throws ClassCastException.
        switch (variant) {
            case 0:
                return SwiftlyCashbackHistoryRowKt.recomposeIcon(changedFlags, (Composer) composer, (SwiftlyIconViewState) state);
            default:
                return OldSwiftlyCircularCoreKt.updatePrice(changedFlags, (Composer) composer, (SwiftlyTextViewState) state);
        }
    }
}
