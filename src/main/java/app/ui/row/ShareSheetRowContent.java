/*
 * Renders a share-sheet row later by passing the captured share-sheet state, modifier and flags to
 * updateShareSheet, together with the Composer from the first invoke argument.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class ShareSheetRowContent implements Function2 {
    public final int $flags;
    public final Modifier $modifier;
    public final SwiftlyRowViewState.ShareSheet $shareSheet;

    public ShareSheetRowContent(SwiftlyRowViewState.ShareSheet shareSheet, Modifier modifier, int i) {
        this.$shareSheet = shareSheet;
        this.$modifier = modifier;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The helper's return value is returned as is; this wrapper adds nothing to it.
        return SwiftlyRowKt.updateShareSheet(this.$flags, composer, this.$modifier, this.$shareSheet);
    }
}
