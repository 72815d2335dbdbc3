/*
 * A tap handler for a top bar share-sheet trailing item that runs the share callback nested in
 * that item's share sheet view state and then sets the captured MutableState to true.
 */
package topbar;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.ui.componentCore.TopBarTrailingContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopBarShareSheetTapAction implements Function0 {
    public final TopBarTrailingContent.ShareSheet shareSheet;
    public final MutableState showShareSheet;

    public TopBarShareSheetTapAction(TopBarTrailingContent.ShareSheet topBarTrailingContent$ShareSheet, MutableState mutableState) {
        this.shareSheet = topBarTrailingContent$ShareSheet;
        this.showShareSheet = mutableState;
    }

    @Override
    public final Object invoke() {
        // The callback is reached through the share sheet view state each time. If it throws, the
        // flag on the next line is not set.
        this.shareSheet.getSwiftlyShareSheetViewState().getOnShareTap().invoke();
        this.showShareSheet.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
