package com.caltano.platform.feature.identity.presentation.noloyaltycard;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class NoLoyaltyCardModelStateFactory implements ModelStateFactory {
    public static final NoLoyaltyCardModelStateFactory INSTANCE = new NoLoyaltyCardModelStateFactory();

    @Override
    public ModelState initialModelState() {
        // Fresh state per call: a default CommonState, no store detail yet and both flags false.
        return new NoLoyaltyCardModelState(
            new CommonState(),
            null, false,
            false
        );
    }
}
