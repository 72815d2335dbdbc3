/*
 * Supplies a new snapshot int state that starts at the length of the view state's current text;
 * for example, "abc" gives 3. Later edits to the text do not change this state.
 */
package app.compose.searchbar;

import androidx.compose.runtime.SnapshotIntStateKt;

import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.jvm.functions.Function0;

public final class SearchBarTextLengthState implements Function0 {
    public final SwiftlySearchBarViewState viewState;

    public SearchBarTextLengthState(SwiftlySearchBarViewState swiftlySearchBarViewState) {
        this.viewState = swiftlySearchBarViewState;
    }

    @Override
    public final Object invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(this.viewState.getText().length());
    }
}
