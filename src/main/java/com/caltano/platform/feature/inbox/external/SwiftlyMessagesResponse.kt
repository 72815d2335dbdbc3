/*
 * The result of fetching the whole inbox: Success holds the SwiftlyMessages, and Error holds a
 * framework error, imported as SwiftlyError so that the nested Error class doesn't shadow it.
 */
package com.caltano.platform.feature.inbox.external

import com.caltano.platform.feature.inbox.models.SwiftlyMessages
import com.caltano.platform.framework.errors.Error as SwiftlyError

sealed class SwiftlyMessagesResponse {
    /**
     * Equality and hashCode depend only on data, so two responses holding equal message lists compare
     * equal.
     */
    class Success(val data: SwiftlyMessages) : SwiftlyMessagesResponse() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        /**
         * Prints the same text a data class would, for example Success(data=...) with the
         * messages' own text inside.
         */
        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    data class Error(val error: SwiftlyError) : SwiftlyMessagesResponse()
}
