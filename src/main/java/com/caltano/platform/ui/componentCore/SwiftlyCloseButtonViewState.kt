/*
 * Carries a close button's type, an id that defaults to empty and a click callback that does
 * nothing by default.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyCloseButtonViewState(
    override val id: String = "",
    public val buttonType: SwiftlyCloseButtonType,
    public val clickAction: () -> Unit = {},
) : ViewState
