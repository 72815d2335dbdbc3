/*
 * Builds the debug menu's Compose UI: bottom-sheet bodies chosen by a string id, and lazy-list
 * content for the main screen. Three configuration sources (app configuration, feature flags,
 * internal configuration) each pair a MutableConfigurationViewState with its
 * MutableConfigurationViewModel and are drawn by the same helpers. State only flows down into
 * components, and user edits flow back up as intents through the matching view model's onIntent. A
 * nullable piece of state hides its section, and on-screen order follows call order, so moving a
 * call moves that section.
 */
package com.caltano.platform.feature.debugmenu.compose.debugmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselect.SwiftlySelect
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselection.SwiftlySelection
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabs.SwiftlyTabs
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewState
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsIntent
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsViewState
import com.caltano.platform.feature.debugmenu.presentation.DefaultDebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.EnumBottomSheetContent
import com.caltano.platform.feature.debugmenu.presentation.ExternalUrlBottomSheetContent
import com.caltano.platform.feature.debugmenu.presentation.ListBottomSheetContent
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewState
import com.caltano.platform.feature.debugmenu.presentation.SealedClassBottomSheetContent

/**
 * Draws the sheet body for one kind of configuration, given by id, for all three sources one after
 * another. Each helper returns early when its content is null, so only sources whose view state
 * holds content of that kind draw anything.
 */
@Composable
internal fun DebugMenuBottomSheet(
    id: String,
    appConfigurationViewState: MutableConfigurationViewState,
    appConfigurationViewModel: MutableConfigurationViewModel,
    featureFlagsViewState: MutableConfigurationViewState,
    featureFlagsConfigurationViewModel: MutableConfigurationViewModel,
    internalConfigurationViewState: MutableConfigurationViewState,
    internalConfigurationViewModel: MutableConfigurationViewModel,
) {
    // The when has no else branch, so an id that matches none of the four strings draws nothing at
    // all.
    when (id) {
        "list_config_id" -> {
            // Sources are stacked in a fixed order: app configuration, then feature flags, then
            // internal configuration, with each one's edits sent to its own view model.
            ListBottomSheetContent(
                listsBottomSheetContent = appConfigurationViewState.listsBottomSheetContent,
                appConfigurationViewModel
            )
            ListBottomSheetContent(
                listsBottomSheetContent = featureFlagsViewState.listsBottomSheetContent,
                featureFlagsConfigurationViewModel
            )
            ListBottomSheetContent(
                listsBottomSheetContent = internalConfigurationViewState.listsBottomSheetContent,
                internalConfigurationViewModel
            )
        }

        "sealed_class_config_id" -> {
            SealedClassBottomSheetContent(
                appConfigurationViewModel,
                sealedClassBottomSheetContent = appConfigurationViewState.sealedClassBottomSheetContent
            )
            SealedClassBottomSheetContent(
                featureFlagsConfigurationViewModel,
                sealedClassBottomSheetContent = featureFlagsViewState.sealedClassBottomSheetContent
            )
            SealedClassBottomSheetContent(
                internalConfigurationViewModel,
                sealedClassBottomSheetContent = internalConfigurationViewState.sealedClassBottomSheetContent
            )
        }

        "enum_config_id" -> {
            // No view model is passed for enums, so nothing in this branch sends an intent from
            // here.
            EnumBottomSheetContent(
                enumBottomSheetContent = appConfigurationViewState.enumBottomSheetContent
            )
            EnumBottomSheetContent(
                enumBottomSheetContent = featureFlagsViewState.enumBottomSheetContent
            )
            EnumBottomSheetContent(
                enumBottomSheetContent = internalConfigurationViewState.enumBottomSheetContent
            )
        }

        "external_url_config_id" -> {
            ExternalUrlBottomSheetContent(
                externalUrlBottomSheetContent = appConfigurationViewState.externalUrlBottomSheetContent,
                viewModel = appConfigurationViewModel
            )
            ExternalUrlBottomSheetContent(
                externalUrlBottomSheetContent = featureFlagsViewState.externalUrlBottomSheetContent,
                viewModel = featureFlagsConfigurationViewModel
            )
            ExternalUrlBottomSheetContent(
                externalUrlBottomSheetContent = internalConfigurationViewState.externalUrlBottomSheetContent,
                viewModel = internalConfigurationViewModel
            )
        }
    }
}

/**
 * Returns before drawing anything when the content is null. Each entry of enumValues is cast to
 * SwiftlySelectViewState, so an entry of any other type throws ClassCastException during
 * composition. The spacer is drawn only together with the optional confirm button, so no trailing
 * gap is left when the button is absent.
 */
@Composable
private fun EnumBottomSheetContent(
    enumBottomSheetContent: EnumBottomSheetContent?
) {
    enumBottomSheetContent ?: return
    with(enumBottomSheetContent) {
        SwiftlyHeadline(headline)
        enumValues.forEach { selectViewState ->
            SwiftlySelect(selectViewState as SwiftlySelectViewState)
        }
        confirmButton?.let { confirmButton ->
            Spacer(Modifier.height(SwiftlySpacing.c))
            SwiftlyButton(confirmButton)
        }
    }
}

/**
 * Renders a headline, a URL text input, display-type tabs and a confirm button that is always
 * present. Every change to the input sends OnExternalUrlInputChanged to the view model, with the
 * input's id and the new text.
 */
@Composable
private fun ExternalUrlBottomSheetContent(
    externalUrlBottomSheetContent: ExternalUrlBottomSheetContent?,
    viewModel: MutableConfigurationViewModel
) {
    externalUrlBottomSheetContent ?: return
    with(externalUrlBottomSheetContent) {
        SwiftlyHeadline(headline)
        SwiftlyTextInput(
            urlInput,
            Modifier,
            { viewModel.onIntent(MutableConfigurationIntent.OnExternalUrlInputChanged(urlInput.id, it)) }
        )
        SwiftlyTabs(displayType)
        Spacer(Modifier.height(SwiftlySpacing.c))
        SwiftlyButton(confirmButton)
    }
}

/**
 * Renders the headline, one text input and the confirm button for a list configuration, and draws
 * nothing when the content is null.
 */
@Composable
private fun ListBottomSheetContent(
    listsBottomSheetContent: ListBottomSheetContent?,
    viewModel: MutableConfigurationViewModel
) {
    listsBottomSheetContent ?: return
    with(listsBottomSheetContent) {
        SwiftlyHeadline(headline)
        // Unlike the other input intents in this file, OnListConfigInputChanged carries only the
        // new text and no id.
        SwiftlyTextInput(valueInput, Modifier, { viewModel.onIntent(MutableConfigurationIntent.OnListConfigInputChanged(it)) })
        Spacer(Modifier.height(SwiftlySpacing.c))
        SwiftlyButton(confirmButton)
    }
}


/**
 * Shows each sealed-class instance as a selection labelled with its name. The instance's
 * properties follow it as text inputs, indented by start padding so they read as belonging to that
 * instance.
 */
@Composable
private fun SealedClassBottomSheetContent(
    viewModel: MutableConfigurationViewModel,
    sealedClassBottomSheetContent: SealedClassBottomSheetContent?
) {
    sealedClassBottomSheetContent ?: return
    with(sealedClassBottomSheetContent) {
        SwiftlyHeadline(headline)
        instances.forEach { sealedClassInstance ->
            SwiftlySelection(sealedClassInstance.name)
            sealedClassInstance.properties.forEach { inputViewState ->
                SwiftlyTextInput(
                    inputViewState,
                    Modifier.padding(start = SwiftlySpacing.e),
                    { viewModel.onIntent(MutableConfigurationIntent.OnSealedClassPropertyInputChange(inputViewState.id, it)) }
                )
            }
        }
        Spacer(Modifier.height(SwiftlySpacing.c))
        SwiftlyButton(confirmButton)
    }
}

/**
 * This is an extension on LazyListScope rather than a composable, so it only registers lazy items.
 * Their order on screen is top tabs, then the app configuration, feature flag and internal
 * configuration sections, then whichever debug tools have non-null state.
 */
internal fun LazyListScope.debugMenuScreenContent(
    viewModel: DebugMenuViewModel,
    viewState: DebugMenuViewState,
    appConfigurationViewState: MutableConfigurationViewState,
    featureFlagsViewState: MutableConfigurationViewState,
    internalConfigurationViewState: MutableConfigurationViewState,
    debugToolsViewState: DebugToolsViewState,
) {
    item {
        SwiftlyTabs(viewState.topTabsViewState)
    }

    // Precondition: the view model must be a DefaultDebugMenuViewModel. Any other implementation
    // makes this cast throw ClassCastException, because the child view models are read from that
    // class.
    val defaultViewModel = viewModel as DefaultDebugMenuViewModel
    mutableConfigs(defaultViewModel.appConfigurationViewModel, appConfigurationViewState)
    mutableConfigs(defaultViewModel.featureFlagsViewModel, featureFlagsViewState)
    mutableConfigs(defaultViewModel.internalConfigurationViewModel, internalConfigurationViewState)
    val debugToolsViewModel = defaultViewModel.debugToolsViewModel
    // Each debug tool is added as its own lazy item only when its state is non-null, so a missing
    // value removes that item from the list and adds no empty slot.
    with(debugToolsViewState) {
        environmentSwitcher?.let {
            item {
                SwiftlyTabs(it)
                Spacer(Modifier.height(SwiftlySpacing.c))
            }
        }
        // Clicking the label copies the raw token to the clipboard as a plain AnnotatedString.
        accessToken?.let { token ->
            item {
                // Composition locals can only be read inside composable code. They are read here,
                // inside the item lambda, because the enclosing LazyListScope function is not
                // composable.
                val clipboardManager = LocalClipboardManager.current
                val color = LocalComposeSwiftlyColor.current
                val style = SwiftlyTextStyle(
                    SwiftlyTypography.BodyRegular,
                    color.layoutOnSurface
                )

                // This copy row is the only one that builds an explicit text style, from
                // BodyRegular and the layoutOnSurface color. The other copy rows pass no style
                // argument.
                SwiftlyText(
                    copyAccessTokenLabel,
                    Modifier.padding(
                        start = SwiftlySpacing.c,
                        end = SwiftlySpacing.c,
                        top = SwiftlySpacing.e,
                        bottom = SwiftlySpacing.c
                    ).clickable(onClick = { clipboardManager.setText(AnnotatedString(token)) }),
                    style
                )
            }
        }
        // The row appears only when both the id and its label state are non-null. A missing label
        // hides the row even when the id is present.
        airshipId?.let { id ->
            copyAirshipIdTextViewState?.let {
                item {
                    val clipboardManager = LocalClipboardManager.current
                    SwiftlyText(
                        it,
                        Modifier.padding(
                            start = SwiftlySpacing.c,
                            end = SwiftlySpacing.c,
                            top = SwiftlySpacing.e,
                            bottom = SwiftlySpacing.c
                        ).clickable(onClick = { clipboardManager.setText(AnnotatedString(id)) })
                    )
                }
            }
        }
        // As with the id row, the JSON is copied only when both the JSON and its label state
        // exist.
        appConfigurationJson?.let { json ->
            copyAppConfigurationTextViewState?.let {
                item {
                    val clipboardManager = LocalClipboardManager.current
                    SwiftlyText(
                        it,
                        Modifier.padding(
                            start = SwiftlySpacing.c,
                            end = SwiftlySpacing.c,
                            top = SwiftlySpacing.c,
                            bottom = SwiftlySpacing.e
                        ).clickable(onClick = { clipboardManager.setText(AnnotatedString(json)) })
                    )
                }
            }
        }
        // No click lambda is passed to this button or to the next two buttons. Only the crash
        // button below wires a click to a view model intent in this function.
        valtaRiaButtonViewState?.let {
            item {
                SwiftlyButton(
                    it,
                    Modifier.padding(horizontal = SwiftlySpacing.d),
                )
                Spacer(Modifier.height(SwiftlySpacing.c))
            }
        }
        componentLibSamplesButtonViewState?.let {
            item {
                SwiftlyButton(
                    it,
                    Modifier.padding(horizontal = SwiftlySpacing.d),
                )
                Spacer(Modifier.height(SwiftlySpacing.c))
            }
        }
        tokenOverrideButtonViewState?.let {
            item {
                SwiftlyButton(
                    it,
                    Modifier.padding(horizontal = SwiftlySpacing.d),
                )
                Spacer(Modifier.height(SwiftlySpacing.c))
            }
        }
        // Clicking this button sends OnCrashApp to the debug tools view model taken from the cast
        // above.
        crashAppButtonViewState?.let {
            item {
                SwiftlyButton(
                    it,
                    Modifier.padding(horizontal = SwiftlySpacing.d),
                    { debugToolsViewModel.onIntent(DebugToolsIntent.OnCrashApp) }
                )
                Spacer(Modifier.height(SwiftlySpacing.c))
            }
        }
    }
}

/**
 * Adds one lazy item per entry, grouped by kind in a fixed order: toggles, text inputs, external
 * URLs, enums, lists of enums, sealed classes and lists. An empty collection adds no items. The
 * text inputs are the only entries here that send intents directly. Every other kind is drawn as a
 * SwiftlyRow from its own view state.
 */
internal fun LazyListScope.mutableConfigs(
    mutableConfigurationViewModel: MutableConfigurationViewModel,
    mutableConfigurationViewState: MutableConfigurationViewState
) {
    mutableConfigurationViewState.mutableConfigsToggles.forEach { switchViewState ->
        item {
            SwiftlyRow(switchViewState)
        }
    }
    mutableConfigurationViewState.mutableConfigsInputs.forEach { mutableConfigsInput ->
        item {
            // Each edit sends OnInputChange with the input's id and the new text, so the view
            // model can tell which configuration value changed.
            SwiftlyTextInput(
                mutableConfigsInput,
                Modifier,
                { mutableConfigurationViewModel.onIntent(MutableConfigurationIntent.OnInputChange(mutableConfigsInput.id, it)) }
            )
        }
    }
    mutableConfigurationViewState.mutableExternalUrls.forEach { externalUrlViewState ->
        item {
            SwiftlyRow(externalUrlViewState)
        }
    }
    mutableConfigurationViewState.mutableConfigsEnums.forEach { mutableConfigsEnum ->
        item {
            SwiftlyRow(mutableConfigsEnum)
        }
    }
    mutableConfigurationViewState.mutableConfigsListOfEnums.forEach {
        item {
            SwiftlyRow(it)
        }
    }
    mutableConfigurationViewState.mutableConfigsSealedClasses.forEach { sealedClass ->
        item {
            SwiftlyRow(sealedClass)
        }
    }
    mutableConfigurationViewState.mutableConfigsLists.forEach { listOfBasics ->
        item {
            SwiftlyRow(listOfBasics)
        }
    }
}
