/*
 * A tap handler that runs the share sheet view state's own share callback and then sets the
 * captured MutableState to true, so anything reading that state sees the sheet as requested.
 */
package bottomsheet;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSheetTapAction implements Function0 {
    public final SwiftlyShareSheetViewState shareSheetViewState;
    public final MutableState showShareSheet;

    public ShareSheetTapAction(SwiftlyShareSheetViewState swiftlyShareSheetViewState, MutableState mutableState) {
        this.shareSheetViewState = swiftlyShareSheetViewState;
        this.showShareSheet = mutableState;
    }

    @Override
    public final Object invoke() {
        // The callback runs first, so if it throws, the flag below is never set and the sheet
        // state stays as it was.
        this.shareSheetViewState.getOnShareTap().invoke();
        this.showShareSheet.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
