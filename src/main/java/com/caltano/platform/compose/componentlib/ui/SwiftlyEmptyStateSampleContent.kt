/*
 * Renders two empty-state samples from one composable lambda held in an object, so every caller
 * gets the same instance. The first is a basket icon with an empty-content message, and the second
 * is a warning icon with an error message. The lambda builds both view states anew on every
 * composition.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

internal object SwiftlyEmptyStateSampleContent {
   /**
    * Each empty state is given the full width, and each one gets bottom padding c, including the
    * second and last one.
    */
   val instance: @Composable () -> Unit = {
      Column {
         // Only this first empty state sits inside the Column. The second is emitted after it,
         // directly into whatever layout invokes this lambda, and both use bottom padding c.
         SwiftlyEmptyState(
            SwiftlyEmptyStateViewState(
               icon = SemanticIcon.Basket,
               iconColor = SemanticColor.AccentsAccent,
               title = "Title",
               text = "The content is empty.",
            ),
            Modifier.fillMaxWidth().padding(bottom = SwiftlySpacing.c),
         )
      }
      SwiftlyEmptyState(
         SwiftlyEmptyStateViewState(
            icon = SemanticIcon.Warning,
            iconColor = SemanticColor.AdditionalFail,
            title = "Error",
            text = "Something went wrong.",
         ),
         Modifier.fillMaxWidth().padding(bottom = SwiftlySpacing.c),
      )
   }
}
