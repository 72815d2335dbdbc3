package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.MviViewModel

/** The delivery address form, with the suggested addresses as its child. */
interface InputDeliveryAddressViewModel :
  MviViewModel<InputDeliveryAddressArguments, InputDeliveryAddressIntent, InputDeliveryAddressViewState, Any> {
  val suggestedDeliveryAddressViewModel: SuggestedDeliveryAddressViewModel
}
