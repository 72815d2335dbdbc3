/*
 * Renders the search bar's main content from captured values. It holds the modifier, two
 * MutableState objects, a snapshot int state and the view state. The fields point at the same
 * state objects the bar uses, so reads and writes here affect it directly.
 */
package app.compose.searchbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBarKt;
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.jvm.functions.Function2;

public final class SearchBarContentLambda implements Function2 {
    public final SwiftlySearchBarViewState viewState;
    public final int flags;
    public final Modifier modifier;
    public final MutableState state;
    public final SnapshotMutableIntStateImpl intState;
    public final MutableState otherState;

    public SearchBarContentLambda(Modifier modifier, MutableState state, SnapshotMutableIntStateImpl intState, MutableState otherState, SwiftlySearchBarViewState viewState, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.intState = intState;
        this.otherState = otherState;
        this.viewState = viewState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the stored flags reach the content function; the changed value passed in is
        // dropped. The states are passed in the order state, otherState, intState, which is not
        // the constructor's order.
        return SwiftlySearchBarKt.searchBarContent(this.flags, composer, this.state, this.otherState, this.intState, this.modifier, this.viewState);
    }
}
