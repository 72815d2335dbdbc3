/*
 * Serializable rectangle stored as four float edges; nothing checks their order, so left may
 * exceed right.
 */
package com.caltano.platform.swiftlyservice.contentmanagement.model

import kotlinx.serialization.Serializable

@Serializable
public data class Rectangle(public val left: kotlin.Float, public val top: kotlin.Float, public val right: kotlin.Float, public val bottom: kotlin.Float)
