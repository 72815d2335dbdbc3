/*
 * Draws the search bar through SearchScreenKt.searchBarContent. It passes the stored flags, the
 * Composer from invoke, the query MutableState, the focus requester and the search bar view state.
 * The query is held in a shared MutableState, so anything that writes it and this call see the
 * same value.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import com.caltano.platform.feature.compose.products.search.SearchScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final SwiftlySearchBarViewState searchBarState;
    public final FocusRequester focusRequester;
    public final MutableState queryState;
    public final int changedFlags;

    public SearchBarContent(
        SwiftlySearchBarViewState searchBarViewState,
        FocusRequester focusRequester,
        MutableState mutableState,
        int changedFlags
    ) {
        this.searchBarState = searchBarViewState;
        this.focusRequester = focusRequester;
        this.queryState = mutableState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();

        // The callee takes the query state ahead of the focus requester and the view state, a
        // different order from the constructor's.
        return SearchScreenKt.searchBarContent(
            this.changedFlags,
            $composer,
            this.queryState,
            focusRequester,
            this.searchBarState
        );
    }
}
