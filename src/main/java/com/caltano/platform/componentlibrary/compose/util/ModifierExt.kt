/*
 * Provides Compose Modifier extensions for shimmer placeholders, rounded clipping, test tags and
 * ripple clicks, along with mappings from component types to test tags and colors. All three
 * shimmer modifiers share one private builder. It derives a gradient brush from the theme's
 * inactive surface color, animates that brush across the element's measured width, and lets each
 * caller decide whether the brush paints the background or goes to ShimmerDrawScope. The measured
 * size lives in remembered state that is written after layout, so the sweep distance follows the
 * element's current size.
 */
package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import app.borders.ShimmerDrawScope

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.util.testTag.TestTag

fun Modifier.backgroundShimmer() = shimmerBrush { modifier, brush -> modifier.background(brush) }

/**
 * Sweeps a gradient across the measured size of the element and hands the brush to [brushModifier].
 */
@Suppress("LongMethod")
private fun Modifier.shimmerBrush(brushModifier: (Modifier, Brush) -> Modifier) = composed {
    val color = LocalComposeSwiftlyColor.current.accentsInactiveSurface

    // Scales only the RGB channels by 0.9 and keeps alpha, so the middle gradient stop is a
    // slightly darker shade of the same surface.
    val darkerColor = color.copy(
        red = (color.red * 0.9).toFloat(),
        green = (color.green * 0.9).toFloat(),
        blue = (color.blue * 0.9).toFloat()
    )
    val color1 = color
    val color2 = darkerColor

    // Stays zero until the first layout pass writes the real size below; until then the sweep
    // range and the gradient span are both zero.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "transition")
    // Repeats every 1000 ms from -2×width to 2×width; for a width of 100 the gradient start moves
    // from -200 to 200, so the dark band begins and ends off the element's edges.
    val startOffsetX by transition.animateFloat(
        initialValue = -2f * size.value.width,
        targetValue = 2f * size.value.width,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_000),
        ),
        label = "shimmer",
    )

    // Uses light, dark, light stops over a span one element wide and one element tall, so the dark
    // streak runs diagonally.
    val brush = Brush.linearGradient(
        colors = listOf(color1, color2, color1),
        start = Offset(startOffsetX, 0f),
        end = Offset(startOffsetX + size.value.width.toFloat(), size.value.height.toFloat()),
    )

    // onGloballyPositioned comes after the brush modifier and updates size whenever layout
    // changes, which restarts the sweep range from the new width.
    brushModifier(this, brush)
        .onGloballyPositioned { size.value = it.size }
}

fun Modifier.foregroundShimmer() = shimmerBrush { modifier, brush -> modifier.drawWithContent(ShimmerDrawScope(true, brush)) }

fun Modifier.roundedCorners(radius: Dp) = clip(RoundedCornerShape(radius))

/**
 * Prefers customName over name; for name Foo and index 3 the tag is Foo_Index3.
 */
fun Modifier.testTag(tag: TestTag, index: Int) = testTag("${tag.customName ?: tag.name}_Index$index")

/**
 * Always uses name and ignores customName.
 */
fun Modifier.testTag(tag: TestTag) = testTag(tag.name)

val SwiftlyButtonContent.addToListTestTag: TestTag
    get() {
        // Content that is not an Icon yields null here and falls through to AddToList.
        val semanticIcon = (this as? SwiftlyButtonContent.Icon)?.icon?.icon
        return if (semanticIcon == SemanticIcon.Added) {
            TestTag.SwiftlyButtonAddedToList
        } else {
            TestTag.SwiftlyButtonAddToList
        }
    }

@Suppress("LongMethod")
fun Modifier.clickableWithRipple(
    enabled: Boolean = true,
    bounded: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    // The interaction source is remembered inside composed, so each use site keeps its own source
    // across recompositions.
    clickable(
        interactionSource = remember {
            MutableInteractionSource()
        },
        indication = ripple(bounded = bounded),
        enabled = enabled,
        onClick = onClick,
    )
}

@Composable
fun SwiftlyImageBackground.toColor(): Color {
    return when (this) {
        SwiftlyImageBackground.Lightbox -> LocalComposeSwiftlyColor.current.layoutLightbox
        SwiftlyImageBackground.Clear -> Color.Transparent
    }
}

fun Modifier.swiftlySkeleton(isShimmering: Boolean): Modifier {
    // Passes isShimmering through to ShimmerDrawScope, whereas foregroundShimmer always passes
    // true.
    return shimmerBrush { modifier, brush -> modifier.drawWithContent(ShimmerDrawScope(isShimmering, brush)) }
}
