/*
 * Converts network-layer account models into domain models. It turns an account value into a
 * ShopperAccount with the attributes copied as they are and each link reduced to its href. It also
 * turns attribute metadata into an ordered list of form inputs. For that, it pairs each metadata
 * field with an InputShopperAttribute and an optional keyboard hint, and keeps fields by
 * registration usage or update usage. It then builds a Text, Date, CheckBox or Password input from
 * each kept field, chosen by the concrete type of its input method.
 */
package com.caltano.platform.data.shopperaccount.mapping

import com.caltano.platform.data.shopperaccount.DefaultShopperAccountRemoteDataSource.InputData
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.AttributesUsage
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.CheckBox
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.Date
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.InputShopperAttribute
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.KeyboardOption
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.Password
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.Text
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeBooleanInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeDateInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeEmailInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeMutability
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributePasswordInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributePhoneInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeTextInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeUsage
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributesMetadata
import com.caltano.platform.swiftlyservice.consumer.model.AccountLinksRegister
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import com.caltano.platform.util.date.toEpochMilliseconds

internal fun AccountValue.toDomain(): ShopperAccount = ShopperAccount(
    id = attributes.id,
    attributes = ShopperAttributes(
        givenName = attributes.givenName,
        surName = attributes.surName,
        dob = attributes.dob,
        phone = attributes.phone,
        email = attributes.email,
        zipCode = attributes.zipCode,
        street = attributes.street,
        city = attributes.city,
        state = attributes.state,
        optInAccount = attributes.optInAccount,
        optInEmail = attributes.optInEmail,
        optInPush = attributes.optInPush,
        selectedStore = attributes.selectedStore,
        optInOver21 = attributes.optInOver21,
        paypalEmail = attributes.paypalEmail,
        venmoAccount = attributes.venmoAccount,
        loyaltyId = attributes.loyaltyId,
        loyaltyAlternateId = attributes.loyaltyAlternateId,
        waysToShop = attributes.waysToShop,
    ),
    links = ShopperLinks(
        register = links.register.toDomain(),
        signIn = links.signIn.toDomain(),
        update = links.update.toDomain(),
        delete = links.delete.toDomain(),
        startPhoneVerification = links.startPhoneVerification.toDomain(),
        finishPhoneVerification = links.finishPhoneVerification.toDomain(),
        finishPhoneVerificationWithSelectedStore = links.finishPhoneVerificationWithSelectedStore.toDomain(),
        finishPhoneVerificationWithLoyaltyId = links.finishPhoneVerificationWithLoyaltyId.toDomain(),
        metadata = links.metadata.toDomain(),
    ),
)

/**
 * A missing link becomes a null href instead of throwing, so absent actions are simply null in
 * ShopperLinks.
 */
internal fun AccountLinksRegister?.toDomain(): String? = this?.href

/**
 * The listOf order fixes the order of the returned inputs. A field drops out if the filter rejects
 * it or its input method has no branch, so the list can be empty. The optional third InputData
 * argument is the keyboard hint. Only the text-method branch reads that hint, so zipCode gets
 * NUMBER when its method is text, but TEXT when its method is email.
 */
@Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
internal fun AccountAttributesMetadata.toDomain(
    usage: AttributesUsage,
): List<ShopperAttributeInput> =
    listOf(
        InputData(loyaltyId, InputShopperAttribute.MANUAL_LOYALTY_ID, KeyboardOption.NUMBER),
        InputData(givenName, InputShopperAttribute.GIVEN_NAME),
        InputData(surName, InputShopperAttribute.SUR_NAME),
        InputData(dob, InputShopperAttribute.DOB),
        InputData(email, InputShopperAttribute.EMAIL),
        InputData(phone, InputShopperAttribute.PHONE, KeyboardOption.PHONE),
        InputData(password, InputShopperAttribute.PASSWORD),
        InputData(street, InputShopperAttribute.STREET),
        InputData(city, InputShopperAttribute.CITY),
        InputData(state, InputShopperAttribute.STATE),
        InputData(zipCode, InputShopperAttribute.ZIP_CODE, KeyboardOption.NUMBER),
        InputData(optInEmail, InputShopperAttribute.OPT_IN_EMAIL),
        InputData(optInAccount, InputShopperAttribute.OPT_IN_ACCOUNT),
        InputData(optInPush, InputShopperAttribute.OPT_IN_PUSH),
        InputData(optInOver21, InputShopperAttribute.OPT_IN_OVER_21),
    ).filter {
        // Registration keeps attributes with a non-excluded usage, any other usage those with a non-excluded mutability
        if (usage == AttributesUsage.REGISTRATION) {
            // A null registrationUsage is treated like EXCLUDED, so a field without registration
            // metadata never appears on a registration form.
            it.registrationUsage != null && it.registrationUsage != AccountAttributeUsage.EXCLUDED
        } else {
            // In this branch, updateUsage is compared against mutability values, not usage values.
            // A field whose updateUsage is null is dropped from non-registration forms even if its
            // mutability is MUTABLE.
            it.updateUsage != null && it.updateUsage != AccountAttributeMutability.EXCLUDED
        }
    }.mapNotNull {
        // Any input-method type not listed below falls to else and returns null, and mapNotNull
        // then removes it.
        when (val inputMethod = it.inputMethod) {
            is AccountAttributeTextInputMethod -> {
                // The id is the enum constant's name, for example "GIVEN_NAME". isRequired is
                // always taken from registrationUsage, also when usage is not REGISTRATION. The
                // keyboard falls back to TEXT when InputData carries no hint. Each server rule
                // becomes a hint text plus a regex for validation.
                Text(
                    id = it.shopperAttributeInputShopperAttribute.name,
                    isRequired = it.registrationUsage == AccountAttributeUsage.REQUIRED,
                    textValue = "",
                    hint = inputMethod.title,
                    invalidMessage = inputMethod.errorHint,
                    keyboardOption = it.inputType ?: KeyboardOption.TEXT,
                    maxLength = inputMethod.maxLength,
                    minLength = inputMethod.minLength,
                    shopperAttribute = it.shopperAttributeInputShopperAttribute,
                    isMutable = it.mutability == AccountAttributeMutability.MUTABLE,
                    isWriteOnce = it.mutability == AccountAttributeMutability.WRITE_ONCE,
                    trim = it.shopperAttributeInputShopperAttribute.shouldTrim(),
                    rules = inputMethod.rules.map { rule ->
                        ShopperAttributeInput.Rule(
                            ruleText = rule.hint,
                            validationPattern = rule.regex,
                        )
                    },
                )
            }

            is AccountAttributeDateInputMethod -> {
                // A new formatter is created for each date field, so separate Date inputs never
                // share one formatter instance.
                val dateTimeFormatter = DefaultMultiplatformDateTimeFormatter()
                // The date starts empty. The allowed range comes from the method's min and max,
                // converted to epoch milliseconds, so a date picker can bound its choices
                // numerically.
                Date(
                    id = it.shopperAttributeInputShopperAttribute.name,
                    isRequired = it.registrationUsage == AccountAttributeUsage.REQUIRED,
                    dateValue = null,
                    hint = inputMethod.title,
                    minDateTimestamp = inputMethod.min.toEpochMilliseconds(),
                    maxDateTimestamp = inputMethod.max.toEpochMilliseconds(),
                    invalidMessage = inputMethod.errorHint,
                    shopperAttribute = it.shopperAttributeInputShopperAttribute,
                    isMutable = it.mutability == AccountAttributeMutability.MUTABLE,
                    isWriteOnce = it.mutability == AccountAttributeMutability.WRITE_ONCE,
                    dateTimeFormatter = dateTimeFormatter,
                )
            }

            is AccountAttributeBooleanInputMethod -> {
                // A checkbox with no server default starts unchecked. Unlike text and date inputs,
                // it gets no write-once flag, and its links keep their server names as titles.
                CheckBox(
                    id = it.shopperAttributeInputShopperAttribute.name,
                    isRequired = it.registrationUsage == AccountAttributeUsage.REQUIRED,
                    infoText = inputMethod.title,
                    isChecked = inputMethod.defaultValue ?: false,
                    isMutable = it.mutability == AccountAttributeMutability.MUTABLE,
                    shopperAttribute = it.shopperAttributeInputShopperAttribute,
                    links = inputMethod.links.map { link ->
                        ShopperAttributeInput.Link(
                            title = link.name,
                            href = link.href,
                        )
                    },
                )
            }

            is AccountAttributePhoneInputMethod -> {
                // The phone method always gets the PHONE keyboard, whatever hint InputData
                // carries. It has no length limits or regex rules, so this input has no rules to
                // check its value against.
                Text(
                    id = it.shopperAttributeInputShopperAttribute.name,
                    isRequired = it.registrationUsage == AccountAttributeUsage.REQUIRED,
                    textValue = "",
                    hint = inputMethod.title,
                    invalidMessage = inputMethod.errorHint,
                    keyboardOption = KeyboardOption.PHONE,
                    maxLength = null,
                    minLength = null,
                    shopperAttribute = it.shopperAttributeInputShopperAttribute,
                    isMutable = it.mutability == AccountAttributeMutability.MUTABLE,
                    isWriteOnce = it.mutability == AccountAttributeMutability.WRITE_ONCE,
                    rules = emptyList(),
                    trim = it.shopperAttributeInputShopperAttribute.shouldTrim(),
                )
            }

            is AccountAttributeEmailInputMethod -> {
                // The email method uses the plain TEXT keyboard and, like phone, sets no length
                // limits or rules. Trimming still depends on the attribute, so the EMAIL attribute
                // is trimmed here.
                Text(
                    id = it.shopperAttributeInputShopperAttribute.name,
                    isRequired = it.registrationUsage == AccountAttributeUsage.REQUIRED,
                    textValue = "",
                    hint = inputMethod.title,
                    invalidMessage = inputMethod.errorHint,
                    keyboardOption = KeyboardOption.TEXT,
                    maxLength = null,
                    minLength = null,
                    shopperAttribute = it.shopperAttributeInputShopperAttribute,
                    isMutable = it.mutability == AccountAttributeMutability.MUTABLE,
                    isWriteOnce = it.mutability == AccountAttributeMutability.WRITE_ONCE,
                    rules = emptyList(),
                    trim = it.shopperAttributeInputShopperAttribute.shouldTrim(),
                )
            }

            is AccountAttributePasswordInputMethod -> {
                // The password starts hidden, and the method's rules pass through as
                // passwordRules. This type gets no write-once flag and no trim setting.
                Password(
                    id = it.shopperAttributeInputShopperAttribute.name,
                    isRequired = it.registrationUsage == AccountAttributeUsage.REQUIRED,
                    textValue = "",
                    hint = inputMethod.title,
                    isValueVisible = false,
                    isMutable = it.mutability == AccountAttributeMutability.MUTABLE,
                    shopperAttribute = it.shopperAttributeInputShopperAttribute,
                    passwordRules = inputMethod.rules.map { rule ->
                        ShopperAttributeInput.Rule(
                            ruleText = rule.hint,
                            validationPattern = rule.regex,
                        )
                    },
                )
            }

            else -> null
        }
    }

/**
 * This is true for exactly three attributes: EMAIL, PASSWORD and PHONE. For example, GIVEN_NAME
 * gives false, so name Text inputs keep their whitespace, while a phone-method input for PHONE is
 * trimmed.
 */
private fun InputShopperAttribute.shouldTrim(): Boolean {
    return this == InputShopperAttribute.EMAIL || this == InputShopperAttribute.PASSWORD ||
        this == InputShopperAttribute.PHONE
}
