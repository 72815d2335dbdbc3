/*
 * Builds the starting model state for this video presentation from new common and view state
 * objects, a 16:9 aspect ratio, a false flag and 0.7F.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class BriveTecPageVideoModelStateFactory implements ModelStateFactory {
    /**
     * Each call creates new state objects, so no state is shared between callers.
     */
    @Override
    public final ModelState initialModelState() {
        // 1.7777778F is a 16:9 aspect ratio
        return new BriveTecPageVideoModelState(new CommonState(), new CommonViewState(), 1.7777778F,
                false, 0.7F);
    }
}
