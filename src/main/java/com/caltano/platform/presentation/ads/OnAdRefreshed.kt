package com.caltano.platform.presentation.ads

/**
 * Wraps the whole request; equality follows AdsArguments.Request's own equals.
 */
data class OnAdRefreshed(val adsArguments: AdsArguments.Request) : AdsIntent()
