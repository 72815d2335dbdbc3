/*
 * Chooses between rendering a qualified discount and showing a fake view state preview, based on a
 * variant fixed at construction. The two branches handle flags differently. The discount branch
 * passes the stored flags unchanged and returns the render call's result. The preview branch sets
 * the lowest flag bit through updateChangedFlags and returns Unit.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorPriceStyle$DiscountQualified;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IxmeTorDiscountOrPreviewComposable implements Function2 {
    // 0 renders the qualified discount, any other value the fake view state preview
    public final int variant;
    public final Object argument;
    public final int changed;

    /**
     * As in the other variant wrappers, the first int is the flags and the second the variant, so
     * (0, 1, fake) selects the preview with flags 0.
     */
    public IxmeTorDiscountOrPreviewComposable(int i, int i2, Object obj) {
        this.variant = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                return SwiftlyIxmeTorKt.renderDiscountQualified(this.changed, composer, (SwiftlyIxmeTorPriceStyle$DiscountQualified) this.argument);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // With changed 4 the value handed to updateChangedFlags is 5; that low bit is the
                // one Compose uses to force the call rather than skip it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FakeViewStatePreviewKt.FakeViewStatePreview((ComposableViewStateFake) this.argument, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
