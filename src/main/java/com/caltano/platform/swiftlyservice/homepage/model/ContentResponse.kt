/*
 * Serializable wrapper that carries a response's list of Content items.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentResponse(val items: List<Content>)
