/*
 * Renders the IxmeTor skeleton, which needs no state beyond the flags captured at construction.
 * Invoke passes those flags and the Composer to renderIxmeTorSkeleton and returns its result.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;

import kotlin.jvm.functions.Function2;

public final class IxmeTorSkeletonComposable implements Function2 {
    public final int changed;

    public IxmeTorSkeletonComposable(int i) {
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderIxmeTorSkeleton(this.changed, composer);
    }
}
