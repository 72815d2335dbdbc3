package com.caltano.platform.presentation.ads

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/** One ad placement inside a screen: loads its ads, logs their telemetry, reports taps. */
interface AdsViewModel : MviViewModel<AdsArguments, AdsIntent, AdsViewState, AdsExternalEvent>
