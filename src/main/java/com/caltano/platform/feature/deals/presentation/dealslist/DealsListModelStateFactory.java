/*
 * Supplies the starting model state for the deals list as one shared singleton: a fresh
 * CommonState, two false flags, two null values and the All fetch strategy.
 */
package com.caltano.platform.feature.deals.presentation.dealslist;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

final class DealsListModelStateFactory implements ModelStateFactory {
    /**
     * The class has no fields, so one shared instance can serve every caller.
     */
    public static final DealsListModelStateFactory INSTANCE = new DealsListModelStateFactory();

    @Override
    public ModelState initialModelState() {
        return new DealsListModelState(
            new CommonState(),
            false,
            null,
            DealsListModelState.FetchStrategy.All.INSTANCE,
            false,
            null
        );
    }

    public DealsListModelStateFactory() {}
}
