/*
 * Supplies the starting account-settings model state, building a new object on every call.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

final class AccountSettingsModelStateFactory implements ModelStateFactory {

    public static final AccountSettingsModelStateFactory INSTANCE = new AccountSettingsModelStateFactory();

    @Override
    public ModelState initialModelState() {
        // Starts from a new default CommonState, zero for the int slot and false for the boolean.
        // Every other slot is null, so readers of the initial state must handle those nulls.
        return new AccountSettingsModelState(new CommonState(), null, null, null, null, 0, false, null);
    }

    public AccountSettingsModelStateFactory() {
    }
}
