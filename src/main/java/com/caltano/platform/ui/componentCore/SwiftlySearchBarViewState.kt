/*
 * Holds a search bar's text, hint, style and enable flags along with the callbacks it fires, as a
 * ViewState; every property except text has a default, so callers supply only what differs.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlySearchBarViewState(
    override val id: String = "",
    val text: String,
    val hint: String = "",
    val style: SearchBarStyle = SearchBarStyle.Default,
    val onValueChanged: (String) -> Unit = {},
    val onFocusChanged: (Boolean) -> Unit = {},
    val onLeadingIconClicked: ((String) -> Unit)? = null,
    val onClearTextIconClicked: ((String) -> Unit)? = null,
    val isScanEnabled: Boolean = true,
    val textFieldIsDisabled: Boolean = false,
    val onTextFieldPressed: () -> Unit = {},
    val onScanPressed: () -> Unit = {},
    val onSearch: (String) -> Unit = {},
    val onCancelPressed: (String) -> Unit = {}
) : ViewState {
    // Both functions take a String and do nothing, so either can be passed by reference wherever a
    // (String) -> Unit callback is expected.
    companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardInitString(value: String) {}
        fun defaultStringCallback(value: String) {}
    }
}
