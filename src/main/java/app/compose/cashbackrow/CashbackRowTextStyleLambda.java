/*
 * Compose restart lambda that calls recomposeDate for the cashback history row with the captured
 * modifier, text state and changed mask each time the runtime restarts that scope.
 */
package app.compose.cashbackrow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class CashbackRowTextStyleLambda implements Function2 {

    public final SwiftlyTextViewState text;

    public final Modifier modifier;

    public final int changedFlags;

    public CashbackRowTextStyleLambda(SwiftlyTextViewState text, Modifier modifier, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Arguments go in the order mask, composer, modifier, text, the same order the amount and
        // balance lambdas in this package use.
        return SwiftlyCashbackHistoryRowKt.recomposeDate(changedFlags, (Composer) composer, modifier, text);
    }
}
