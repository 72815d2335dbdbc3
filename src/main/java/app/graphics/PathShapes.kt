package app.graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path

/**
 * Helpers that add counter-clockwise rectangles to an Android-backed path, and a helper that
 * joins two numbers with three strings.
 */
object PathShapes {

    @JvmStatic
    fun buildMessage(
        firstNumber: Int,
        secondNumber: Int,
        prefix: String,
        middle: String,
        suffix: String,
    ): StringBuilder {
        // For buildMessage(2, 5, "Page ", " of ", "") the result reads "Page 2 of 5"; callers call
        // toString themselves.
        return StringBuilder(prefix)
            .append(firstNumber)
            .append(middle)
            .append(secondNumber)
            .append(suffix)
    }

    // Throws if the path is not an AndroidPath or any edge of the rectangle is NaN.
    @JvmStatic
    fun addRectToPath(path: Path, rect: Rect) {
        val androidPath = path as AndroidPath
        // Direction decides how overlapping contours fill under the non-zero rule.
        androidPath.addRect(rect, Path.Direction.CounterClockwise)
    }

    @JvmStatic
    fun addRoundRectToPath(path: Path, rect: RoundRect) {
        // Same cast as addRectToPath, so a non-Android path throws here too.
        val androidPath = path as AndroidPath
        androidPath.addRoundRect(rect, Path.Direction.CounterClockwise)
    }

}
