package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

/**
 * Password input method for the account attribute setting.
 *
 * @property title      : The title for the password text input
 * @property registrationUsage    : The account attribute usage, used for registration
 * @property updateUsage    : The mutability of the account attribute, use for updates
 * @property errorHint      : The text to display as the error hint for the password text input
 * @property minLength      : The minimum accepted length for a password value
 * @property maxLength      : The maximum accepted length for a password value
 * @property rules      : List of each rule that needs to be met for a valid password
 */
@Serializable
public data class AccountAttributePasswordInputMethod(
    val title: String,
    val registrationUsage: AccountAttributeUsage,
    val updateUsage: AccountAttributeMutability,
    val errorHint: String,
    val rules: List<AccountAttributeRule>,
    val minLength: Int? = null,
    val maxLength: Int? = null,
)
