/*
 * A no-argument callback that holds a view model and a view state. When invoked, it hands the view
 * model's launchActive a new DefaultFirebaseMagicLinkLoginViewModel$mapViewState$1$1 built from
 * both, then returns Unit.
 */
package com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapViewStateAction implements Function0 {

    public final DefaultFirebaseMagicLinkLoginViewModel viewModel;
    public final FirebaseMagicLinkLoginViewModelState viewState;

    public MapViewStateAction(final DefaultFirebaseMagicLinkLoginViewModel viewModel, final FirebaseMagicLinkLoginViewModelState viewState) {
        this.viewModel = viewModel;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {
        // Builds a new block on every call, so each invocation makes its own call to launchActive.
        this.viewModel.launchActive(new DefaultFirebaseMagicLinkLoginViewModel$mapViewState$1$1(
            this.viewModel,
            this.viewState,
            null
        ));

        return Unit.INSTANCE;
    }
}
