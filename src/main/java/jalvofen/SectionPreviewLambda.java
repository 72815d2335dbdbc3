/*
 * Replays SwiftlySectionPreview with a fresh Composer. The only captured state is the
 * changed-flags word, since the preview call takes no other arguments.
 */
package jalvofen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySectionPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda for the section preview.
public final class SectionPreviewLambda implements Function2 {

    public final int changed;

    public SectionPreviewLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lambda's second argument is unboxed and then dropped; the flags come from the
        // captured field.
        SwiftlySectionPreviewKt.SwiftlySectionPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), it);
        return Unit.INSTANCE;
    }
}
