package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreview
import com.caltano.platform.ui.componentCore.SwiftlyBackgroundViewState
import com.caltano.platform.ui.componentCore.SwiftlyBorderRadiusCorner

@Composable
internal fun SwiftlyBackgroundPreview() {
    FakeViewStatePreview(SwiftlyFakeBackgroundViewState())
}

@Composable
internal fun Modifier.swiftlyBackground(state: SwiftlyBackgroundViewState?): Modifier {
    // A null state returns the receiver unchanged, so callers can pass optional state.
    if (state == null) return this

    // Corners not passed to RoundedCornerShape stay square. For example, Top with cornerRadius 8
    // gives 8.dp on topStart and topEnd and square bottom corners.
    val roundedCornerShape = when (state.corners) {
        // Zero percent, so every corner is square.
        SwiftlyBorderRadiusCorner.None -> RoundedCornerShape(0)
        SwiftlyBorderRadiusCorner.TopLeft -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.TopRight -> RoundedCornerShape(
            topEnd = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.BottomLeft -> RoundedCornerShape(
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.BottomRight -> RoundedCornerShape(
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.Top -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            topEnd = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.Right -> RoundedCornerShape(
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.Bottom -> RoundedCornerShape(
            bottomEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.Left -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        // The diagonal cases round two opposite corners.
        SwiftlyBorderRadiusCorner.TopLeftAndBottomRight -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.TopRightAndBottomLeft -> RoundedCornerShape(
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        // Each Not* case leaves only the named corner square and rounds the other three.
        SwiftlyBorderRadiusCorner.NotTopLeft -> RoundedCornerShape(
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.NotBottomLeft -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp,
        )

        SwiftlyBorderRadiusCorner.NotBottomRight -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.NotTopRight -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )

        SwiftlyBorderRadiusCorner.All -> RoundedCornerShape(
            topStart = state.cornerRadius.double.toFloat().dp,
            topEnd = state.cornerRadius.double.toFloat().dp,
            bottomStart = state.cornerRadius.double.toFloat().dp,
            bottomEnd = state.cornerRadius.double.toFloat().dp
        )
    }

    // then() keeps any modifiers already on the receiver ahead of the border and background. Both
    // use the same shape, so the fill follows the same rounded corners as the outline.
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
