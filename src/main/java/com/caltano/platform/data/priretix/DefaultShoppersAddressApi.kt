package com.caltano.platform.data.priretix

import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppersAddressApi

/** The shopping-cart service's address routes, as the address data source reaches them. */
class DefaultShoppersAddressApi(val api: ShoppersAddressApi)
