/*
 * Koin definition function that builds an OrderBannerListResourceProvider when resolved, adds it
 * to the BannerListResourceProvider set for its qualifier, and returns it as the definition's
 * instance.
 */
package com.caltano.platform.feature.order.presentation.koin

import com.caltano.platform.feature.bannerlist.presentation.BannerListResourceProvider
import com.caltano.platform.feature.order.presentation.OrderBannerListResourceProvider
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class OrderBannerListResourceProviderDefinition(
    val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val resourceProvider = OrderBannerListResourceProvider()

        // Also register the single instance in the multibound set under the given qualifier
        scope.getSet<BannerListResourceProvider>(this.qualifier).add(resourceProvider)

        // The object placed in the set is the same one returned here, so the set and direct
        // lookups share one instance.
        return resourceProvider
    }
}
