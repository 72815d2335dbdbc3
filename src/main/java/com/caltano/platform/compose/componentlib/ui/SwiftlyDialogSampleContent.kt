/*
 * Renders three tall primary buttons, separated by spacers of SwiftlySpacing.h height, and each
 * button selects a different sample dialog type. The choice is then handed to the sample screen's
 * ShowSampleDialog helper. The selected type lives in remembered state that starts at
 * SampleDialogType.None, so a click writes a new type and the next recomposition passes it to the
 * helper. A remembered onDismiss lambda sets the state back to None.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

internal object SwiftlyDialogSampleContent {
   /**
    * onDismiss is wrapped in remember, so the same lambda instance reaches the helper on every
    * recomposition; it writes through the dialogToShow delegate created in the line above.
    */
   val instance: @Composable () -> Unit = {
      var dialogToShow by remember { mutableStateOf(SampleDialogType.None) }
      val onDismiss = remember { { dialogToShow = SampleDialogType.None } }

      SwiftlyButton(
         SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text("Show Basic dialog"),
            style = SwiftlyButtonStyle.Primary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
         ),
      ) { dialogToShow = SampleDialogType.ModalNoIcon }
      Spacer(Modifier.height(SwiftlySpacing.h))
      SwiftlyButton(
         SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text("Show Dialog with hero icon"),
            style = SwiftlyButtonStyle.Primary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
         ),
      ) { dialogToShow = SampleDialogType.ModalIconHorizontal }
      Spacer(Modifier.height(SwiftlySpacing.h))
      SwiftlyButton(
         SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text("Show Dialog with hero icon and 3 actions"),
            style = SwiftlyButtonStyle.Primary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
         ),
      ) { dialogToShow = SampleDialogType.ModalIconVertical }
      SwiftlyDialogSampleScreenKt.`access$ShowSampleDialog`(dialogToShow, onDismiss, currentComposer)
   }
}
