package com.caltano.platform.domain.auth.model

/**
 * title may be null; href is always present.
 */
data class Link(val title: String?, val href: String)
