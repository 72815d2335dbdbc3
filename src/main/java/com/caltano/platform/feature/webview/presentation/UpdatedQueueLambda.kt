/*
 * Forwards each received string as the request of a UseAddressEventOrWebViewLambda state update on
 * the view model.
 */
package com.caltano.platform.feature.webview.presentation

import app.delivery.lambdas.UseAddressEventOrWebViewLambda

internal class UpdatedQueueLambda(
  private val receiver: DefaultWebViewComponentViewModel
) : (String) -> Unit {
  override fun invoke(p1: String) {
    receiver.updateState(UseAddressEventOrWebViewLambda(request = p1))
  }
}
