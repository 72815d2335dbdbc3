/*
 * Serves two renderings through one two-argument function, chosen by the captured variant. Variant
 * 0 re-runs AndroidMessagesScreen with a view model and router; any other value returns the result
 * of garnevioDetailContent for a detail style and an Integer. The untyped fields first and second
 * hold whatever objects the chosen branch needs.
 */
package app.ui.inbox;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.compose.inbox.messages.AndroidMessagesScreenKt;
import com.caltano.platform.feature.inbox.presentation.messages.AndroidMessagesViewModel;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioDetailStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Variant 0 recomposes AndroidMessagesScreen; any other variant renders a garnevio detail.
public final class InboxScreenComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Parameters come in the order first, changedFlags, variant, second, which differs from the
     * field order, so callers must follow this signature.
     */
    public InboxScreenComposable(Object first, int changedFlags, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int selectedVariant = this.variant;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Variant 0 needs first to be an AndroidMessagesViewModel and second a
        // BaseNavigationRouter. Other variants need first to be a SwiftlyGarnevioDetailStyle and
        // second an Integer or null. Any mismatch throws ClassCastException.
        switch (selectedVariant) {
            case 0:
                // Only this branch forces the lowest flag bit and wraps the flags in
                // updateChangedFlags, so 2 becomes 3. This branch always returns Unit.
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AndroidMessagesScreenKt.AndroidMessagesScreen((AndroidMessagesViewModel) this.first, (BaseNavigationRouter) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Here changedFlags is handed over as captured, and the helper's own return value
                // is passed back. Variants 1 and -5 both land here.
                changed.getClass();
                Integer detailValue = (Integer) this.second;
                return SwiftlyGarnevioKt.garnevioDetailContent(this.changedFlags, composer, (SwiftlyGarnevioDetailStyle) this.first, detailValue);
        }
    }
}
