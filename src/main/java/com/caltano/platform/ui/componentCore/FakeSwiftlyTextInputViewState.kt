/*
 * Builds one text input preview sample per nested SwiftlyTextInputViewState variant inline, each
 * with an id equal to its entry name so the samples stay distinct. Every sample except Bare gets a
 * label that matches its kind.
 */
package com.caltano.platform.ui.componentCore

/**
 * The text input previews' samples: one entry per kind of text input.
 */
enum class FakeSwiftlyTextInputViewState(override val viewState: SwiftlyTextInputViewState) : ViewStateFake<SwiftlyTextInputViewState> {
    Default(SwiftlyTextInputViewState.Default(id = "Default", label = "Label", supportingText = "Supporting text")),
    /**
     * Error and Disabled are the only samples given a preset text; the other entries pass no text.
     */
    Error(SwiftlyTextInputViewState.Error(id = "Error", label = "Label", text = "Text", supportingText = "Error text")),
    Disabled(SwiftlyTextInputViewState.Disabled(id = "Disabled", label = "Label", text = "Text")),
    /**
     * Numeric, Phone, Scan and Secure each come as a plain form followed by an Error form, and
     * only the Error form passes supportingText.
     */
    Numeric(SwiftlyTextInputViewState.Numeric(id = "Numeric", label = "Label")),
    NumericError(SwiftlyTextInputViewState.NumericError(id = "NumericError", label = "Label", supportingText = "Error text")),
    PhoneDefault(SwiftlyTextInputViewState.PhoneDefault(id = "PhoneDefault", label = "Phone")),
    PhoneError(SwiftlyTextInputViewState.PhoneError(id = "PhoneError", label = "Phone", supportingText = "Error text")),
    ScanDefault(SwiftlyTextInputViewState.ScanDefault(id = "ScanDefault", label = "Card number")),
    ScanError(SwiftlyTextInputViewState.ScanError(id = "ScanError", label = "Card number", supportingText = "Error text")),
    SecureDefault(SwiftlyTextInputViewState.SecureDefault(id = "SecureDefault", label = "Password")),
    SecureError(SwiftlyTextInputViewState.SecureError(id = "SecureError", label = "Password", supportingText = "Error text")),
    /**
     * Bare passes only an id and a label.
     */
    Bare(SwiftlyTextInputViewState.Bare(id = "Bare", label = "Label")),
}
