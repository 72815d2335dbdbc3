/*
 * Describes a loyalty message view state whose success variant pairs a message, an expiration and
 * a check icon with a secondary, short, content-hugging button; tapping that button hands the
 * state's id to the supplied callback.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyZalsaNoMessageViewState : ViewState {
    public abstract val button: SwiftlyButtonViewState
    public abstract val expiration: String
    public abstract override val id: String
    public abstract val message: String
    public abstract val messageIcon: SemanticIcon

    /**
     * buttonText and onCtaClick are private, so callers reach them only through the button built
     * below.
     */
    @Serializable
    public data class Success(
        override val id: String = "",
        override val message: String,
        override val expiration: String,
        private val buttonText: String,
        @Polymorphic
        private val onCtaClick: (String) -> Unit,
    ) : SwiftlyZalsaNoMessageViewState() {
        override val messageIcon: SemanticIcon = SemanticIcon.Check

        /**
         * The button is built once when the state is constructed, so buttonText is read only then;
         * the click lambda forwards id when tapped, letting one callback tell states apart by id.
         */
        override val button: SwiftlyButtonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(buttonText),
            style = SwiftlyButtonStyle.Secondary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Short,
            width = SwiftlyButtonWidth.Hug,
            onClick = { onCtaClick(id) },
        )
    }
}
