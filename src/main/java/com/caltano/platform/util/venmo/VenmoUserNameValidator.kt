package com.caltano.platform.util.venmo

import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator

/** A Venmo account may be named by its user name, e-mail address or phone number. */
class VenmoUserNameValidator(
    val emailValidator: EmailValidator,
    val phoneValidator: DefaultPhoneValidator,
) {
    companion object {
        /** Letters, digits, "-" and "_"; callers check the length (5 to 30) apart. */
        val userNameRegex = Regex("^[A-Za-z0-9_-]+$")
    }
}
