/*
 * Supplies the starting model state for the LinkLoyaltyId screen through one shared factory
 * instance.
 */
package com.caltano.platform.feature.identity.presentation.linkloyaltyid;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class LinkLoyaltyIdModelStateFactory implements ModelStateFactory {

    public static final LinkLoyaltyIdModelStateFactory INSTANCE = new LinkLoyaltyIdModelStateFactory();

    @Override
    public ModelState initialModelState() {
        // Builds a new state on every call: a fresh CommonState, an empty string and five false
        // flags.
        return new LinkLoyaltyIdModelState(
            new CommonState(), "",
            false, false, false,
            false, false
        );
    }
}
