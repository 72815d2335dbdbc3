package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

/**
 * Represents a store department and its hours.
 *
 * @property displayName Name of department.
 * @property hours Operational hours of department.
 * @property description Optional details about department.
 */
@Serializable
public data class StoreDepartment(
  val displayName: String,
  val hours: OperationalHours,
  val description: String? = null
)
