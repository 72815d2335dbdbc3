package com.caltano.platform.util.email

/** Tells whether a text is an e-mail address. */
interface EmailValidator {
    fun isValidEmail(email: String): Boolean
}

class DefaultEmailValidator : EmailValidator {
    override fun isValidEmail(email: String): Boolean = emailRegex.matches(email)

    companion object {
        /** A name, "@", and a domain with a dot-separated ending of two letters or more. */
        val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}
