/*
 * Creates the starting FlyersListModelState each time it is called: three false flags and three
 * nulls in the order shown, then new CommonState and CommonViewState objects last.
 */
package com.caltano.platform.flyers.presentation.list;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import org.jetbrains.annotations.NotNull;

public final class FlyersListModelStateFactory implements ModelStateFactory {
    @Override
    @NotNull
    public final ModelState initialModelState() {
        return new FlyersListModelState(false, false, null, null, false, null, new CommonState(), new CommonViewState());
    }
}
