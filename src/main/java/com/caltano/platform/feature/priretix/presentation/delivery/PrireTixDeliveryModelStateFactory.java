/*
 * Supplies the delivery screen's starting state through a shared singleton: fresh CommonState and
 * CommonViewState objects, nine null values and one false flag, built anew on every call.
 */
package com.caltano.platform.feature.priretix.presentation.delivery;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

final class PrireTixDeliveryModelStateFactory implements ModelStateFactory {
    public static final PrireTixDeliveryModelStateFactory INSTANCE = new PrireTixDeliveryModelStateFactory();

    @Override
    public ModelState initialModelState() {
        // The arguments are positional and must follow the constructor order of
        // PrireTixDeliveryViewModelState.
        return new PrireTixDeliveryViewModelState(new CommonState(), new CommonViewState(), null, null, null, null, null, null, null, null, null, false);
    }

    public PrireTixDeliveryModelStateFactory() {}
}
