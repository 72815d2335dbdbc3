package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * What saved data the system may fill into a text input.
 */
@Serializable
enum class SwiftlyAutofillType {
    FirstName, LastName, Birthday, DateOfBirth, Email, PostalCode, ZipCode, PhoneNumber, OneTimeCode, OTP,
    NewPassword, StreetAddress, Street, City, State
}
