/*
 * The result of setting the user identity: success holds an untyped value, failure a framework
 * error.
 */
package com.caltano.platform.feature.inbox.external

import com.caltano.platform.framework.errors.Error as SwiftlyError

sealed class SetUserIdentityResponse {
    data class Success(val data: Any) : SetUserIdentityResponse()

    data class Error(val error: SwiftlyError) : SetUserIdentityResponse()
}
