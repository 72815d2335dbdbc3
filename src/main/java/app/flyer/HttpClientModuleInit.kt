/*
 * Branches on caseIndex, using the constructor payload as input whose type depends on the case.
 * Case 0 sets up a flyers list state from its list arguments, case 1 moves a product details state
 * to the store named by a store-change event, and any other index registers the HTTP client and,
 * optionally, a user agent provider in a Koin module.
 */
package app.flyer

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent.DidChangeStore
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenModelState
import com.caltano.platform.flyers.presentation.list.FlyersListArguments
import com.caltano.platform.flyers.presentation.list.FlyersListModelState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.net.AndroidUserAgentProvider
import com.caltano.platform.framework.net.koin.AndroidFrameworkNetKoinModuleProvider
import com.caltano.platform.net.client.SwiftlyHttpClient
import koin.AppKoinDefinition
import koin.NetKoinProvider
import org.koin.core.definition.Definition
import org.koin.core.module.Module

@Suppress("UNCHECKED_CAST")
class HttpClientModuleInit(
  val payload: Any?,
  val caseIndex: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val currentState = p1 as FlyersListModelState
        val arguments = payload as FlyersListArguments
        val storeId = arguments.storeId
        // Both flags follow storeId: a non-null id marks the list as showing one store and still
        // loading it, while null sets both to false.
        currentState.copy(
          isViewingFlyersFromSpecificStore = storeId != null,
          isLoadingSpecificStore = storeId != null,
          previewToken = arguments.previewToken,
        )
      }
      1 -> {
        val productInfo = p1 as ProductDetailsScreenModelState
        // The payload must be a DidChangeStore event; any other ExternalEvent fails this cast with
        // ClassCastException.
        val argument = (payload as ExternalEvent) as DidChangeStore
        productInfo.copy(
          storeId = argument.newStoreId,
        )
      }
      else -> {
        val module = p1 as Module
        module.single<SwiftlyHttpClient>(definition = AppKoinDefinition(0) as Definition<SwiftlyHttpClient>)
        val provider = payload as AndroidFrameworkNetKoinModuleProvider
        // The user agent provider is only registered when one was supplied
        if (provider.userAgentProvider != null) {
          module.single<AndroidUserAgentProvider>(definition = NetKoinProvider(provider))
        }
        Unit
      }
    }
  }
}
