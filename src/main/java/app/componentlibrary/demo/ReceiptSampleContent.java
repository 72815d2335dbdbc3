/*
 * Calls the receipt sample screen again with the composer it gets and the change flags it stored
 * when built.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyReceiptSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReceiptSampleContent implements Function2 {
    public final int $$changed;

    public ReceiptSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The stored flags gain bit 0 before updateChangedFlags, forcing a run. Invoke's flags
        // argument plays no part.
        SwiftlyReceiptSampleScreenKt.SwiftlyReceiptSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
