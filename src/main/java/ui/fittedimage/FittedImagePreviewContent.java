/*
 * Compose restart lambda for the fitted image preview: it calls SwiftlyFittedImagePreview with the
 * composer from the first argument and the stored flags, whose lowest bit is set by changed | 1
 * before they pass through updateChangedFlags.
 */
package ui.fittedimage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FittedImagePreviewContent implements Function2 {
    public final int changed;

    public FittedImagePreviewContent(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineAdapterKt.SwiftlyFittedImagePreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj);
        return Unit.INSTANCE;
    }
}
