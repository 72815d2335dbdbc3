package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.model.Address
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel

/** The suggested addresses take no arguments: they arrive through OnSuggestedAddressReceived. */
data object SuggestedDeliveryAddressArguments : Arguments

/** Suggested addresses the address check offered; choosing one fills the address form. */
interface SuggestedDeliveryAddressViewModel :
    MviViewModel<SuggestedDeliveryAddressArguments, SuggestedDeliveryAddressIntent, SuggestedDeliveryAddressViewState, SuggestedDeliveryAddressExternalEvent>

/** No suggestion yet; the form's fields, empty, so that a chosen suggestion fills each of them. */
object SuggestedDeliveryAddressModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = SuggestedDeliveryAddressModelState(
        commonState = CommonState(),
        suggestedAddressList = emptyList(),
        addressSelected = Address(firstLine = "", city = "", state = "", postalCode = ""),
        addressIndexSelected = 0,
        addressLabel = "",
        inputs = UserAddressTextInputMapper.textInputs(),
    )
}
