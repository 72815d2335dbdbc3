/*
 * Lets the cashback history row sample screen be drawn again with the change flags it was first
 * called with.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyCashbackHistoryRowSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CashbackHistoryRowSampleContent implements Function2 {
    public final int $$changed;

    public CashbackHistoryRowSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is set on the stored flags so the rerun is forced. Invoke always returns Unit,
        // whatever the screen does.
        SwiftlyCashbackHistoryRowSampleScreenKt.SwiftlyCashbackHistoryRowSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
