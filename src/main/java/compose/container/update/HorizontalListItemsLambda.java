/*
 * Holds the inputs of one horizontal-list content call and replays them each time it is invoked
 * with a Composer, passing everything to SwiftlyHorizontalListKt.updateHorizontalListContent and
 * returning that helper's result as is. All captured values are final, so repeated invocations
 * send the same state, items and content lambda; only the Composer differs between calls.
 */
package compose.container.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalListKt;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HorizontalListItemsLambda implements Function2 {
    public final boolean enabled;
    public final ViewState viewState;
    public final SwiftlyHeadlineViewState headlineState;
    public final SwiftlyAdPlacementViewState adPlacementState;
    public final List items;
    public final ComposableLambdaImpl content;
    /**
     * Forwarded as the first argument unaltered, unlike the restart lambdas in this package that
     * OR in 1 and call updateChangedFlags first.
     */
    public final int changedFlags;

    public HorizontalListItemsLambda(boolean enabled, ViewState viewState, SwiftlyHeadlineViewState headlineState, SwiftlyAdPlacementViewState adPlacementState, List items, ComposableLambdaImpl content, int changedFlags) {
        this.enabled = enabled;
        this.viewState = viewState;
        this.headlineState = headlineState;
        this.adPlacementState = adPlacementState;
        this.items = items;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        ViewState viewState = this.viewState;
        ComposableLambdaImpl content = this.content;
        int changedFlags = this.changedFlags;
        boolean enabled = this.enabled;
        SwiftlyHeadlineViewState headlineState = this.headlineState;
        // The helper takes its arguments in a different order from the fields: flags, composer,
        // content, ad placement, headline, view state, items, then enabled; keep that order if a
        // field is added or moved.
        return SwiftlyHorizontalListKt.updateHorizontalListContent(changedFlags, composer, content, adPlacementState, headlineState, viewState, items, enabled);
    }
}
