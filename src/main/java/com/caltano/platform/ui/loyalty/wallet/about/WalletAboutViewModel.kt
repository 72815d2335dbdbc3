package com.caltano.platform.ui.loyalty.wallet.about

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The wallet explainer screen: a banner and the configured narratives. It takes no intents of its
 * own; back goes through the common intents.
 */
interface WalletAboutViewModel : MviViewModel<WalletAboutArguments, Nothing, WalletAboutViewState, ExternalEvent>
