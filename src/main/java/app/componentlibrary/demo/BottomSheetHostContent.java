/*
 * Holds what a sample bottom sheet needs to be drawn again: its sheet type, sheet state, dismiss
 * callback and change flags. On invoke it passes them with the composer to replaySampleBottomSheet
 * and returns that helper's result.
 */
package app.componentlibrary.demo;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.componentlib.ui.SampleSheetType;
import com.caltano.platform.compose.componentlib.ui.SwiftlyBottomSheetSampleScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetHostContent implements Function2 {
    public final SampleSheetType $sheetType;
    public final SheetState $sheetState;
    public final Function0 $onDismiss;
    public final int $$changed;

    /**
     * Parameter order differs from the field order: the dismiss callback comes before the sheet
     * state.
     */
    public BottomSheetHostContent(SampleSheetType sampleSheetType, Function0 onDismiss, SheetState sheetState, int changed) {
        this.$sheetType = sampleSheetType;
        this.$onDismiss = onDismiss;
        this.$sheetState = sheetState;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        SheetState sheetState = this.$sheetState;
        // Flags are passed as captured, with no bit added.
        return SwiftlyBottomSheetSampleScreenKt.replaySampleBottomSheet(this.$$changed, sheetState, composer, this.$sheetType, this.$onDismiss);
    }
}
