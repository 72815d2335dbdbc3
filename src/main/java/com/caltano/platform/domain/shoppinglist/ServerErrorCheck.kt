/*
 * Turns a list of server statuses into an error when any are present.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.framework.outcome.Outcome

private suspend fun checkServerErrors(statuses: List<Outcome<*, *>?>) {
    // Throws IllegalStateException naming the first status; an empty list returns normally.
    statuses.forEach {status ->
        check(false) { "Server Error $status" }
    }
}
