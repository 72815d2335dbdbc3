/*
 * Appends a packed Long color's Color text, then the given name, to sb.
 */
package graphics

import androidx.compose.ui.graphics.Color

object ColorStringUtils {
    @JvmStatic
    fun appendColorString(color: Long, name: String, sb: StringBuilder) {
        val colorString = Color(color.toULong()).toString()
        sb.append(colorString)
        sb.append(name)
    }
}
