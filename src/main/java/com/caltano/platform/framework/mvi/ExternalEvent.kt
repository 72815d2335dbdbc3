package com.caltano.platform.framework.mvi

/**
 * Marker for what a view model reports to its navigation router.
 */
interface ExternalEvent
