package com.caltano.platform.feature.priretix.presentation.instore;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

final class PrireTixInStoreModelStateFactory implements ModelStateFactory {

    public static final PrireTixInStoreModelStateFactory INSTANCE = new PrireTixInStoreModelStateFactory();

    @Override
    public ModelState initialModelState() {
        // Each call builds a fresh state: the common state is built with 255 as its third
        // argument, the boolean starts false and every remaining field starts null.
        return new PrireTixInStoreViewModelState(new CommonState(null, null, 255), new CommonViewState(), false, null, null, null, null, null, null, null);
    }

    public PrireTixInStoreModelStateFactory() {
    }
}
