/*
 * Compose callback that draws one of two previews with the caller's composer: a nonzero
 * previewKind selects the search-bar sample screen, zero selects the background preview.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlySearchBarSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentPreviewComposable implements Function2 {
    public final int previewKind;
    public final int flags;

    /**
     * The constructor takes flags first and previewKind second, the reverse of the field order.
     */
    public ComponentPreviewComposable(int _flags, int _previewKind) {
        previewKind = _previewKind;
        flags = _flags;
    }

    @Override
    public final Object invoke(Object _composer, Object _changed) {
        int kind = previewKind;
        Composer composer = (Composer) _composer;
        if (kind != 0) {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
            SwiftlySearchBarSampleScreenKt.SwiftlySearchBarSampleScreen(updatedChanged, composer);
            return Unit.INSTANCE;
        }
        // The background preview takes the composer before the flags, unlike the sample screen
        // call above.
        int updatedChangedBackground = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        SwiftlyBackgroundPreviewKt.SwiftlyBackgroundPreview(composer, updatedChangedBackground);
        return Unit.INSTANCE;
    }
}
