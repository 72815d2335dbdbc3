/*
 * Immutable model of the update-account screen. It holds the editable inputs, flags for updating,
 * save enablement and date-picker visibility, and an optional generic sign-up error and toast
 * alert.
 */
package com.caltano.platform.feature.identity.presentation.updateshopperaccount

import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountSignUpError
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.componentCore.InContentAlertViewState

data class UpdateShopperAccountModelState(
    override val commonState: CommonState,
    val inputs: List<ShopperAttributeInput>,
    val isUpdating: Boolean,
    val updateEnabled: Boolean,
    // Always null; still part of equals, hashCode and toString.
    val updateError: Nothing? = null,
    val showDatePicker: Boolean,
    val signUpError: CompleteShopperAccountSignUpError.Generic?,
    val toastAlertViewState: InContentAlertViewState?,
) : StateCommon {
    /**
     * Shared framework code can swap only the common part through this method; the data class copy
     * returns a new instance and leaves all other fields as they were.
     */
    override fun copyCommon(commonState: CommonState): StateCommon = copy(commonState = commonState)
}
