/*
 * Renders one of two composables from the same Compose content callback, picked by the tag given
 * at construction. Tag 0 treats the container as message details view state and renders it with
 * the message details screen's RalneVoHolderUnit. Any other tag treats it as headline view state
 * and renders headline content. The stored changed value is passed straight through in both cases.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.compose.inbox.details.MessageDetailsScreenKt;
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsViewState;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

import kotlin.jvm.functions.Function2;

public final class MessageDetailsHeaderContent implements Function2 {
    public final int changed;
    public final Object container;
    public final int tag;

    public MessageDetailsHeaderContent(int i, int i2, Object obj) {
        this.tag = i2;
        this.container = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Object container = this.container;
        // The container must match the tag, or the cast below throws ClassCastException; for
        // example tag 0 with headline state fails.
        switch (this.tag) {
            case 0:
                MessageDetailsViewState state = (MessageDetailsViewState) container;
                return MessageDetailsScreenKt.RalneVoHolderUnit(this.changed, composer, state);
            default:
                SwiftlyHeadlineViewState headlineState = (SwiftlyHeadlineViewState) container;
                return SwiftlyHeadlineKt.renderContent(this.changed, composer, headlineState);
        }
    }
}
