/*
 * Turns an optional background view state into a Compose modifier that draws a border and a fill
 * clipped to one shared rounded shape. The corners value picks which of the four corners take the
 * state's cornerRadius, and every other corner stays square. Border width comes from the
 * BorderWidthStyle-to-dp mapping at the end of the file. Both colors are resolved through
 * toThemeColor, so the result follows the current theme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.ui.componentCore.SwiftlyBackgroundViewState
import com.caltano.platform.ui.componentCore.BorderWidthStyle
import com.caltano.platform.ui.componentCore.Corners

@Composable
internal fun Modifier.swiftlyBackground(state: SwiftlyBackgroundViewState?): Modifier {
    // A null state returns the receiver unchanged, so callers can pass an optional state without
    // checking it first.
    if (state == null) return this

    // RoundedCornerShape's omitted corners default to 0 dp. For example, Corners.Top with a radius
    // of 4.0 gives 4 dp on topStart and topEnd and square bottom corners.
    val roundedCornerShape = when (state.corners) {
        // A zero percent radius is a plain rectangle.
        Corners.None -> RoundedCornerShape(0)
        Corners.TopLeft -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp
        )

        Corners.TopRight -> RoundedCornerShape(
            topEnd = state.cornerRadius.double.toFloat().dp
        )

        Corners.BottomLeft -> RoundedCornerShape(
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        Corners.BottomRight -> RoundedCornerShape(
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        // Top and Bottom round one edge's pair of corners. The single-corner cases above round
        // only the corner they name.
        Corners.Top -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            topEnd = state.cornerRadius.double.toFloat().dp
        )

        Corners.TopRightBottomRight -> RoundedCornerShape(
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        Corners.Bottom -> RoundedCornerShape(
            bottomStart = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        // Holds Left's place in Corners (Top already rounds both top corners), as in the decorator.
        Corners.TopLeftTopRight -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        // The two diagonal cases round opposite corners: topStart with bottomEnd here, and topEnd
        // with bottomStart next.
        Corners.TopLeftBottomRight -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        Corners.TopRightBottomLeft -> RoundedCornerShape(
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        // The three-corner cases each leave exactly one corner square. Here that corner is
        // topStart.
        Corners.TopRightBottomLeftBottomRight -> RoundedCornerShape(
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        Corners.TopLeftBottomLeftBottomRight -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        Corners.TopLeftTopRightBottomRight -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        Corners.TopLeftTopRightBottomLeft -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        // All four corners get the same radius, so this matches a uniform rounded rectangle.
        Corners.All -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )
    }

    // then keeps the receiver's existing modifiers ahead of these. The border wraps the
    // background, so it draws over the fill's edge. Both use the same shape, so the fill does not
    // show past the rounded outline.
    return this.then(
        Modifier
            .border(
                width = state.borderWidth.double.toFloat().dp,
                color = state.borderColor.toThemeColor(),
                shape = roundedCornerShape
            )
            .background(
                color = state.backgroundColor.toThemeColor(),
                shape = roundedCornerShape
            )
    )
}

// The border's width in dp, thinnest first; the components read it too.
internal val BorderWidthStyle.double: Double
    get() = when (this) {
        BorderWidthStyle.None -> 0.0
        BorderWidthStyle.ThinBorder -> 0.5
        BorderWidthStyle.StandardBorder -> 1.0
        BorderWidthStyle.ThickBorder -> 2.0
    }
