package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyinstruction.SwiftlyInstruction
import com.caltano.platform.ui.componentCore.SwiftlyInstructionViewState

internal object SwiftlyVerticalListLambda18 {
    val `instance`: @Composable (SwiftlyInstructionViewState) -> Unit = @Composable {
        // State comes first and the default Modifier second here, the reverse of the coupon and
        // reward calls.
        SwiftlyInstruction(it, Modifier)
    }
}
