/*
 * Uses an integer selector like its siblings. Selector 0 converts store-location DTOs into
 * NearbyStore models, 1 and 2 only cast the argument to String, and any other value registers the
 * web-view navigation event handler in a Koin Module.
 */
package loyalty.feature

import com.caltano.platform.domain.loyalty.models.nearbystores.NearbyStore
import com.caltano.platform.feature.webview.compose.koin.WebViewEventHandlerSingleFactory
import com.caltano.platform.feature.webview.compose.koin.webViewNavigationEventHandlerQualifier
import com.caltano.platform.feature.webview.compose.navigation.WebViewNavigationEventHandler
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.swiftlyservice.loyalty.model.StoreLocationDto
import org.koin.core.module.Module

// Several lambdas share this class; the constructor argument picks which body runs.
class NearbyStoresWebViewLambda(val answer: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (answer) {
        // This is the same mapping as selector 0 of NearbyStoresModuleLambda: a non-null address2
        // is joined to address1 with one space.
        0 -> (p1 as List<StoreLocationDto>).map { nearbyStoreDto -> NearbyStore(storeId = nearbyStoreDto.bannerStoreId, storeLocation = nearbyStoreDto.address1 + (nearbyStoreDto.address2?.let({ secondLine -> " " + secondLine }) ?: ""), storeDistance = nearbyStoreDto.distance) }
        1 -> {
            p1 as String
            Unit
        }

        2 -> {
            p1 as String
            Unit
        }

        else -> with(p1 as Module) {
            // Because createdAtStart is set, the handler is built when the Koin application starts
            // rather than on first lookup.
            single<WebViewNavigationEventHandler>(qualifier = webViewNavigationEventHandlerQualifier, createdAtStart = true, definition = WebViewEventHandlerSingleFactory(navigationEventHandlersQualifier))
            Unit
        }
    }
}
