/*
 * Handles a tap on a share-sheet row: runs the state's onShareTap callback, then marks the sheet
 * as visible in the shared mutable state.
 */
package app.ui.row;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSheetTapAction implements Function0 {
    public final MutableState<Boolean> $sheetVisible;
    public final SwiftlyRowViewState.ShareSheet $shareSheet;

    public ShareSheetTapAction(SwiftlyRowViewState.ShareSheet shareSheet, MutableState<Boolean> mutableState) {
        this.$shareSheet = shareSheet;
        this.$sheetVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        // Runs before the visibility flag changes, so an exception from the callback leaves the
        // sheet hidden.
        this.$shareSheet.getShareSheet().getOnShareTap().invoke();
        this.$sheetVisible.setValue((Boolean) true);
        return Unit.INSTANCE;
    }
}
