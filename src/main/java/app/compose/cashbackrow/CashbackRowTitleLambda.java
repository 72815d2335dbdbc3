/*
 * Compose restart lambda that calls recomposeTrailing with a primary and a secondary text state,
 * the captured modifier and changed mask, and the composer given by the runtime.
 */
package app.compose.cashbackrow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class CashbackRowTitleLambda implements Function2 {

    public final SwiftlyTextViewState primaryText;

    public final SwiftlyTextViewState secondaryText;

    public final Modifier modifier;

    public final int changedFlags;

    public CashbackRowTitleLambda(SwiftlyTextViewState primaryText, SwiftlyTextViewState secondaryText, Modifier modifier, int changedFlags) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // primaryText comes before secondaryText in the call, so the constructor argument order
        // decides which slot each text fills.
        return SwiftlyCashbackHistoryRowKt.recomposeTrailing(changedFlags, (Composer) composer, modifier, primaryText, secondaryText);
    }
}
