/*
 * Draws the search results by passing the stored flags, the Composer from invoke, the result view
 * state and the coupons list view state to SearchScreenKt.searchResultsContent, and returns what
 * that call returns.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.feature.compose.products.search.SearchScreenKt;
import com.caltano.platform.feature.products.presentation.search.SearchResultViewState;
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState;

import kotlin.jvm.functions.Function2;

public final class SearchResultsContent implements Function2 {
    public final SearchResultViewState resultState;
    public final CouponsListViewState couponsState;
    public final int changedFlags;

    public SearchResultsContent(
        SearchResultViewState searchResultsViewState,
        CouponsListViewState couponsListViewState,
        int changedFlags
    ) {
        this.resultState = searchResultsViewState;
        this.couponsState = couponsListViewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Both view states are handed over together in a single call. The flags go through as
        // captured, without setting bit 0.
        return SearchScreenKt.searchResultsContent(
            this.changedFlags,
            $composer,
            this.resultState,
            this.couponsState
        );
    }
}
