package com.caltano.platform.framework.mvi

/**
 * Marker for what a view renders.
 */
interface ViewState
