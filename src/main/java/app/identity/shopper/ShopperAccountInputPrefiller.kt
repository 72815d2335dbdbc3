/*
 * Prefills the form's attribute inputs from a loaded shopper account and publishes them. Each
 * input is copied with its profile value, an editability flag and, for some fields, a validation
 * rule, then passed through updateWithRequiredText. The resulting list becomes the view model's
 * cachedInputs baseline, and then a ValidatedInputsReducer is handed to updateState. Inputs of
 * unmatched kinds or attributes are changed only by updateWithRequiredText.
 */
package app.identity.shopper

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.domain.auth.model.updateWithRequiredText
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.util.email.DefaultEmailValidator

internal class ShopperAccountInputPrefiller(
    private val viewModel: DefaultUpdateShopperAccountViewModel,
    private val account: ShopperAccount,
) : (List<ShopperAttributeInput>) -> Unit {

    override fun invoke(inputs: List<ShopperAttributeInput>) {
        // The nested scopes let the body use dateTimeProvider and stringProvider without
        // qualifying them.
        with(viewModel.accountAttributesMapper) {
            with(this.viewModelDependencies) {
                // mapTo keeps the order and count of the inputs, giving one output per input. An
                // empty list still becomes cachedInputs and is still published.
                val updatedInputs = inputs.mapTo(ArrayList<ShopperAttributeInput>(inputs.size)) { input ->
                    when (input) {
                        is ShopperAttributeInput.Date -> when (input.attribute) {
                            // A write-once date of birth is forced editable while the account has
                            // no birth date; otherwise the input keeps its own mutable flag. The
                            // date value is rebuilt from year, month number and day, or is null
                            // when the birth date is absent.
                            ShopperAttributeInput.InputShopperAttribute.DOB -> input.copy(
                                mutable = when (input.writeOnce && account.profile.birthDate == null) {
                                    true -> true
                                    false -> input.mutable
                                },
                                dateValue = account.profile.birthDate
                                    ?.let { birthdate ->
                                        ShopperAttributeInput.DateValue(
                                            birthdate.year,
                                            birthdate.monthNumber,
                                            birthdate.dayOfMonth,
                                        )
                                    },
                                dateTimeFormatter = dateTimeProvider.dateTimeFormatter,
                            )

                            else -> input
                        }

                        // Text fields are prefilled from the account, keyed by the attribute's ordinal
                        is ShopperAttributeInput.Text -> when (input.attribute.ordinal) {
                            // Text fields use a different rule: mutable is true only when the
                            // profile value is present and the input is write-once. For example, a
                            // null firstName gives mutable false and an empty textValue.
                            0 -> input.copy(
                                mutable = account.profile.firstName != null && input.writeOnce,
                                textValue = account.profile.firstName ?: "",
                            )

                            1 -> input.copy(
                                mutable = account.profile.lastName != null && input.writeOnce,
                                textValue = account.profile.lastName ?: "",
                            )

                            17 -> input.copy(
                                mutable = account.profile.gender != null && input.writeOnce,
                                textValue = account.profile.gender ?: "",
                            )

                            // The existing rules are replaced by a single pattern rule, whose
                            // message comes from the string provider.
                            3 -> input.copy(
                                mutable = account.profile.phoneNumber != null && input.writeOnce,
                                textValue = account.profile.phoneNumber ?: "",
                                rules = listOf(
                                    ShopperAttributeInput.Rule(
                                        stringProvider.string(Strings.identity_phone_signin_phone_invalid_number_error),
                                        "^(?:\\+?1[-.\\s]?)?\\(?[2-9][0-8][0-9]\\)?[-.\\s]?[2-9][0-9]{2}[-.\\s]?\\d{4}$",
                                    ),
                                ),
                            )

                            // The email rule uses the expression string of DefaultEmailValidator's
                            // emailPattern.
                            4 -> input.copy(
                                mutable = account.profile.email != null && input.writeOnce,
                                textValue = account.profile.email ?: "",
                                rules = listOf(
                                    ShopperAttributeInput.Rule(
                                        stringProvider.string(Strings.complete_shopper_account_email_validation_error_message),
                                        DefaultEmailValidator.Companion.emailPattern.pattern(),
                                    ),
                                ),
                            )

                            5 -> input.copy(
                                mutable = account.profile.address != null && input.writeOnce,
                                textValue = account.profile.address ?: "",
                            )

                            6 -> input.copy(
                                mutable = account.profile.addressUnit != null && input.writeOnce,
                                textValue = account.profile.addressUnit ?: "",
                            )

                            7 -> input.copy(
                                mutable = account.profile.city != null && input.writeOnce,
                                textValue = account.profile.city ?: "",
                            )

                            // The zip code field also gets a single regex rule with its own
                            // message.
                            8 -> input.copy(
                                mutable = account.profile.zipCode != null && input.writeOnce,
                                textValue = account.profile.zipCode ?: "",
                                rules = listOf(
                                    ShopperAttributeInput.Rule(
                                        stringProvider.string(Strings.complete_shopper_account_zipcode_validation_error_message),
                                        "^[0-9]{5}(?:-[0-9]{4})?$",
                                    ),
                                ),
                            )

                            else -> input
                        }

                        else -> input
                    }.updateWithRequiredText()
                }

                // This assignment must come before updateState, because ValidatedInputsReducer
                // reads cachedInputs. Both receive this same list, so the prefilled values serve
                // as their own baseline.
                viewModel.cachedInputs = updatedInputs

                viewModel.updateState(ValidatedInputsReducer(updatedInputs, viewModel))
            }
        }
    }
}
