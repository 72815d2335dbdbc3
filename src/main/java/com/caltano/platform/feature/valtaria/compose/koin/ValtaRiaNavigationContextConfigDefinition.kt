/*
 * Koin definition that creates a new navigation context config per call, records it in the
 * qualifier's set from getSet, and returns that same instance as the definition's result.
 */
package com.caltano.platform.feature.valtaria.compose.koin

import com.caltano.platform.feature.valtaria.compose.navigation.ValtaRiaNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * ValtaRiaNavigationContextConfig Definition
 *
 * @param qualifier: StringQualifier
 */
public class ValtaRiaNavigationContextConfigDefinition(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        val config = ValtaRiaNavigationContextConfig()

        // Each run adds its own new instance, so the set gets one entry per run.
        getSet(scope, qualifier).add(config)

        return config
    }
}
