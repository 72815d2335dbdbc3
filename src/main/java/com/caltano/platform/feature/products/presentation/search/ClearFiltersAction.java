/*
 * Wraps the search view model's clear-filters work as a no-argument function, so it can be passed
 * wherever a Function0 callback is expected.
 */
package com.caltano.platform.feature.products.presentation.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFiltersAction implements Function0 {
    public final DefaultSearchViewModel viewModel;

    public ClearFiltersAction(DefaultSearchViewModel defaultSearchViewModel) {
        this.viewModel = defaultSearchViewModel;
    }

    @Override
    public final Object invoke() {
        DefaultSearchViewModel defaultSearchViewModel = this.viewModel;
        // The clear-filters block is handed to the view model's launchAttached rather than run in
        // this method.
        defaultSearchViewModel.launchAttached(new DefaultSearchViewModel$clearFilters$1(defaultSearchViewModel, null));
        // Function0 must return an object, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
