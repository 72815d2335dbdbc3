package app.forceupdate

import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateArguments
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateModelState
import com.caltano.platform.swiftlyservice.productcatalog.model.Product

public class ForceUpdateOrProductsHandler(
  public val capture: Any?,
  public val variant: Int,
) : Function1<Any?, Any?> {
  // Shared lambda body: variant selects the state update or the product mapping.
  public override fun invoke(input: Any?): Any? = when (variant) {
    // A capture or input of any other type throws ClassCastException.
    0 -> {
      val state = input as ForceUpdateModelState
      // Only updateDetails is replaced from the arguments; every other field of the incoming state
      // is kept.
      state.copy(updateDetails = (capture as ForceUpdateArguments).updateDetails)
    }
    else -> with(capture as DefaultProductsRemoteDataSource) { (input as List<Product>).map { it.toDomainProduct() } }
  }
}
