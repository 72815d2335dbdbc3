/*
 * Serializable sealed state for a text input, split into eleven variants that all carry id, label,
 * text, supportingText, leadingIcon, autofillType and maxLength as constructor properties. Each
 * variant fixes its inputType with a getter, and most fix a trailingIcon the same way. Getters
 * have no backing field, so these values stay out of serialization, equals and copy(). A caller
 * moving a field into an error state must therefore build the other variant, such as Error from
 * Default, and pass the shared fields across. The Secure interface adds the show and hide icons to
 * the two masked variants. Only ScanDefault, ScanError and Bare have extra fields.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * A text input: its label, its text, the line under it, its icons, and what it takes. Each variant
 * fixes the input type and the trailing icon; the Error variants draw the supporting text in the
 * error colour.
 */
@Serializable
sealed class SwiftlyTextInputViewState : ViewState {
    /**
     * Every variant overrides these as constructor properties, so code can read them without
     * matching on the variant.
     */
    abstract val label: String?
    abstract val text: String
    /**
     * Every variant defaults this to null, so an Error variant built with defaults carries no
     * supporting text.
     */
    abstract val supportingText: String?
    abstract val leadingIcon: SemanticIcon?
    abstract val autofillType: SwiftlyAutofillType?
    abstract val maxLength: Int?
    abstract val inputType: SwiftlyInputType

    /**
     * The masked variants: their trailing icon shows or hides the text.
     */
    @Serializable
    sealed interface Secure {
        /**
         * Both masked variants return Visibility here and VisibilityOff below from getters, so one
         * instance can't change the pair.
         */
        val visibilityOnIcon: SemanticIcon
        val visibilityOffIcon: SemanticIcon
    }

    /**
     * A text field; its trailing icon clears the text.
     */
    @Serializable
    data class Default(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * This is a getter and not a constructor field, so every Default reports Text and
         * serialized data holds no input type.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Text
        /**
         * trailingIcon is declared per variant and not on the base class, so code must match the
         * variant to read it.
         */
        val trailingIcon: SemanticIcon get() = SemanticIcon.Close
    }

    /**
     * A text field showing an error.
     */
    @Serializable
    data class Error(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * Error reports the same Text type as Default, so only the variant and its icon tell the
         * two apart.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Text
        /**
         * The Error icon takes the place of Default's Close icon, so this variant offers no Close
         * icon.
         */
        val trailingIcon: SemanticIcon get() = SemanticIcon.Error
    }

    /**
     * A text field that takes no input.
     */
    @Serializable
    data class Disabled(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * Disabled declares no trailingIcon, so code that matches on variants finds no icon for
         * it.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Text
    }

    /**
     * A number field; its trailing icon clears the text.
     */
    @Serializable
    data class Numeric(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * Number is shared with NumericError; Default and Error carry the same fields but report
         * Text.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Number
        /**
         * Close, as in Default.
         */
        val trailingIcon: SemanticIcon get() = SemanticIcon.Close
    }

    /**
     * A number field showing an error.
     */
    @Serializable
    data class NumericError(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * This is the same Number type as Numeric, so moving between the two keeps the input type.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Number
        /**
         * The Error icon replaces Numeric's Close icon, as Error does for Default.
         */
        val trailingIcon: SemanticIcon get() = SemanticIcon.Error
    }

    /**
     * A phone number field.
     */
    @Serializable
    data class PhoneDefault(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * Phone type. Like PhoneError, this variant declares no trailingIcon.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Phone
    }

    /**
     * A phone number field showing an error.
     */
    @Serializable
    data class PhoneError(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * This has the same Phone type as PhoneDefault and no trailing icon, so only the variant
         * marks the error.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Phone
    }

    /**
     * A field whose trailing icon opens the scanner.
     */
    @Serializable
    data class ScanDefault(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
        val onClick: (() -> Unit)? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * onClick is a constructor field, so it takes part in equals and copy(), where a function
         * value compares by reference.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Text
        /**
         * Scan icon, which ScanError keeps rather than switching to the Error icon.
         */
        val trailingIcon: SemanticIcon get() = SemanticIcon.Scan
    }

    /**
     * A scan field showing an error.
     */
    @Serializable
    data class ScanError(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
        val onClick: (() -> Unit)? = null,
    ) : SwiftlyTextInputViewState() {
        /**
         * This has the same Text type and onClick field as ScanDefault, so moving between them
         * only changes the variant.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Text
        val trailingIcon: SemanticIcon get() = SemanticIcon.Scan
    }

    /**
     * A masked field, such as a password.
     */
    @Serializable
    data class SecureDefault(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState(), Secure {
        /**
         * Only SecureDefault and SecureError report SecureText.
         */
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.SecureText
        override val visibilityOnIcon: SemanticIcon get() = SemanticIcon.Visibility
        override val visibilityOffIcon: SemanticIcon get() = SemanticIcon.VisibilityOff
    }

    /**
     * A masked field showing an error.
     */
    @Serializable
    data class SecureError(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
    ) : SwiftlyTextInputViewState(), Secure {
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.SecureText
        override val visibilityOnIcon: SemanticIcon get() = SemanticIcon.Visibility
        override val visibilityOffIcon: SemanticIcon get() = SemanticIcon.VisibilityOff
        /**
         * SecureError adds an Error trailing icon next to its Secure pair; SecureDefault declares
         * no trailingIcon.
         */
        val trailingIcon: SemanticIcon get() = SemanticIcon.Error
    }

    /**
     * A plain field with no frame, and a trailing icon of the caller's choice shown while it has
     * focus. It reports text and focus changes through its own actions.
     */
    @Serializable
    data class Bare(
        override val id: String = "",
        override val label: String? = null,
        override val text: String = "",
        override val supportingText: String? = null,
        override val leadingIcon: SemanticIcon? = null,
        override val autofillType: SwiftlyAutofillType? = null,
        override val maxLength: Int? = null,
        val trailingIcon: SemanticIcon = SemanticIcon.Close,
        val onTrailingIconClick: (() -> Unit)? = null,
        val textChangedAction: (String) -> Unit = {},
        val focusChangedAction: (Boolean) -> Unit = {},
    ) : SwiftlyTextInputViewState() {
        // Bare reports Text, but its trailing icon and callbacks are constructor fields rather
        // than fixed getters. Its function values therefore take part in equals, compared by
        // reference.
        override val inputType: SwiftlyInputType get() = SwiftlyInputType.Text
    }
}
