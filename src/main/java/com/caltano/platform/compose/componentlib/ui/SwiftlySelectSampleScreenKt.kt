/*
 * Shows the select control as a checkbox and then as a radio button, both checked and carrying the
 * same long consent-style text.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselect.SwiftlySelect
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState

/**
 * The two text literals are split at different points but concatenate to the identical string, so
 * only the style differs between the controls. Checked is the constant true, and the empty
 * onCheckedChange callback never changes it.
 */
internal val selectLambda1: @Composable () -> Unit = {
    SwiftlySelect(
        state =
            SwiftlySelectViewState(
                text =
                    "To create an account you must agree to the following: this could be a really " +
                        "really long explanaintion or concent granting statment or age verification or many " +
                        "other things",
                style = SwiftlySelectStyle.Checkbox,
                checked = true,
                onCheckedChange = {},
            ),
    )

    SwiftlySelect(
        state =
            SwiftlySelectViewState(
                text =
                    "To create an account you must agree to the following:" +
                        " this could be a really really long explanaintion or concent granting statment" +
                        " or age verification or many other things",
                style = SwiftlySelectStyle.Radio,
                checked = true,
                onCheckedChange = {},
            ),
    )
}
