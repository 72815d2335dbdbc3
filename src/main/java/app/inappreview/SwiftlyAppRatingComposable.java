/*
 * Re-invokes the app-rating composable whenever Compose calls this object with a composer. Each
 * call uses the visibility flag, dismiss callback and change flags that were captured at
 * construction.
 */
package app.inappreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.container.swiftlyapprating.SwiftlyAppRatingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyAppRatingComposable implements Function2 {
    public final int changed;
    public final Function0 onDismiss;
    public final boolean visible;

    public SwiftlyAppRatingComposable(boolean visible, Function0 onDismiss, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the captured flags before normalizing them; for example, a
        // captured 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SwiftlyAppRatingKt.SwiftlyAppRating(this.visible, this.onDismiss, composer, updateChangedFlags);
        // Returns Unit because Kotlin's Function2 contract requires an Object result.
        return Unit.INSTANCE;
    }
}
