/*
 * One restart callback serves two screens. A stored screen id chooses between the category grid
 * sample screen and the member card preview, and both get the stored change flags with bit 0 set.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardPreviewKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyCategoryGridSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GridOrMemberCardContent implements Function2 {
    public final int screenId;
    public final int $$changed;

    /**
     * The flags come first and the screen id second, the reverse of the field order.
     */
    public GridOrMemberCardContent(int changed, int screenId) {
        this.screenId = screenId;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = screenId;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int changed = this.$$changed;
        // Shared lambda class: screenId picks which screen is recomposed.
        switch (id) {
            case 0:
                SwiftlyCategoryGridSampleScreenKt.SwiftlyCategoryGridSampleScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return Unit.INSTANCE;
            // Every id but 0 lands here. For example, 1 or -3 both draw the member card preview.
            default:
                SwiftlyMemberCardPreviewKt.SwiftlyMemberCardPreview(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
