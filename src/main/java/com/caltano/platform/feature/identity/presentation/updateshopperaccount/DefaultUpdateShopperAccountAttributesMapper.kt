/*
 * Converts between a shopper account's attributes and the editable inputs of the update-account
 * form, and decides whether the form may be submitted. mapShopperAccountToInputs fills the inputs
 * from an account. areInputsValid checks each input against its required flag and validation
 * state, and it also requires the inputs to differ from a starting list.
 * mapInputsToShopperAttributes builds new ShopperAttributes from the inputs and takes each field
 * from the mergeWith account when no matching input gives a value. All three are stateless
 * functions of the companion object, so callers need no instance.
 */
package com.caltano.platform.feature.identity.presentation.updateshopperaccount

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.InputShopperAttribute
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.updateWithRequiredText
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.datetime.LocalDate

/**
 * The mapping functions all live in the companion object and use none of this instance's state.
 */
class DefaultUpdateShopperAccountAttributesMapper(
    private val viewModelDependencies: ViewModelDependencies,
) {
    companion object {

        /**
         * Returns false as soon as any input fails its rule. If all of them pass, it returns true
         * only when inputs differ from initialInputs, so an unchanged valid form still reports
         * false. A required input must be VALID, while an optional one only needs a state other
         * than INVALID. With an empty inputs list the loop passes and the result is true only if
         * initialInputs is non-empty.
         */
        fun areInputsValid(inputs: List<ShopperAttributeInput>, initialInputs: List<ShopperAttributeInput>): Boolean {
            inputs.forEach { input ->
                val isInputValid = when (input) {
                    is ShopperAttributeInput.CheckBox -> {
                        (input.isRequired && input.isChecked) || !input.isRequired
                    }
                    is ShopperAttributeInput.Date -> {
                        // && binds tighter than ||, so this reads as (required and VALID) or
                        // (optional and not INVALID); the Text branch below applies the same rule.
                        input.isRequired && input.getValidationState() == ShopperAttributeInput.ValidationState.VALID ||
                                !input.isRequired && input.getValidationState() != ShopperAttributeInput.ValidationState.INVALID
                    }
                    is ShopperAttributeInput.Password -> {
                        val value = input.textValue
                        // A required password needs every rule to report VALID for the current
                        // text; with no rules, all returns true.
                        val didSucceedValidation = input.passwordRules.all {
                            it.getValidationState(value) == ShopperAttributeInput.ValidationState.VALID
                        }
                        // An optional password only needs no rule to report INVALID; with an empty
                        // rule list both checks are true and any value passes.
                        val didFailValidation = input.passwordRules.none {
                            it.getValidationState(value) == ShopperAttributeInput.ValidationState.INVALID
                        }
                        input.isRequired && didSucceedValidation || !input.isRequired && didFailValidation
                    }
                    is ShopperAttributeInput.Text -> {
                        input.isRequired && input.getValidationState() == ShopperAttributeInput.ValidationState.VALID ||
                                !input.isRequired && input.getValidationState() != ShopperAttributeInput.ValidationState.INVALID
                    }
                }
                if (!isInputValid) {
                    // short circuiting the overall validation if at least one input is invalid
                    return false
                }
            }
            // List equality compares element by element in order, so the same inputs in a
            // different order count as changed.
            return initialInputs != inputs
        }

        // ================== Model mappers ==================

        /**
         * Fills each input with the account's value for its attribute; inputs of attributes the
         * account has no value for keep theirs. Required inputs get their marker.
         */
        fun mapShopperAccountToInputs(inputs: List<ShopperAttributeInput>, shopperAccount: ShopperAccount?) = inputs.map { input ->
            val attributes = shopperAccount?.attributes
            // A null account or a missing value leaves the input as given. Date inputs are filled
            // only for DOB, from its year, month number and day, and Password inputs are never
            // prefilled. Every branch's result, changed or not, passes through
            // updateWithRequiredText.
            when (input) {
                is ShopperAttributeInput.Text -> attributes?.textValueFor(input.shopperAttribute)?.let { input.copy(textValue = it) } ?: input
                is ShopperAttributeInput.CheckBox -> attributes?.booleanValueFor(input.shopperAttribute)?.let { input.copy(isChecked = it) } ?: input
                is ShopperAttributeInput.Date -> attributes?.dob?.takeIf { input.shopperAttribute == InputShopperAttribute.DOB }
                    ?.let { input.copy(dateValue = ShopperAttributeInput.DateValue(it.year, it.monthNumber, it.dayOfMonth)) } ?: input
                is ShopperAttributeInput.Password -> input
            }.updateWithRequiredText()
        }

        /**
         * Maps each text-backed attribute to its ShopperAttributes field, with MANUAL_LOYALTY_ID
         * read from loyaltyId. Any other attribute, such as DOB or an opt-in, yields null, so the
         * caller keeps that input unchanged.
         */
        private fun ShopperAttributes.textValueFor(attribute: InputShopperAttribute): String? = when (attribute) {
            InputShopperAttribute.GIVEN_NAME -> givenName
            InputShopperAttribute.SUR_NAME -> surName
            InputShopperAttribute.PHONE -> phone
            InputShopperAttribute.EMAIL -> email
            InputShopperAttribute.ZIP_CODE -> zipCode
            InputShopperAttribute.STREET -> street
            InputShopperAttribute.CITY -> city
            InputShopperAttribute.STATE -> state
            InputShopperAttribute.SELECTED_STORE -> selectedStore
            InputShopperAttribute.PAYPAL_EMAIL -> paypalEmail
            InputShopperAttribute.VENMO_ACCOUNT -> venmoAccount
            InputShopperAttribute.MANUAL_LOYALTY_ID -> loyaltyId
            InputShopperAttribute.WAYS_TO_SHOP -> waysToShop
            else -> null
        }

        /**
         * Counterpart for checkbox attributes: only the four opt-ins map to a field, and anything
         * else returns null.
         */
        private fun ShopperAttributes.booleanValueFor(attribute: InputShopperAttribute): Boolean? = when (attribute) {
            InputShopperAttribute.OPT_IN_ACCOUNT -> optInAccount
            InputShopperAttribute.OPT_IN_EMAIL -> optInEmail
            InputShopperAttribute.OPT_IN_PUSH -> optInPush
            InputShopperAttribute.OPT_IN_OVER_21 -> optInOver21
            else -> null
        }

        /**
         * Only CheckBox inputs are searched and the first match wins, so a later input for the
         * same attribute is ignored; no match gives null, which the merge below treats as keep the
         * account's value.
         */
        private fun List<ShopperAttributeInput>.getBooleanValueForShopperAttribute(
            shopperAttribute: InputShopperAttribute,
        ): Boolean? = filterIsInstance<ShopperAttributeInput.CheckBox>()
            .firstOrNull { it.shopperAttribute == shopperAttribute }
            ?.isChecked

        /**
         * Same lookup for Text inputs; a matching input with non-null text always wins, since only
         * a missing input or null text yields null.
         */
        private fun List<ShopperAttributeInput>.getTextValueForShopperAttribute(
            shopperAttribute: InputShopperAttribute,
        ): String? = filterIsInstance<ShopperAttributeInput.Text>()
            .firstOrNull { it.shopperAttribute == shopperAttribute }
            ?.textValue

        /**
         * Each field takes the first matching input's value and falls back to the same field of
         * mergeWith.attributes otherwise. Example: if inputs hold only a GIVEN_NAME Text input
         * with textValue "Ann", the result has givenName "Ann" and every other listed field copied
         * from mergeWith.
         */
        fun mapInputsToShopperAttributes(inputs: List<ShopperAttributeInput>, mergeWith: ShopperAccount) = ShopperAttributes(
            givenName = inputs.getTextValueForShopperAttribute(InputShopperAttribute.GIVEN_NAME) ?: mergeWith.attributes.givenName,
            surName = inputs.getTextValueForShopperAttribute(InputShopperAttribute.SUR_NAME) ?: mergeWith.attributes.surName,
            dob = inputs.filterIsInstance<ShopperAttributeInput.Date>()
                .firstOrNull { it.shopperAttribute == InputShopperAttribute.DOB }
                ?.dateValue
                ?.let {
                    // The LocalDate constructor throws on an impossible date such as month 13, so
                    // an invalid dateValue makes the whole mapping throw rather than fall back to
                    // mergeWith's dob.
                    LocalDate(year = it.year, monthNumber = it.monthNumber, dayOfMonth = it.dayOfMonth)
                } ?: mergeWith.attributes.dob,
            phone = inputs.getTextValueForShopperAttribute(InputShopperAttribute.PHONE) ?: mergeWith.attributes.phone,
            email = inputs.getTextValueForShopperAttribute(InputShopperAttribute.EMAIL) ?: mergeWith.attributes.email,
            zipCode = inputs.getTextValueForShopperAttribute(InputShopperAttribute.ZIP_CODE) ?: mergeWith.attributes.zipCode,
            street = inputs.getTextValueForShopperAttribute(InputShopperAttribute.STREET) ?: mergeWith.attributes.street,
            city = inputs.getTextValueForShopperAttribute(InputShopperAttribute.CITY) ?: mergeWith.attributes.city,
            state = inputs.getTextValueForShopperAttribute(InputShopperAttribute.STATE) ?: mergeWith.attributes.state,
            optInAccount = inputs.getBooleanValueForShopperAttribute(InputShopperAttribute.OPT_IN_ACCOUNT) ?: mergeWith.attributes.optInAccount,
            optInEmail = inputs.getBooleanValueForShopperAttribute(InputShopperAttribute.OPT_IN_EMAIL) ?: mergeWith.attributes.optInEmail,
            optInPush = inputs.getBooleanValueForShopperAttribute(InputShopperAttribute.OPT_IN_PUSH) ?: mergeWith.attributes.optInPush,
            selectedStore = inputs.getTextValueForShopperAttribute(InputShopperAttribute.SELECTED_STORE) ?: mergeWith.attributes.selectedStore,
            optInOver21 = inputs.getBooleanValueForShopperAttribute(InputShopperAttribute.OPT_IN_OVER_21) ?: mergeWith.attributes.optInOver21,
            paypalEmail = inputs.getTextValueForShopperAttribute(InputShopperAttribute.PAYPAL_EMAIL) ?: mergeWith.attributes.paypalEmail,
            venmoAccount = inputs.getTextValueForShopperAttribute(InputShopperAttribute.VENMO_ACCOUNT) ?: mergeWith.attributes.venmoAccount,
            loyaltyId = inputs.getTextValueForShopperAttribute(InputShopperAttribute.MANUAL_LOYALTY_ID) ?: mergeWith.attributes.loyaltyId,
            waysToShop = inputs.getTextValueForShopperAttribute(InputShopperAttribute.WAYS_TO_SHOP) ?: mergeWith.attributes.waysToShop,
        )
    }
}
