package com.caltano.platform.data.federatedcontent.impl

import com.caltano.platform.swiftlyservice.federatedcontent.api.ComponentsApi
import com.caltano.platform.swiftlyservice.federatedcontent.api.RetailerManagedLandingPagesApi

/**
 * Holds the federated content service's API clients, so the data source takes one dependency.
 */
class DefaultFederatedContentApi(
    val componentsApi: ComponentsApi,
    val retailerManagedLandingPagesApi: RetailerManagedLandingPagesApi,
)
