package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.compose.componentlib.Component

/**
 * Fills the screen with a background and puts a centred "<title> Samples" heading above the
 * caller's content.
 */
@Composable
@JvmName("SampleScreen")
public fun SampleScreen(
    component: Component,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    backgroundColor: Color = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
    content: @Composable () -> Unit
) {
    // The caller's modifier is chained after fillMaxSize and background. A verticalScroll passed
    // in therefore scrolls inside a background that stays the size of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            .then(modifier),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // The heading takes the full width so that TextAlign.Center centres it on the screen, not
        // within a narrow measured text box.
        SwiftlyText(
            text = "${component.title} Samples",
            modifier = Modifier.fillMaxWidth(1.0f).padding(SwiftlySpacing.large),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleBold,
                color = LocalComposeSwiftlyColor.current.accentsPrimary
            ),
            textAlign = TextAlign.Center
        )
        // The content shares the column with the heading, so verticalArrangement and
        // horizontalAlignment apply to both.
        content()
    }
}

/**
 * The theme's primary accent surface as a rectangular background, for the Java sample screens:
 * `Modifier.background(Color, Shape)` and the colour getters have JVM names Java can't call.
 */
@Composable
fun Modifier.accentsPrimarySurfaceBackground(): Modifier =
    background(color = LocalComposeSwiftlyColor.current.accentsPrimarySurface, shape = RectangleShape)

/** `Arrangement.spacedBy(Dp)` for the Java sample screens, whose JVM name Java can't call. */
@JvmName("spacedBy")
fun sampleScreenSpacedBy(space: Dp): Arrangement.Vertical = Arrangement.spacedBy(space)

/** The theme's mid layout surface colour, for the Java sample screens (the getter's JVM name is mangled). */
@Composable
@JvmName("layoutSurfaceMid")
fun layoutSurfaceMid(): Color = LocalComposeSwiftlyColor.current.layoutSurfaceMid

/** The shared screen padding, for the Java sample screens (`Modifier.padding(Dp)` has a JVM name Java can't call). */
fun Modifier.screenPadding(): Modifier = padding(SwiftlySpacing.screenPadding)

/** The item spacing as padding, for the Java sample screens (`Modifier.padding(Dp)` has a JVM name Java can't call). */
fun Modifier.itemSpacingPadding(): Modifier = padding(SwiftlySpacing.itemSpacing)
