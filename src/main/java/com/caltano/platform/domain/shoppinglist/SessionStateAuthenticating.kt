/*
 * A SessionState variant whose user id may be null, unlike Anonymous.
 */
package com.caltano.platform.domain.shoppinglist

data class Authenticating(val userId: String?) : SessionState()
