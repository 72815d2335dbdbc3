/*
 * Builds the initial claim model state: a new CommonState, the NotStarted claim state, and null
 * for every other field.
 */
package com.caltano.platform.ui.cashback.claim;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class FileAClaimModelStateFactory implements ModelStateFactory {
    /**
     * Shared instance, though the implicit public constructor still lets other instances be made.
     */
    public static final FileAClaimModelStateFactory INSTANCE = new FileAClaimModelStateFactory();

    @Override
    public final ModelState initialModelState() {
        // Each call returns a new state whose eleven trailing arguments are all null.
        return new FileAClaimModelState(new CommonState(), ClaimState.NotStarted, null, null, null, null,
                null, null, null, null, null, null, null);
    }
}
