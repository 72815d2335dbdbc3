/*
 * Restart lambda whose untyped content and action fields are cast according to selector. For 0
 * they feed the row title as a text state and a modifier; otherwise they feed the share-sheet
 * sample button as a label string and a click callback.
 */
package app.compose.cashbackrow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyShareSheetSampleScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CashbackRowSampleLambda implements Function2 {

    public final int selector;

    /**
     * Holds a text view state when selector is 0 and a String otherwise.
     */
    public final Object content;

    /**
     * Holds a Modifier when selector is 0 and a no-argument Function0 otherwise.
     */
    public final Object action;

    public final int changedFlags;

    public CashbackRowSampleLambda(Object content, int changedFlags, int selector, Object action) {
        this.selector = selector;
        this.content = content;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // If selector and the stored types disagree, the ClassCastException appears at invoke
        // time, not at construction.
        switch (selector) {
            case 0:
                return SwiftlyCashbackHistoryRowKt.recomposeTitle(changedFlags, (Composer) composer, (Modifier) action, (SwiftlyTextViewState) content);
            default:
                return SwiftlyShareSheetSampleScreenKt.updateShareSheetButton(changedFlags, (Composer) composer, (String) content, (Function0) action);
        }
    }
}
