/*
 * Models a scan screen as one of two serializable states, a permission request or a flashlight
 * toggle, sharing an id, description and simple headline.
 */
package com.caltano.platform.ui.componentCore.scan

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyScanViewState: ViewState {

    /**
     * Every subclass overrides these, so code holding the base type can show them without checking
     * the variant.
     */
    abstract override val id: String
    abstract val descriptionText: String
    abstract val swiftlyHeadlineViewState: SwiftlyHeadlineViewState.Simple

    /**
     * Keeps the permission action as a function value beside the button state; nothing here calls
     * it.
     */
    @Serializable
    data class Request(
        override val id: String = "",
        override val descriptionText: String,
        override val swiftlyHeadlineViewState: SwiftlyHeadlineViewState.Simple,
        val swiftlyButtonViewState: SwiftlyButtonViewState,
        @Polymorphic
        val requestPermission: () -> Unit

    ): SwiftlyScanViewState()

    /**
     * Replaces Request's button and callback with a toggle row state.
     */
    @Serializable
    data class Flashlight(
        override val id: String = "",
        override val descriptionText: String,
        override val swiftlyHeadlineViewState: SwiftlyHeadlineViewState.Simple,
        val flashlightToggleViewState: SwiftlyRowViewState.WithToggle
    ): SwiftlyScanViewState()

}
