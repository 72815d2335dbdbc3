package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Passes the ticket-style container's column scope on to the wrapped content
 */
internal class CoreTicketStyleContainerWrapper(
  private val content: @Composable (ColumnScope) -> Unit,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    // Forwards the same scope unchanged, so the wrapped content lays out as direct children of the
    // caller's column.
    content(scope)
  }
}
