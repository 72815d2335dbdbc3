/*
 * The result of anonymizing the messaging SDK's user: Unit on success, or a framework error.
 */
package com.caltano.platform.feature.inbox.external

import com.caltano.platform.framework.errors.Error as SwiftlyError

sealed class AnonymizeResponse {
    data class Success(val data: Unit) : AnonymizeResponse()

    data class Error(val error: SwiftlyError) : AnonymizeResponse()
}
