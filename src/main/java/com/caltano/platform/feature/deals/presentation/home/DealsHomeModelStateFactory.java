/*
 * Builds the starting model state for the deals home screen: fresh CommonState and CommonViewState
 * objects, one null value and four false flags.
 */
package com.caltano.platform.feature.deals.presentation.home;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

final class DealsHomeModelStateFactory implements ModelStateFactory {
    public static final DealsHomeModelStateFactory INSTANCE = new DealsHomeModelStateFactory();

    @Override
    public ModelState initialModelState() {
        // Each call constructs a new state object, so two calls never return the same instance.
        return new DealsHomeModelState(
            new CommonState(),
            new CommonViewState(),
            null,
            false,
            false,
            false,
            false
        );
    }

    public DealsHomeModelStateFactory() {}
}
