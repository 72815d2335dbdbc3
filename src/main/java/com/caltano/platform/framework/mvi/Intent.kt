package com.caltano.platform.framework.mvi

/**
 * Marker for what a view asks its view model to do.
 */
interface Intent
