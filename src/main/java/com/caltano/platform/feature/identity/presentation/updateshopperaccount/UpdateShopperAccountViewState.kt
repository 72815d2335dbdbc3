/*
 * Render-ready form of the update-account screen: the inputs list, the save button state, whether
 * the date picker shows and an optional toast. These sit beside the common view parts that
 * ScreenViewState requires.
 */
package com.caltano.platform.feature.identity.presentation.updateshopperaccount

import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

data class UpdateShopperAccountViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val inputs: List<ShopperAttributeInput>,
    val saveButtonViewState: SwiftlyButtonViewState,
    val showDatePicker: Boolean,
    val toastAlertViewState: InContentAlertViewState?,
) : ScreenViewState<UpdateShopperAccountViewState>
