/*
 * Compose restart lambda that calls recomposeLeading for the cashback history row. It passes three
 * captured text states along with the modifier, the composer supplied at invoke and the changed
 * mask captured at construction.
 */
package app.compose.cashbackrow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class CashbackRowThreeTextLambda implements Function2 {

    public final SwiftlyTextViewState leadingText;

    public final SwiftlyTextViewState centerText;

    public final SwiftlyTextViewState trailingText;

    public final Modifier modifier;

    public final int changedFlags;

    /**
     * Leading, center and trailing text are forwarded in this order, so swapping constructor
     * arguments swaps the slot each text reaches in recomposeLeading.
     */
    public CashbackRowThreeTextLambda(SwiftlyTextViewState leadingText, SwiftlyTextViewState centerText, SwiftlyTextViewState trailingText, Modifier modifier, int changedFlags) {
        this.leadingText = leadingText;
        this.centerText = centerText;
        this.trailingText = trailingText;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        return SwiftlyCashbackHistoryRowKt.recomposeLeading(changedFlags, (Composer) composer, modifier, leadingText, centerText, trailingText);
    }
}
