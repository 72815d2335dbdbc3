package com.caltano.platform.framework.mvi

/**
 * Builds the state a view model starts with.
 */
interface ModelStateFactory {
    fun initialModelState(): ModelState
}
