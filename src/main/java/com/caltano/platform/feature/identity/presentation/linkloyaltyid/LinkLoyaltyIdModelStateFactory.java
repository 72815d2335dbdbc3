package com.caltano.platform.feature.identity.presentation.linkloyaltyid;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class LinkLoyaltyIdModelStateFactory implements ModelStateFactory {

    public static final LinkLoyaltyIdModelStateFactory INSTANCE = new LinkLoyaltyIdModelStateFactory();

    @Override
    public ModelState initialModelState() {
        return new LinkLoyaltyIdModelState(
            new CommonState(null, null, 0b1111_1111), "",
            false, false, false,
            false, false
        );
    }
}
