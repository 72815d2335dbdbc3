package com.caltano.platform.framework.mvi

/**
 * Marker for a view model's own state.
 */
interface ModelState
