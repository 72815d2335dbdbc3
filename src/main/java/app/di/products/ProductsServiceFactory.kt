/*
 * Supplies the Koin definition for the product catalog ProductsApi, plus a small factory that
 * builds a ShoppingList from an id and revision id.
 */
package app.di.products

import com.caltano.platform.data.shoppinglist.ShoppingList
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import org.koin.core.definition.Definition

/**
 * Same wiring as ProductRoutesApi: shopper-account qualified requester, shared HTTP client and
 * error handler.
 */
internal val productsApiDefinition: Definition<ProductsApi> = {
    ProductsApi(
        authorizedRequester = get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
        client = get<SwiftlyHttpClient>(),
        errorHandler = get<ErrorHandler>(),
    )
}

/**
 * Arguments are positional: id first, then revisionId.
 */
internal val shoppingListFactory: (String, String) -> ShoppingList = { id, revisionId ->
    ShoppingList(id = id, revisionId = revisionId)
}
