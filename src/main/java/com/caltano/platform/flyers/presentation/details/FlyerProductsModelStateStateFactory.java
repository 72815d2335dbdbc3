/*
 * Returns a new FlyerProductsModelState on each call, built from fresh CommonState and
 * CommonViewState objects, immutable empty lists in the third and fifth positions, and null
 * between them.
 */
package com.caltano.platform.flyers.presentation.details;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public final class FlyerProductsModelStateStateFactory implements ModelStateFactory {
    @Override
    @NotNull
    public final ModelState initialModelState() {
        return new FlyerProductsModelState(new CommonState(), new CommonViewState(), Collections.emptyList(), null, Collections.emptyList());
    }
}
