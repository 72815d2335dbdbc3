package com.caltano.platform.framework.mvi

/**
 * Marker for what a screen is started with; handed to a view model in onAttached.
 */
interface Arguments
