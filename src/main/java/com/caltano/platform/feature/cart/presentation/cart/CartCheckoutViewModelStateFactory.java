/*
 * Supplies the cart checkout view model's starting state. Each call builds new common-state
 * objects plus two flags, an empty string and null, so no two callers share state.
 */
package com.caltano.platform.feature.cart.presentation.cart;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class CartCheckoutViewModelStateFactory implements ModelStateFactory {

    public ModelState initialModelState() {
        return new CartCheckoutViewModelState(new CommonState(), new CommonViewState(), true, false, "", null);
    }
}
