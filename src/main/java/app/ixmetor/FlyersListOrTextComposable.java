/*
 * Adapts one of two composable render calls to a Kotlin Function2 of a Composer and an int. Each
 * invoke casts the stored argument to the type the chosen branch expects and passes the stored
 * flags, ignoring the int it receives. A variant that does not match the argument's type fails
 * with ClassCastException.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.compose.flyers.list.FlyersListScreenKt;
import com.caltano.platform.flyers.presentation.list.FlyersListContentViewState$Content;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class FlyersListOrTextComposable implements Function2 {
    // 0 renders the qualification text, any other value the flyers list content
    public final int variant;
    public final Object argument;
    public final int changed;

    /**
     * The first int is the flags and the second the variant, so (3, 0, text) gives changed 3 and
     * variant 0.
     */
    public FlyersListOrTextComposable(int i, int i2, Object obj) {
        this.variant = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return SwiftlyIxmeTorKt.renderQualificationText(this.changed, composer, (SwiftlyTextViewState) this.argument);
            default:
                return FlyersListScreenKt.renderFlyersListContent(this.changed, composer, (FlyersListContentViewState$Content) this.argument);
        }
    }
}
