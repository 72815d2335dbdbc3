package com.caltano.platform.ui.loyalty.wallet.about

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * The wallet explainer takes no arguments: it is built from configuration.
 */
@Serializable
data object WalletAboutArguments : Arguments
