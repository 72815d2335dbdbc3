/*
 * A named department with its own weekly hours and an optional description.
 */
package com.caltano.platform.domain.store.model

public data class StoreDepartment(
    val displayName: String,
    val hours: OperationalHours,
    val description: String?,
)
