/*
 * Renders ticket-style content into a caller's column: the header runs directly in the given
 * scope, then the body runs inside a full-width nested Column with SwiftlySpacing padding and item
 * gaps. Because the class implements a composable function of ColumnScope, an instance can be
 * passed wherever such a lambda is expected.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

/**
 * Ticket-style container content with consistent padding and spacing
 */
internal class CoreTicketStyleContainerContent(
  private val headerContent: @Composable ColumnScope.() -> Unit,
  private val bodyContent: @Composable ColumnScope.() -> Unit,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    // Makes the passed scope the receiver, so the ColumnScope-extension header can be called as a
    // plain call.
    with(scope) {
      // Header section
      headerContent()

      // Body section with consistent padding
      Column(
        modifier =
          Modifier
            .fillMaxWidth()
            .padding(
              horizontal = SwiftlySpacing.horizontalPadding,
              vertical = SwiftlySpacing.verticalPadding,
            ),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing),
      ) {
        // Runs in the inner Column's scope, so only the body's children get the padding and item
        // gaps, not the header.
        bodyContent()
      }
    }
  }
}
