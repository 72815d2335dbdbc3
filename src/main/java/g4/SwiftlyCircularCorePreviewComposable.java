/*
 * One class serves two screens, chosen by a stored id. invoke runs SwiftlyCircularCorePreview when
 * the id is 0, otherwise SwiftlyTileSampleScreen, and always returns Unit.
 */
package g4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.amplitude.experiment.util.SwiftlyTileSampleScreenKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCorePreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyCircularCorePreviewComposable implements Function2 {
    // Selects which screen this shared lambda class renders.
    public final int $classId;
    public final int $$changed;

    /**
     * The flags come first and the id second. This is the reverse of the order in which the fields
     * are assigned, so the two ints can be swapped silently at a call site.
     */
    public SwiftlyCircularCorePreviewComposable(int changed, int classId) {
        this.$classId = classId;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int classId = this.$classId;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Only 0 selects the preview; an id of 1 or any other value, negative included, runs the
        // tile sample screen.
        switch (classId) {
            case 0:
                // Setting the lowest changed bit turns stored flags of 2 into 3 before
                // updateChangedFlags receives them.
                SwiftlyCircularCorePreviewKt.SwiftlyCircularCorePreview(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                break;
            default:
                SwiftlyTileSampleScreenKt.SwiftlyTileSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
