/*
 * Gives the interactive content screen its starting state through one shared factory. Each call
 * returns a fresh CommonState, a false flag, a null value and a content source that requests items
 * by an empty id list.
 */
package com.caltano.platform.feature.products.presentation.interactivecontent;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import java.util.Collections;

public final class InteractiveContentModelStateFactory implements ModelStateFactory {
    public static final InteractiveContentModelStateFactory instance = new InteractiveContentModelStateFactory();
    
    @Override
    public final ModelState initialModelState() {

        return new InteractiveContentModelState(
            new CommonState(),
            false, null,
            new InteractiveContentSource.ByIds(Collections.emptyList())
        );
    }
}
