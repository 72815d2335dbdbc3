/*
 * Runs SwiftlyAddressCardPreview again for Compose. The only captured state is the changed mask,
 * which invoke ORs with 1 and passes through updateChangedFlags before the call.
 */
package app.addresscard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard.SwiftlyAddressCardPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyAddressCardPreviewLambda implements Function2<Composer, Integer, Unit> {
    public final int changed;

    public SwiftlyAddressCardPreviewLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The unboxed value is not used anywhere. If num is null, this unboxing throws
        // NullPointerException before the preview runs.
        num.intValue();
        SwiftlyAddressCardPreviewKt.SwiftlyAddressCardPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
