/*
 * A Compose function object that repeats a SwiftlyBottomSheet call with every argument captured at
 * construction, letting the runtime restart the sheet on a fresh Composer. It keeps no state
 * beyond these final fields, so each invoke makes the same call with the same view state,
 * modifier, sheet state, colors, sizes and content.
 */
package bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheetKt;
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyBottomSheetLambda implements Function2 {
    public final SwiftlyBottomSheetViewState viewState;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final long containerColor;
    public final float tonalElevation;
    public final float sheetHeight;
    public final Function2 content;
    /**
     * These flags are the caller's changed bits as they were at construction. Each restart reuses
     * them rather than the Integer handed to invoke.
     */
    public final int changedFlags;

    public SwiftlyBottomSheetLambda(SwiftlyBottomSheetViewState viewState, Modifier modifier, SheetState sheetState, long containerColor, float tonalElevation, float sheetHeight, Function2 content, int changedFlags) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.sheetHeight = sheetHeight;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the saved flags so the restarted sheet is forced to recompose rather
        // than skip. The trailing 0 is passed unchanged on every call.
        SwiftlyBottomSheetKt.SwiftlyBottomSheet(this.viewState, this.modifier, this.sheetState, this.containerColor, this.tonalElevation, this.sheetHeight, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
