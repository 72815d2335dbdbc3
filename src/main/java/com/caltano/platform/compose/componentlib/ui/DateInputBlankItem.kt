/*
 * Renders one gallery row that shows SwiftlyDateInput at rest, with an empty date and no
 * supporting text.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydateinput.SwiftlyDateInput
import com.caltano.platform.ui.componentCore.DateInputStatus
import com.caltano.platform.ui.componentCore.SwiftlyDateInputViewState

/**
 * Showcases a blank date input state in the gallery.
 */
internal object DateInputBlankItem {
    /**
     * Emits two siblings into whatever layout the lazy item provides: a fixed-height spacer, then
     * the input. The view state is built from constants, and onDateChanged discards its argument,
     * so nothing here ever updates dateText between recompositions.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Adds an itemSpacing gap above the input, on top of the padding that the input's own
        // modifier applies.
        Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
        SwiftlyDateInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SwiftlySpacing.itemSpacing),
            state = SwiftlyDateInputViewState(
                prefixText = "Date of Birth",
                dateText = "",
                supportingText = null,
                status = DateInputStatus.Rest,
                validDateRange = null,
                onDateChanged = {},
            ),
        )
    }
}
