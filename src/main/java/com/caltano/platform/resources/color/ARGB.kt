/*
 * Parses a hex color string, with or without a leading #, into RGBA channel values.
 */
package com.caltano.platform.resources.color

class ARGB {
    companion object {

        fun convert(hex: String): RGBA {
            val color: String = hex.removePrefix("#")

            // For example, "#80FF0000" has 8 digits, which gives red 255, green 0, blue 0 and
            // alpha 128. Any other length gives BLACK, and a non-hex digit makes toInt throw
            // NumberFormatException.
            return when (color.length) {
                6 -> RGBA(
                    color.substring(0, 2).toInt(16),
                    color.substring(2, 4).toInt(16),
                    color.substring(4, 6).toInt(16)
                )
                // AARRGGBB: alpha comes first and is passed last
                8 -> RGBA(
                    color.substring(2, 4).toInt(16),
                    color.substring(4, 6).toInt(16),
                    color.substring(6, 8).toInt(16),
                    color.substring(0, 2).toInt(16)
                )
                else -> RGBA.BLACK
            }
        }
    }
}
