package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel

/** The saved delivery addresses screen takes no arguments. */
object DeliverySavedAddressesArguments : Arguments

/** What the saved delivery addresses screen is asked to do. */
sealed class DeliverySavedAddressesIntent : Intent {
    /** Save the address marked default and leave. */
    data object OnConfirmButtonClicked : DeliverySavedAddressesIntent()
}

/** The shopper's saved delivery addresses; one is chosen as the default. */
interface DeliverySavedAddressesViewModel :
    MviViewModel<DeliverySavedAddressesArguments, DeliverySavedAddressesIntent, DeliverySavedAddressesViewState, DeliverySavedAddressesExternalEvent>

/** Nothing loaded yet. */
internal object DeliverySavedAddressModelStateFactory : ModelStateFactory {
    override fun initialModelState() = DeliverySavedAddressModelState(CommonState(), CommonViewState(), shopperAddresses = null)
}
