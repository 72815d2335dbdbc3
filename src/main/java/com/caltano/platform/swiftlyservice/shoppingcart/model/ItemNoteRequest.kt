/*
 * Carries a single note string, which kotlinx.serialization can encode and decode through its
 * generated serializer.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemNoteRequest(val note: String)
