/*
 * Describes a directions button whose label comes from an optional mileage: textString formats the
 * number, and text wraps it in a footnote text view state that reuses the button's id and skeleton
 * flag, recomputed on every access.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlin.math.floor
import kotlin.math.round

public data class SwiftlyDirectionsButtonViewState(
    override val id: String,
    val mileage: Float? = null,
    val onButtonClicked: ((String) -> Unit)? = null,
    val skeleton: Boolean = false,
) : ViewState {
    /**
     * A null mileage gives an empty string; 99.6 rounds to 100, so it shows "99+ mi".
     */
    private val textString: String
        get() = mileage?.let { mileage ->
            if (round(mileage) >= 100f) {
                "99+ mi"
            } else {
                // Round to one decimal place and drop the ".0" on whole numbers
                val roundedMileage = round(mileage * 10f) / 10f
                // For 2.04, round(20.4) / 10 gives 2.0, shown as "2 mi"; 2.06 gives "2.1 mi".
                val mileageText = if (roundedMileage == floor(roundedMileage)) {
                    roundedMileage.toInt().toString()
                } else {
                    roundedMileage.toString()
                }
                "$mileageText mi"
            }
        } ?: ""

    val text: SwiftlyTextViewState?
        get() = if (textString.isEmpty()) {
            null
        } else {
            SwiftlyTextViewState(
                id,
                textString,
                SemanticTypography.FootnoteMedium,
                SemanticColor.AccentsOnPrimarySurface,
                skeleton,
            )
        }
}
