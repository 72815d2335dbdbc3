/*
 * Re-invokes SwiftlyVerticalListSampleScreen, found in SwifltyVerticalListSampleScreenKt, with the
 * Composer given and the changed mask stored at construction.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwifltyVerticalListSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerticalListSampleScreenContent implements Function2 {
    public final int $$changed;

    public VerticalListSampleScreenContent(int i) {
        this.$$changed = i;
    }

    /**
     * The int handed to invoke is unboxed and then ignored. The stored mask with bit 0 set is what
     * stops the screen from being skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SwifltyVerticalListSampleScreenKt.SwiftlyVerticalListSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
