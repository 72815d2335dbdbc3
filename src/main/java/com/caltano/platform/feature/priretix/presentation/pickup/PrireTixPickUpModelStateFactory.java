/*
 * Supplies the starting pickup model state, creating a new object on every call so that states are
 * never shared.
 */
package com.caltano.platform.feature.priretix.presentation.pickup;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import java.util.Collections;

final class PrireTixPickUpModelStateFactory implements ModelStateFactory {

    public static final PrireTixPickUpModelStateFactory INSTANCE = new PrireTixPickUpModelStateFactory();

    @Override
    public ModelState initialModelState() {
        // Uses new default CommonState and CommonViewState, an empty list in the sixth slot and
        // false for the boolean, with every other slot null. Collections.emptyList is immutable,
        // so later states must swap in a new list rather than add to this one.
        return new PrireTixPickUpViewModelState(new CommonState(), new CommonViewState(), null, null, null, Collections.emptyList(), false, null, null, null, null);
    }

    public PrireTixPickUpModelStateFactory() {
    }
}
