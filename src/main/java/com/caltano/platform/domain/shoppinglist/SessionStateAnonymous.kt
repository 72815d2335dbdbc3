/*
 * A SessionState variant that holds a user id which is never null.
 */
package com.caltano.platform.domain.shoppinglist

data class Anonymous(val userId: String) : SessionState()
