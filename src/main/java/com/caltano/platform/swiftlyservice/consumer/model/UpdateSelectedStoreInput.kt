/*
 * Wraps one new selected store ID, serializable with kotlinx.serialization.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSelectedStoreInput(val newSelectedStoreId: String)
