package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * State of a date input.
 */
@Serializable
enum class DateInputStatus {
    Rest, Active, Error, Disabled
}
