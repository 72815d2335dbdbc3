/*
 * Pairs an id with a URL string as a plain value type.
 */
package com.caltano.platform.framework.image

public data class IdentifiableURLString(val id: String, val urlString: String)
