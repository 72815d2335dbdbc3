/*
 * Models a top bar's trailing slot as a closed set of three variants (icon, text label or share
 * sheet state), each carrying a String-taking tap handler.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
public sealed class TopBarTrailingContent {
    /**
     * Every variant must supply this handler; each shown variant defaults it to a lambda that does
     * nothing.
     */
    public abstract val onTap: (String) -> Unit

    @Serializable
    public data class Icon(
        val icon: SemanticIcon,
        override val onTap: (String) -> Unit = {}
    ) : TopBarTrailingContent()

    @Serializable
    public data class Text(
        val text: String,
        override val onTap: (String) -> Unit = {}
    ) : TopBarTrailingContent()

    public data class ShareSheet(
        public val swiftlyShareSheetViewState: SwiftlyShareSheetViewState,
        override val onTap: (String) -> Unit = {}
    ) : TopBarTrailingContent()
}
