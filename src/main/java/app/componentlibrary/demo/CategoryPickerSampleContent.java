/*
 * Restart callback for the category picker sample screen that keeps its first call's change flags.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyCategoryPickerSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryPickerSampleContent implements Function2 {
    public final int $$changed;

    public CategoryPickerSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The stored flags, not invoke's second argument, drive the call. The | 1 sets bit 0
        // before updateChangedFlags so the screen runs rather than skips.
        SwiftlyCategoryPickerSampleScreenKt.SwiftlyCategoryPickerSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
