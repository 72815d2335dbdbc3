/*
 * Builds a Compose screen for making and testing links from settings that are edited on the screen
 * itself. The top-level screen remembers the generated link text, its own copy of the view model's
 * settings and an expanded flag for each of two dropdown menus. It hands those same MutableState
 * objects to the menus, the text-input item and the buttons object, so a change made by one shows
 * in the others on the next recomposition. Only file loading and the "View All RoutingLinks"
 * request leave the screen, as intents through onIntent; the loaded file content comes back in the
 * view state, where it is shown at the bottom and copied by "Copy Content". Both menus use one
 * layout: a chevron row sets a flag that opens a dropdown placed in the same Box.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.feature.valtaria.ValtaRiaIntent
import com.caltano.platform.feature.valtaria.ValtaRiaViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState

/**
 * The link tester: the link type and screen route menus, the generate/copy/open row for the
 * generated link, the link files' buttons and content, and "View All RoutingLinks".
 */
@Composable
fun SwiftlyValtaRiaScreen(viewState: ValtaRiaViewState, onIntent: (ValtaRiaIntent) -> Unit) {
    val primaryColor = LocalComposeSwiftlyColor.current

    // The accent surface is painted over the whole screen, and the dropdowns below reuse that
    // colour so they match it.
    val baseModifier =
        Modifier.fillMaxSize()
            .background(primaryColor.accentsPrimarySurface, RectangleShape)

    Column(
        modifier = baseModifier, horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The generated link; the menus clear it and "Generate Link" fills it from the settings.
        val typedUniversalLink = remember { mutableStateOf("") }
        // The settings start from the view model's and are then edited here by the two menus.
        val generatedLinkSettings = remember { mutableStateOf(viewState.tordaTecSettingsState) }

        // Each menu gets its own flag, so opening one dropdown leaves the other closed.
        val isGeneratedLinkMenuExpanded = remember { mutableStateOf(false) }
        val isCustomLinkMenuExpanded = remember { mutableStateOf(false) }

        val clipboardManager = LocalClipboardManager.current
        val uriHandler = LocalUriHandler.current
        // Keyed on the clipboard and URI handler only, so the buttons object is rebuilt just when
        // those locals change; the MutableState objects it receives are themselves remembered and
        // stay the same.
        val buttons = remember(clipboardManager, uriHandler) {
            TordaTecButtonsContent(clipboardManager, uriHandler, typedUniversalLink, generatedLinkSettings)
        }

        LazyColumn(
            modifier = Modifier
                .padding(SwiftlySpacing.medium)
                .fillMaxHeight(),
            content = {
                item {
                    // The menu receives the settings and the link state as MutableState, so it can
                    // write to the same values that the rest of the screen reads.
                    LinkTypesMenu(
                        generatedLinkSettings,
                        isGeneratedLinkMenuExpanded,
                        typedUniversalLink
                    )
                }
                item {
                    ScreenRouteMenu(
                        generatedLinkSettings,
                        isCustomLinkMenuExpanded,
                        typedUniversalLink
                    )
                }
                item {
                    // The app short name that the chosen link type's links are built with.
                    when (val linkType = generatedLinkSettings.value.linkType) {
                        is LinkType.AppLink -> with(AppLinkTextInputItem(generatedLinkSettings, linkType)) { invoke() }
                        is LinkType.DeepLink -> with(DeepLinkTextInputItem(linkType, generatedLinkSettings)) { invoke() }
                        is LinkType.OneLink -> Unit
                    }
                }
                item {
                    // The buttons object is used as the receiver of invoke, so it draws with the
                    // clipboard, URI handler and states it was built with.
                    with(buttons) { invoke() }
                    // The link that "Generate Link" made, which "Copy Link" and "Open Link" use.
                    SwiftlyText(
                        text = typedUniversalLink.value,
                        style = SwiftlyTextStyle(SwiftlyTypography.BodyRegular, primaryColor.layoutOnSurface),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                item {
                    // The locally edited settings supply the file URLs, while the content to show
                    // and copy comes from the view model's state, which is only changed through
                    // the LoadFileContent intent.
                    UniversalLinkFileContent(
                        generatedLinkSettings.value,
                        clipboardManager,
                        onIntent,
                        viewState.tordaTecSettingsState.fileContent
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(SwiftlySpacing.small))
                    SwiftlyButton(
                        SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text("View All RoutingLinks"),
                            style = SwiftlyButtonStyle.Primary,
                            state = SwiftlyButtonState.Active,
                            height = SwiftlyButtonHeight.Tall
                        ),
                        Modifier.fillMaxWidth()
                    ) {
                        // The base URL comes from the screen's own settings copy, so edits made in
                        // the menus on this screen are what the request uses, not the view model's
                        // original value.
                        onIntent(ValtaRiaIntent.OnGenerateAllLinksTapped(generatedLinkSettings.value.baseUrl))
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(SwiftlySpacing.small))
                    // The same fileContent that "Copy Content" puts on the clipboard; an empty
                    // string renders as empty text.
                    SwiftlyText(
                        text = viewState.tordaTecSettingsState.fileContent,
                        style = SwiftlyTextStyle(SwiftlyTypography.BodyRegular, primaryColor.layoutOnSurface),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        )
    }
}

/**
 * Draws a row of three equal-width buttons: two request a file's content by URL and the third
 * copies the content already loaded.
 */
@Composable
fun UniversalLinkFileContent(
    state: TordaTecSettingsState,
    clipboardManager: ClipboardManager,
    onIntent: (ValtaRiaIntent) -> Unit,
    fileContent: String
) {
    Spacer(modifier = Modifier.height(SwiftlySpacing.small))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 0.33f on each button they split the row equally; the end padding here and
        // the start padding on the last button put gaps on both sides of the middle button.
        SwiftlyButton(
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Assetlinks"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            ),
            Modifier.padding(end = SwiftlySpacing.small).weight(0.33f)
        ) {
            // Sends the AppLink file URL from the given settings; the result is not returned here
            // but comes back as fileContent in a later view state.
            onIntent(ValtaRiaIntent.LoadFileContent(state.appLinkFileUrl))
        }
        SwiftlyButton(
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Association File"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            ),
            Modifier.weight(0.33f)
        ) {
            onIntent(ValtaRiaIntent.LoadFileContent(state.universalLinkFileUrl))
        }
        SwiftlyButton(
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Copy Content"),
                style = SwiftlyButtonStyle.Secondary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            ),
            Modifier.padding(start = SwiftlySpacing.small).weight(0.33f)
        ) {
            // Copies the fileContent captured at the last recomposition, so before any file is
            // loaded it copies whatever the view state held then.
            clipboardManager.setText(AnnotatedString(fileContent))
        }
    }
}

/**
 * The link type selector: the row's label shows the current type, and tapping it opens a dropdown
 * filled by LinkTypesMenuContent.
 */
@Composable
internal fun LinkTypesMenu(
    settingsState: MutableState<TordaTecSettingsState>,
    isMenuExpanded: MutableState<Boolean>,
    typedUniversalLink: MutableState<String>
) {
    val primaryColor = LocalComposeSwiftlyColor.current
    Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
    // wrapContentSize(Alignment.TopStart) keeps the Box's content at its top-left, and the
    // DropdownMenu is placed relative to this Box.
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().wrapContentSize(Alignment.TopStart)
    ) {
        // A when used as an expression must cover every case, so adding a LinkType subtype stops
        // this from compiling until a title is added for it.
        val title = when (settingsState.value.linkType) {
            is LinkType.AppLink -> "Link Type: AppLink"
            is LinkType.DeepLink -> "Link Type: DeepLink"
            is LinkType.OneLink -> "Link Type: OneLink"
        }
        // Tapping only sets the flag to true; closing is left to the dismiss callback or to the
        // menu content, which receives the same flag.
        SwiftlyRow(
            SwiftlyRowViewState.WithChevron(
                labelText = title,
                showDivider = false,
                tapAction = { isMenuExpanded.value = true }
            )
        )
        // The menu's size is fixed at 240 by 300 dp whatever its content; tapping outside it calls
        // onDismissRequest, which clears the flag.
        DropdownMenu(
            expanded = isMenuExpanded.value,
            onDismissRequest = { isMenuExpanded.value = false },
            modifier = Modifier.size(240.dp, 300.dp)
                .background(
                    color = primaryColor.accentsPrimarySurface,
                    shape = RectangleShape
                )
        ) {
            // The content object gets the expanded flag, the settings and the link state, and
            // draws with itself as the receiver of invoke.
            with(LinkTypesMenuContent(isMenuExpanded, settingsState, typedUniversalLink)) { invoke() }
        }
    }
}

/**
 * Built the same way as LinkTypesMenu, with a larger top spacer and a label taken from the current
 * screen route.
 */
@Composable
internal fun ScreenRouteMenu(
    settingsState: MutableState<TordaTecSettingsState>,
    isMenuExpanded: MutableState<Boolean>,
    typedUniversalLink: MutableState<String>
) {
    val primaryColor = LocalComposeSwiftlyColor.current
    Spacer(modifier = Modifier.height(SwiftlySpacing.large))
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().wrapContentSize(Alignment.TopStart)
    ) {
        // The label reads the route's name from the settings, so it changes as soon as the shared
        // settings state is replaced.
        val title = "Screen Route: ${settingsState.value.screenRoute.name}"
        SwiftlyRow(
            SwiftlyRowViewState.WithChevron(
                labelText = title,
                showDivider = false,
                tapAction = { isMenuExpanded.value = true }
            )
        )
        DropdownMenu(
            expanded = isMenuExpanded.value,
            onDismissRequest = { isMenuExpanded.value = false },
            modifier = Modifier.size(240.dp, 300.dp)
                .background(
                    color = primaryColor.accentsPrimarySurface,
                    shape = RectangleShape
                )
        ) {
            // ScreenRouteMenuContent receives the same three states as the link type content, so a
            // choice made here is written into the shared settings.
            with(ScreenRouteMenuContent(isMenuExpanded, settingsState, typedUniversalLink)) { invoke() }
        }
    }
}
