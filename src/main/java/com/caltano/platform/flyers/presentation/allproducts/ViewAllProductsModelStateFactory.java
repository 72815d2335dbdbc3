/*
 * Builds a new ViewAllProductsModelState on every call from fresh CommonState and CommonViewState
 * objects, two empty lists, a null and a false flag, in the constructor's order.
 */
package com.caltano.platform.flyers.presentation.allproducts;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public final class ViewAllProductsModelStateFactory implements ModelStateFactory {
    @Override
    @NotNull
    public final ModelState initialModelState() {
        // Collections.emptyList gives an immutable list, so later states must supply a new list
        // rather than add to this one.
        return new ViewAllProductsModelState(new CommonState(), new CommonViewState(), Collections.emptyList(), null, Collections.emptyList(), false);
    }
}
