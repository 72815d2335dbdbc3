package com.caltano.platform.data.flyers.impl

import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi

/**
 * The default flyers API.
 *
 * @param flyersApi The API that this implementation will use.
 */
public class DefaultFlyersApi(
  private val flyersApi: SwiftlyFlyerApi,
) {
  suspend fun getFlyersFromStore(storeId: String, country: String?, operationName: String?, authenticated: Boolean) =
    flyersApi.getFlyersFromStore(storeId, country, operationName, authenticated)

  suspend fun getSwiftlyFlyerPage(flyerId: String, pageNumber: Int? = null) =
    flyersApi.getSwiftlyFlyerPage(flyerId, pageNumber)
}
