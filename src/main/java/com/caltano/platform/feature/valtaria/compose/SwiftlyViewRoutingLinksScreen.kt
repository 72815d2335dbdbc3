/*
 * Builds the rows of a lazy list that show routing links, each with a label, an editable link
 * field and two actions. tordaTecItems adds one item per route/view-state pair. The route's name
 * becomes the label, and the view state's text is used as the link. That text goes to ShareButton,
 * which keeps a local flag that decides whether a share sheet is composed, and to an
 * outgoing-arrow icon that hands the link to the supplied AndroidUriHandler when tapped.
 */
package com.caltano.platform.feature.valtaria.compose

import android.content.ActivityNotFoundException
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.unit.dp

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.container.swiftlysharesheet.SwiftlyShareSheet
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * Icon button that opens a share sheet for [url].
 */
@Composable
private fun ShareButton(
    url: String,
) {
    // Survives recomposition but belongs to this button instance, so each row tracks its own share
    // request.
    var showShareSheet by remember { mutableStateOf(false) }
    // Keyed on url, so a new click handler is created only when the link changes; otherwise the
    // same lambda instance is reused across recompositions.
    val onRequestShareSheet = remember(url) {
        {
            showShareSheet = true
        }
    }

    IconButton(onClick = onRequestShareSheet) {
        Icon(
            painter = painter(SemanticIcon.ArrowIn),
            contentDescription = "Share",
            tint = LocalComposeSwiftlyColor.current.additionalSuccess,
        )
    }

    // While the flag is set, the sheet is composed with only the link URI and a fixed image; the
    // label, message and text are left null.
    if (showShareSheet) {
        SwiftlyShareSheet(
            SwiftlyShareSheetViewState.SharedLink(
                label = null,
                copyLinkableUri = url,
                copyLinkableMessage = null,
                sharedLinkImage = SwiftlyImageSource.Semantic(SemanticImage.ShoppingListOnboardingNarrative1),
                sharedLinkText = null,
            ),
            null,
        )
        showShareSheet = false
    }
}

/**
 * One row per routing link: the route name, its link text, a share button and a button that opens the link.
 */
internal fun LazyListScope.tordaTecItems(
    routingLinks: List<Pair<ScreenRoute, SwiftlyTextInputViewState>>,
    uriHandler: AndroidUriHandler,
) {
    // No key is given, so items are identified by their position in routingLinks.
    items(routingLinks) { pathArgument ->
        Column {
            // The label is the route's name followed by a colon, so a route named Home shows
            // "Home:".
            SwiftlyText(
                SwiftlyTextViewState(
                    text = SemanticText.Raw("${pathArgument.first.name}:"),
                    style = SemanticTypography.BodyRegular,
                    color = SemanticColor.TextInputTextColor,
                ),
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = SwiftlySpacing.e),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val textInputViewState = pathArgument.second

                // Weight 1f lets the field take whatever width remains after the share button and
                // the 32dp icon.
                SwiftlyTextInput(
                    viewState = textInputViewState,
                    modifier = Modifier.weight(1f).padding(end = SwiftlySpacing.c).border(
                        width = SwiftlyStroke.b,
                        color = LocalComposeSwiftlyColor.current.layoutStrokes,
                        shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard,
                    ),
                    {},
                )

                // The share target is the text as it was at composition time.
                ShareButton(url = textInputViewState.text)

                Icon(
                    painter = painter(SemanticIcon.ArrowOut),
                    contentDescription = "ArrowOut",
                    modifier = Modifier.size(32.dp).clickable {
                        // Reads the link at tap time rather than capturing it at composition.
                        val url = pathArgument.second.text
                        // A blank link is skipped, and an invalid URI or a missing activity to
                        // handle it is caught and ignored, so the tap then does nothing.
                        if (url.isNotBlank()) {
                            try {
                                uriHandler.openUri(url)
                            } catch (e: IllegalArgumentException) {
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    },
                    tint = LocalComposeSwiftlyColor.current.additionalSuccess,
                )
            }
        }
    }
}
