package com.caltano.platform.framework.image

/**
 * IdentifiableByteArray is a wrapper that pairs a [ByteArray] with an id.
 */
data class IdentifiableByteArray(
    val id: String,
    val data: ByteArray,
)
