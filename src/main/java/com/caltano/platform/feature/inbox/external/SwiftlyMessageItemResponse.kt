/*
 * The result of fetching one message's details: the SwiftlyMessageItem, or a framework error
 * imported as SwiftlyError so it doesn't clash with the nested Error.
 */
package com.caltano.platform.feature.inbox.external

import com.caltano.platform.framework.errors.Error as SwiftlyError

sealed class SwiftlyMessageItemResponse {
    data class Success(val item: com.caltano.platform.feature.inbox.models.SwiftlyMessageItem) : SwiftlyMessageItemResponse()

    data class Error(val error: SwiftlyError) : SwiftlyMessageItemResponse()
}
