/*
 * A Palette filter that rejects pure magenta and allows every other color.
 */
package app.notifications

import android.graphics.Color
import androidx.palette.graphics.Palette

class PaletteColorFilter : Palette.Filter {

    override fun isAllowed(rgb: Int, hsl: FloatArray): Boolean = rgb != Color.MAGENTA
}
