/*
 * Renders a catalogue of SwiftlyTopBar variants, with one call for each combination of view state,
 * so the variants can be compared side by side. TopBarSampleContent wraps the calls in no layout
 * of its own. The seven bars are therefore emitted in call order into whatever layout its caller
 * provides. Each bar gets a state object built inline, and nothing is remembered or shared between
 * the calls.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar.SwiftlyTopBar
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent

@Composable
internal fun TopBarSampleContent() {
    // This is the only sample that uses the WithLogo state: a standard logo takes the place of a
    // title, with one inbox-notification icon trailing.
    SwiftlyTopBar(state = SwiftlyTopBarViewState.WithLogo(logo = SwiftlyLogoViewState(logoType = SwiftlyLogoType.Standard), trailingContent = listOf(TopBarTrailingContent.Icon(SemanticIcon.InboxNotification))))
    // This is the baseline Simple state, with only a title; every other parameter keeps its
    // default.
    SwiftlyTopBar(
        state = SwiftlyTopBarViewState.Simple(
            title = "Only Title",
        ),
    )
    SwiftlyTopBar(
        state = SwiftlyTopBarViewState.Simple(
            title = "Title",
            trailingContent = listOf(TopBarTrailingContent.Icon(SemanticIcon.InboxNotification)),
        ),
    )
    // This matches the previous bar but uses a text action instead of an icon, so the two trailing
    // kinds can be compared.
    SwiftlyTopBar(
        state = SwiftlyTopBarViewState.Simple(
            title = "Title",
            trailingContent = listOf(TopBarTrailingContent.Text("Skip")),
        ),
    )
    SwiftlyTopBar(
        state = SwiftlyTopBarViewState.Simple(
            title = "Title",
            showBackButton = true,
            trailingContent = listOf(TopBarTrailingContent.Icon(SemanticIcon.InboxNotification)),
        ),
    )
    // Two trailing kinds are mixed in one list here; the share sheet entry carries its own
    // SharedImage state with a preview title and an image source.
    SwiftlyTopBar(
        state = SwiftlyTopBarViewState.Simple(
            title = "Title",
            showBackButton = true,
            trailingContent = listOf(
                TopBarTrailingContent.Icon(SemanticIcon.InboxNotification),
                TopBarTrailingContent.ShareSheet(
                    swiftlyShareSheetViewState = SwiftlyShareSheetViewState.SharedImage(
                        previewTitle = "Text",
                        image = SwiftlyImageSource.Remote(""),
                    ),
                ),
            ),
        ),
    )
    SwiftlyTopBar(
        state = SwiftlyTopBarViewState.Simple(
            title = "Title",
            showBackButton = true,
            trailingContent = listOf(
                TopBarTrailingContent.Icon(SemanticIcon.InboxNotification),
                TopBarTrailingContent.Text("Text"),
            ),
        ),
    )
}
