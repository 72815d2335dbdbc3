/*
 * Renders an address card: a shadowed, bordered, rounded box that shows an address item with one
 * action button below it. SwiftlyAddressCard reads the shadow, background and style from
 * SwiftlyAddressCardViewState. It builds a SwiftlyButtonViewState from that data and hands it to
 * the private Button wrapper, which adds spacing around it. Skeleton mode takes priority over the
 * style. Otherwise the card style decides the button's content, state and enabled flag.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddressitem.SwiftlyAddressItem
import com.caltano.platform.componentlibrary.compose.particle.swiftlyshadow.swiftlyShadow
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.ui.componentCore.SwiftlyAddressCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import unnamed.double

/**
 * Passes the address item state on unchanged to SwiftlyAddressItem.
 */
@Composable
private fun AddressItem(state: SwiftlyAddressItemViewState) {
    SwiftlyAddressItem(state)
}

@Composable
public fun SwiftlyAddressCard(state: SwiftlyAddressCardViewState, modifier: Modifier = Modifier) {
    // The caller's modifier comes first. The fill below uses RectangleShape, so any rounded
    // outline for it has to come from the earlier roundedCorners call. The border reuses the same
    // cornerRadius so its outline matches. Only top padding is set here; the bottom and side
    // spacing come from Button.
    Box(
        modifier = modifier.then(
            Modifier
                .swiftlyShadow(state.shadow)
                .roundedCorners(state.background.cornerRadius.double.dp)
                .border(
                    width = state.background.borderWidth.double.dp,
                    color = state.background.borderColor.toThemeColor(),
                    shape = RoundedCornerShape(state.background.cornerRadius.double.dp),
                )
                .background(
                    color = state.background.backgroundColor.toThemeColor(),
                    shape = RectangleShape,
                )
                .padding(top = SwiftlySpacing.b),
        ),
    ) {
        Column {
            AddressItem(state.addressItemViewState)
            Button(
                when (state.isSkeleton) {
                    // A skeleton card ignores style, content and onButtonClick entirely. It keeps
                    // only the id and the short height.
                    true -> SwiftlyButtonViewState.skeleton(
                        id = state.id,
                        height = SwiftlyButtonHeight.Short,
                    )

                    else -> {
                        SwiftlyButtonViewState(
                            id = state.id,
                            content = when (state.style) {
                                // Only Loading swaps the button content for the icon. For example,
                                // style Loading gives content = icon, state Loading and isEnabled
                                // false.
                                SwiftlyAddressCardStyle.Loading -> state.icon
                                else -> state.buttonContent
                            },
                            style = SwiftlyButtonStyle.Primary,
                            state = when (state.style) {
                                // These when expressions have no else branch, so they must cover
                                // every SwiftlyAddressCardStyle. A newly added style will not
                                // compile until it is mapped here and in isEnabled.
                                SwiftlyAddressCardStyle.Active -> SwiftlyButtonState.Active
                                SwiftlyAddressCardStyle.Inactive -> SwiftlyButtonState.Inactive
                                SwiftlyAddressCardStyle.Failed -> SwiftlyButtonState.Failed
                                SwiftlyAddressCardStyle.Loading -> SwiftlyButtonState.Loading
                            },
                            height = SwiftlyButtonHeight.Short,
                            isEnabled = when (state.style) {
                                // The button is enabled only for Active and Failed.
                                SwiftlyAddressCardStyle.Active,
                                SwiftlyAddressCardStyle.Failed,
                                -> true

                                // Inactive and Loading still receive onButtonClick below. Only
                                // isEnabled = false sets them apart from the enabled styles.
                                SwiftlyAddressCardStyle.Inactive,
                                SwiftlyAddressCardStyle.Loading,
                                -> false
                            },
                            onClick = state.onButtonClick,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Adds padding e at the bottom and on both sides but none on top, because the card's own top
 * padding b and the address item sit above the button.
 */
@Composable
private fun Button(state: SwiftlyButtonViewState) {
    Box(
        modifier = Modifier.padding(
            bottom = SwiftlySpacing.e,
            start = SwiftlySpacing.e,
            end = SwiftlySpacing.e,
        ),
    ) {
        SwiftlyButton(viewState = state)
    }
}
