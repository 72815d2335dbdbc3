/*
 * Variant 0 marks message details state as failed and stores the captured web view error. Any
 * other variant maps product responses to domain products through the captured data source.
 */
package app.inbox2

import com.caltano.platform.swiftlyservice.productcatalog.model.Product as ProductResponse
import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewError

public class MessageDetailsFailureReducer(
  public val capture: Any?,
  public val variant: Int,
) : Function1<Any?, Any?> {
  // Shared lambda body: variant selects the failure reducer or the product mapping.
  public override fun invoke(input: Any?): Any? = when (variant) {
    0 -> {
      val state = input as MessageDetailsModelState
      // The nested Failed load state and the top-level error are set in a single copy, so the
      // returned state never has one without the other.
      val commonState = state.commonState.copy(dataLoadState = LoadState.Failed)
      state.copy(error = capture as SwiftlyWebViewError, commonState = commonState)
    }
    else -> with(capture as DefaultProductsRemoteDataSource) { (input as List<ProductResponse>).map { it.toDomainProduct() } }
  }
}
