/*
 * Builds a composable lambda that fills the available space with a Column holding two
 * SwiftlyProp65 warnings. Each warning is built from its own SwiftlyProp65ViewState of title,
 * subhead and url, and nothing in the lambda reads or changes state.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyprop65.SwiftlyProp65
import com.caltano.platform.ui.componentCore.SwiftlyProp65ViewState

/**
 * The two samples share title and website and differ only in description, so the component can be
 * compared with long and short warning text.
 */
@Suppress("ktlint")
internal val prop65SampleContent: @Composable () -> Unit =
    {
        Column(modifier = Modifier.fillMaxSize()) {
            // First sample: the full warning sentence, which ends in "visit:" ahead of the url
            // field.
            SwiftlyProp65(
                state = SwiftlyProp65ViewState(
                    titleText = "65 WARNING",
                    subheadText = "WARNING: This product can expose you to chemicals including prop_65_code, which is known to the State of California to cause cancer. For more information, visit:",
                    url = "www.p65warning.ca.gov"
                )
            )

            // Second sample, drawn below the first because Column places its children in call
            // order.
            SwiftlyProp65(
                state = SwiftlyProp65ViewState(
                    titleText = "65 WARNING",
                    subheadText = "Short text",
                    url = "www.p65warning.ca.gov"
                )
            )
        }
    }
