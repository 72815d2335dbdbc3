/*
 * Builds a full-size lazy list holding one SwiftlyDateInput sample in its resting status, with a
 * prefix label, supporting text, an empty date and no valid date range, and exposes it as a
 * composable lambda through instance.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydateinput.SwiftlyDateInput
import com.caltano.platform.ui.componentCore.DateInputStatus
import com.caltano.platform.ui.componentCore.SwiftlyDateInputViewState

internal object SwiftlyDateInputSampleScreenLambda5 {
   val instance: @Composable () -> Unit = {
      LazyColumn(modifier = Modifier.fillMaxSize()) {
         item {
            // onDateChanged discards every change, so this sample never feeds a new dateText back
            // into the state it passes.
            SwiftlyDateInput(
               modifier = Modifier,
               state = SwiftlyDateInputViewState(
                  prefixText = "Title label text",
                  dateText = "",
                  supportingText = "Tap to enter a date and time",
                  status = DateInputStatus.Rest,
                  validDateRange = null,
                  onDateChanged = {},
               ),
            )
         }
      }
   }
}
