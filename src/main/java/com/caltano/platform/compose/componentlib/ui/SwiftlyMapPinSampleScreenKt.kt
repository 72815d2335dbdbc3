/*
 * Shows a full-screen scrolling list of four sample map pins, each drawn as its id in body text,
 * then the pin itself, then a vertical gap. The screen content only feeds the list with item
 * lambdas held in an object, so each lambda is built once rather than on every recomposition. All
 * four items share one shape and read their padding and spacing from SwiftlySpacing, so changing a
 * spacing value there changes every item alike.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.swiftlymappin.SwiftlyMapPin
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.FakeMapPinViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * Content of the Swiftly MapPin sample screen: each fake map pin is shown with its label above it.
 */
internal val swiftlyMapPinSampleContent: @Composable () -> Unit = {
    LazyColumn(Modifier.fillMaxSize()) {
        // Items are added without keys, so the list tells them apart only by position, and their
        // on-screen order is the order of these calls.
        item(content = SwiftlyMapPinSampleScreenComposables.firstPinItem)
        item(content = SwiftlyMapPinSampleScreenComposables.secondPinItem)
        item(content = SwiftlyMapPinSampleScreenComposables.thirdPinItem)
        item(content = SwiftlyMapPinSampleScreenComposables.fourthPinItem)
    }
}

/**
 * The map pin sample list's items, created once: each shows one fake pin with its label above it
 * and a spacer after it.
 */
object SwiftlyMapPinSampleScreenComposables {
    @JvmField
    val firstPinItem: @Composable LazyItemScope.() -> Unit = {
        val pin = FakeMapPinViewState.first
        SwiftlyText(
            SwiftlyTextViewState(
                text = pin.id,
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            Modifier.padding(start = SwiftlySpacing.textStartPadding),
        )
        SwiftlyMapPin(pin, Modifier.padding(SwiftlySpacing.pinPadding))
        Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
    }

    /**
     * Same layout as firstPinItem; only the pin read from FakeMapPinViewState differs.
     */
    @JvmField
    val secondPinItem: @Composable LazyItemScope.() -> Unit = {
        val pin = FakeMapPinViewState.second
        SwiftlyText(
            SwiftlyTextViewState(
                text = pin.id,
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            Modifier.padding(start = SwiftlySpacing.textStartPadding),
        )
        SwiftlyMapPin(pin, Modifier.padding(SwiftlySpacing.pinPadding))
        Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
    }

    /**
     * Same layout as firstPinItem, built from FakeMapPinViewState.third.
     */
    @JvmField
    val thirdPinItem: @Composable LazyItemScope.() -> Unit = {
        val pin = FakeMapPinViewState.third
        SwiftlyText(
            SwiftlyTextViewState(
                text = pin.id,
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            Modifier.padding(start = SwiftlySpacing.textStartPadding),
        )
        SwiftlyMapPin(pin, Modifier.padding(SwiftlySpacing.pinPadding))
        Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
    }

    /**
     * Last item; its trailing spacer also leaves a gap below the final pin at the list's end.
     */
    @JvmField
    val fourthPinItem: @Composable LazyItemScope.() -> Unit = {
        val pin = FakeMapPinViewState.fourth
        SwiftlyText(
            SwiftlyTextViewState(
                text = pin.id,
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            Modifier.padding(start = SwiftlySpacing.textStartPadding),
        )
        SwiftlyMapPin(pin, Modifier.padding(SwiftlySpacing.pinPadding))
        Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
    }
}
