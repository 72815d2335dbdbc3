package com.caltano.platform.feature.priretix.presentation.instore;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

final class PrireTixInStoreModelStateFactory implements ModelStateFactory {

    public static final PrireTixInStoreModelStateFactory INSTANCE = new PrireTixInStoreModelStateFactory();

    @Override
    public ModelState initialModelState() {
        // Each call builds a fresh state: default common states, the boolean false and every
        // remaining field null.
        return new PrireTixInStoreViewModelState(new CommonState(), new CommonViewState(), false, null, null, null, null, null, null, null);
    }

    public PrireTixInStoreModelStateFactory() {
    }
}
