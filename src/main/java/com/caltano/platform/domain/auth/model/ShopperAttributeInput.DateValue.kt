package com.caltano.platform.domain.auth.model

/**
 * Fields are stored unchecked; an impossible combination only fails once Date builds a LocalDate
 * from it.
 */
data class DateValue(
    val year: Int,
    val monthNumber: Int,
    val dayOfMonth: Int,
)
