/*
 * Draws a single-line search field in one of two looks, picked by the view state's style.
 * SwiftlySearchBar owns three pieces of state: the edited TextFieldValue, the last caret offset
 * and the focus flag. It shares them with whichever private variant it draws. Text from the view
 * state reaches the field through a LaunchedEffect keyed on that text, and user edits return
 * through onValueChange, which updates the shared state and reports new text to onValueChanged. In
 * both variants, the IME search action clears focus, hides the keyboard and then calls onSearch,
 * and the close icon empties the local value before calling onClearTextIconClicked.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.atom.text.createTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.clickableWithRipple
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SearchBarStyle
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.util.testTag.TestTag

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Outlined variant with horizontal and bottom padding and a search icon on the left. The trailing
 * slot shows the close icon when the field is focused or the view state's text is non-empty.
 * Otherwise it shows the scan icon if scanning is enabled, and otherwise nothing. For example, if
 * the field is unfocused, the text is empty and isScanEnabled is true, the scan icon appears.
 */
@Composable
private fun DefaultSearchBar(
    modifier: Modifier,
    valueState: MutableState<TextFieldValue>,
    cursorState: MutableIntState,
    focusState: MutableState<Boolean>,
    viewState: SwiftlySearchBarViewState,
) {
    // The keyboard controller can be null, which is why the search action hides the keyboard
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Reports presses on the text field to the view state
    val interactionSource = remember {
        // Wraps its own shared flow so that presses can be observed without extra collection.
        // remember keeps this one instance across recompositions, so the text field's collectors
        // stay attached to the same flow.
        object : MutableInteractionSource {
            /**
             * With spare buffer slots and DROP_OLDEST, emit never suspends and tryEmit always
             * succeeds: once the buffer is full, the oldest interaction is dropped.
             */
            override val interactions = MutableSharedFlow<Interaction>(
                extraBufferCapacity = 16,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
            /**
             * Only a Release calls onTextFieldPressed, so a press that is cancelled does not
             * count. The callback runs before the interaction is forwarded to the text field.
             */
            override suspend fun emit(interaction: Interaction) {
                if (interaction is PressInteraction.Release) {
                    viewState.onTextFieldPressed()
                }
                interactions.emit(interaction)
            }

            /**
             * Interactions sent through tryEmit skip the press check and never reach
             * onTextFieldPressed.
             */
            override fun tryEmit(interaction: Interaction): Boolean {
                return interactions.tryEmit(interaction)
            }
        }
    }
    // The focus listener writes focusState, which the trailing icon reads when choosing between
    // close and scan. Because clickable comes after padding, its touch area is the padded-inside
    // region.
    val searchFieldModifier = modifier
        .onFocusChanged { focusState.value = it.isFocused }
        .fillMaxWidth(fraction = 1f)
        .padding(
            start = SwiftlySpacing.horizontalPadding,
            end = SwiftlySpacing.horizontalPadding,
            bottom = SwiftlySpacing.bottomPadding
        )
        .clickable { viewState.onTextFieldPressed() }

    // The field is enabled unless the view state marks it disabled.
    OutlinedTextField(
        modifier = searchFieldModifier,
        enabled = !viewState.textFieldIsDisabled,
        value = valueState.value,
        textStyle = createTextStyle(
            LocalComposeSwiftlyColor.current.layoutOnSurface,
            SwiftlyTypography.BodyRegular,
        ),
        placeholder = {
            SwiftlyText(
                viewState.hint,
                Modifier.testTag(TestTag.SwiftlySearchBarPlaceHolderText),
                SwiftlyTextStyle(
                    SwiftlyTypography.BodyRegular,
                    LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                ),
            )
        },
        leadingIcon = {
            Icon(
                painter = painter(SemanticIcon.Search),
                contentDescription = "Search",
                modifier = Modifier
                    .clickableWithRipple(viewState.onLeadingIconClicked != null, false) {
                        // This click is enabled only when a handler exists. The handler gets the
                        // view state's text, not the local field value.
                        viewState.onLeadingIconClicked?.invoke(viewState.text)
                    }
                    .testTag(TestTag.SwiftlySearchBarLeadingIcon),
                tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
            )
        },
        trailingIcon = {
            if (focusState.value || viewState.text.isNotEmpty()) {
                // Clearing resets the local value to empty with the caret at 0 but leaves
                // cursorState as it was. The clear callback gets the view state's text, which this
                // lambda does not change.
                val trailingIconModifier = Modifier
                    .clickableWithRipple {
                        valueState.value = TextFieldValue("")
                        viewState.onClearTextIconClicked?.invoke(viewState.text)
                    }
                    .testTag(TestTag.SwiftlySearchBarTrailingIcon)

                Icon(
                    painter = painter(SemanticIcon.Close),
                    contentDescription = "Close",
                    modifier = trailingIconModifier,
                    tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                )
            } else if (viewState.isScanEnabled) {
                // The scan icon appears only when the close icon is hidden.
                Icon(
                    painter = painter(SemanticIcon.Scan),
                    contentDescription = "Scan",
                    modifier = Modifier
                        .clickableWithRipple { viewState.onScanPressed() }
                        .testTag(TestTag.SwiftlySearchBarScanIcon),
                    tint = LocalComposeSwiftlyColor.current.accentsPrimary
                )
            }
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = LocalComposeSwiftlyColor.current.layoutOnSurface,
            backgroundColor = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
            cursorColor = LocalComposeSwiftlyColor.current.layoutOnSurface,
            focusedBorderColor = LocalComposeSwiftlyColor.current.accentsPrimary,
            unfocusedBorderColor = LocalComposeSwiftlyColor.current.layoutStrokes,
            leadingIconColor = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
        ),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                focusManager.clearFocus()
                keyboardController?.hide()
                viewState.onSearch(valueState.value.text)
            },
        ),
        interactionSource = interactionSource,
        onValueChange = remember(valueState, cursorState, viewState) {
            { updatedText: TextFieldValue ->
                if (updatedText.selection != valueState.value.selection) {
                    // Only the selection end is kept. For a selection from 1 to 4, cursorState
                    // becomes 4.
                    cursorState.value = updatedText.selection.end
                }

                if (updatedText.text != valueState.value.text) {
                    // On a text change the stored value gets a collapsed caret at the recorded
                    // offset, never a range. For example, typing "x" at the end of "ab" moves the
                    // selection from 2 to 3, so this stores "abx" with TextRange(3).
                    valueState.value = updatedText.copy(selection = TextRange(cursorState.value))
                    // onValueChanged fires once per text change, with the raw edited text.
                    // Selection-only changes never reach it.
                    viewState.onValueChanged(updatedText.text)
                } else {
                    // A change that only moves the selection or composition is stored as it is and
                    // triggers no callback.
                    valueState.value = updatedText
                }
            }
        }
    )
}

/**
 * Public entry point. It creates the state that both variants share, then hands it to the variant
 * that matches state.style.
 */
@Composable
fun SwiftlySearchBar(
    state: SwiftlySearchBarViewState,
    modifier: Modifier = Modifier
) {
    // Focus is plain remembered state, so it is false again after the activity is recreated.
    val focusState = remember { mutableStateOf(false) }
    // TextFieldValue.Saver keeps the text and selection across recreation. state.text seeds the
    // value only on first composition, and the effect below handles later changes.
    val valueState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(value = TextFieldValue((state.text)))
    }
    // The caret starts at the end of the initial text. For "milk" it starts at 4.
    val cursorState = rememberSaveable { mutableIntStateOf(state.text.length) }

    // Runs on first composition and again whenever state.text changes. When the field already
    // shows that text, as after the echo of the user's own edit through onValueChanged, it does
    // nothing and so keeps the user's selection.
    LaunchedEffect(state.text) {
        if (valueState.value.text != state.text) {
            // Text that changes from outside replaces the field's value and places a collapsed
            // caret at the recorded offset. For example, going from "ab" to "abc" with cursorState
            // at 2 leaves the caret at 2.
            valueState.value = TextFieldValue(
                text = state.text,
                selection = TextRange(cursorState.intValue)
            )
        }
    }

    // The two branches also set different test tags, so a test can tell which variant was drawn.
    when (state.style) {
        SearchBarStyle.Default -> DefaultSearchBar(
            modifier = modifier.then(Modifier.testTag(TestTag.SwiftlySearchBarDefault)),
            valueState = valueState,
            cursorState = cursorState,
            focusState = focusState,
            viewState = state
        )
        SearchBarStyle.TopBar -> TopBarSearchBar(
            modifier = modifier.then(Modifier.testTag(TestTag.SwiftlySearchBarTopBar)),
            valueState = valueState,
            cursorState = cursorState,
            focusState = focusState,
            viewState = state
        )
    }
}

/**
 * Filled top-bar variant with a back arrow and no padding. It has no custom interaction source, so
 * only its clickable modifier reports presses, and its close icon is always shown whatever the
 * focus or text.
 */
@Composable
private fun TopBarSearchBar(
    modifier: Modifier,
    valueState: MutableState<TextFieldValue>,
    cursorState: MutableIntState,
    focusState: MutableState<Boolean>,
    viewState: SwiftlySearchBarViewState,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val searchFieldModifier = modifier
        .onFocusChanged { focusState.value = it.isFocused }
        .fillMaxWidth(fraction = 1f)
        .clickable { viewState.onTextFieldPressed() }

    // The indicator line has the strokes color whether the field is focused or not, so focus does
    // not change its look.
    TextField(
        modifier = searchFieldModifier,
        enabled = !viewState.textFieldIsDisabled,
        value = valueState.value,
        textStyle = createTextStyle(
            LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar,
            SwiftlyTypography.TitleLargeRegular,
        ),
        placeholder = {
            SwiftlyText(
                viewState.hint,
                Modifier,
                SwiftlyTextStyle(
                    SwiftlyTypography.TitleLargeRegular,
                    LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                ),
            )
        },
        leadingIcon = {
            Icon(
                painter = painter(SemanticIcon.ArrowBack),
                contentDescription = "Search",
                modifier = Modifier
                    .testTag(TestTag.SwiftlySearchBarLeadingIcon)
                    .clickableWithRipple(viewState.onLeadingIconClicked != null, false) {
                        // As in the default variant, the leading click is enabled only when a
                        // handler exists, and the handler gets the view state's text.
                        viewState.onLeadingIconClicked?.invoke(viewState.text)
                    },
                tint = LocalComposeSwiftlyColor.current.topNavBarActionOnTopNavBar
            )
        },
        trailingIcon = {
            Icon(
                painter = painter(SemanticIcon.Close),
                contentDescription = "Close",
                modifier = Modifier
                    .testTag(TestTag.SwiftlySearchBarTrailingIcon)
                    .clickableWithRipple {
                        // Empties the local value with the caret at 0. cursorState and the view
                        // state's text stay as they were until later edits or state changes.
                        valueState.value = TextFieldValue("")
                        viewState.onClearTextIconClicked?.invoke(viewState.text)
                    },
                tint = LocalComposeSwiftlyColor.current.topNavBarActionOnTopNavBar
            )
        },
        colors = TextFieldDefaults.textFieldColors(
            textColor = LocalComposeSwiftlyColor.current.layoutOnSurface,
            backgroundColor = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
            cursorColor = LocalComposeSwiftlyColor.current.layoutOnSurface,
            focusedIndicatorColor = LocalComposeSwiftlyColor.current.layoutStrokes,
            unfocusedIndicatorColor = LocalComposeSwiftlyColor.current.layoutStrokes,
            leadingIconColor = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
        ),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                focusManager.clearFocus()
                keyboardController?.hide()
                viewState.onSearch(valueState.value.text)
            },
        ),
        onValueChange = remember(viewState, cursorState, valueState) {
            { updatedText: TextFieldValue ->
                if (updatedText.selection != valueState.value.selection) {
                    // Same caret tracking as the default variant: only the selection end is
                    // recorded.
                    cursorState.value = updatedText.selection.end
                }

                if (updatedText.text != valueState.value.text) {
                    // As in the default variant, a text edit stores a collapsed caret at the
                    // recorded offset and then reports the raw edited text.
                    valueState.value = updatedText.copy(selection = TextRange(cursorState.value))
                    viewState.onValueChanged(updatedText.text)
                } else {
                    // A change that only moves the selection is stored without calling
                    // onValueChanged.
                    valueState.value = updatedText
                }
            }
        }
    )
}
