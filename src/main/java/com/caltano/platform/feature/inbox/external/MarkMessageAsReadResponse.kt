/*
 * The result of marking an inbox message read: a Boolean on success or a framework error.
 */
package com.caltano.platform.feature.inbox.external

import com.caltano.platform.framework.errors.Error as SwiftlyError

sealed class MarkMessageAsReadResponse {
    data class Success(val data: Boolean) : MarkMessageAsReadResponse()

    /**
     * SwiftlyError is the framework Error, aliased so it doesn't clash with this nested class.
     */
    data class Error(val error: SwiftlyError) : MarkMessageAsReadResponse()
}
