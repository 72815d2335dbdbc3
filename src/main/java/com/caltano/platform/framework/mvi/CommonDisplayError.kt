/*
 * Represents a displayable error as either an alert or an empty state, each wrapping its view
 * state, and serializable through kotlinx.serialization.
 */
package com.caltano.platform.framework.mvi

import com.caltano.platform.ui.componentCore.SwiftlyAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import kotlinx.serialization.Serializable

@Serializable
sealed class CommonDisplayError {
    @Serializable
    data class Alert(val alertViewState: SwiftlyAlertViewState): CommonDisplayError() {
        companion object
    }

    @Serializable
    data class EmptyState(val emptyStateViewState: SwiftlyEmptyStateViewState): CommonDisplayError() {
        companion object
    }

    /**
     * Empty companion objects let extension functions be called on the type name, such as
     * CommonDisplayError.Alert.
     */
    companion object
}
