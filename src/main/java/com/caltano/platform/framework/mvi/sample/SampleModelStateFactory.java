/*
 * Supplies the starting state of the sample model through one shared INSTANCE.
 */
package com.caltano.platform.framework.mvi.sample;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class SampleModelStateFactory implements ModelStateFactory {
    public static final SampleModelStateFactory INSTANCE = new SampleModelStateFactory();

    @Override
    public final ModelState initialModelState() {
        // Each call builds a fresh state with two empty strings, false, null and a new
        // CommonState.
        return new SampleModelState("", "", false, null, new CommonState());
    }
}
