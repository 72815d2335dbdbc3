package com.caltano.platform.compose.bannerlist.koin

import com.caltano.platform.compose.bannerlist.navigation.BannerListNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Provides the banner list navigation handler and adds it to the set
 * bound under the given qualifier.
 */
internal class AndroidBannerListComposeKoinModuleProviderIntoSetSingleLambda(
    private val qualifier: StringQualifier
) : (@ParameterName(name = "scope") Scope, @ParameterName(name = "holder") ParametersHolder) -> BannerListNavigationEventHandler {
    /**
     * A new handler is created on each invocation and added to the set under the qualifier.
     * Resolving this definition is what registers it.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BannerListNavigationEventHandler {
        val handler = BannerListNavigationEventHandler()
        getSet(scope, qualifier).add(handler)
        return handler
    }
}
