package com.caltano.platform.data.flyers.impl

import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi

/**
 * The default flyers API.
 *
 * @param flyersApi The API that this implementation will use.
 */
public class DefaultFlyersApi(
  private val flyersApi: SwiftlyFlyerApi,
)
