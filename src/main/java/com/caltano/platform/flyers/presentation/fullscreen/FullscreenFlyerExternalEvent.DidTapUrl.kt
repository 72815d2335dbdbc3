package com.caltano.platform.flyers.presentation.fullscreen

/**
 * Carries the URL as a plain string; no parsing happens here.
 */
data class DidTapUrl(val url: String) : FullscreenFlyerExternalEvent()
