/*
 * Resolves the scan configuration lazily. Each call fetches AppConfigurationProvider from the Koin
 * scope and casts it to AppConfigurationProviderImpl, and the cast throws if another
 * implementation is bound.
 */
package com.caltano.platform.framework.scan.ui.compose.koin

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.ScanConfiguration
import org.koin.core.scope.Scope

internal class ScanConfigurationLookup(scope: Scope) : () -> ScanConfiguration {

    val scope: Scope = scope

    override fun invoke(): ScanConfiguration {
        val provider: AppConfigurationProvider = scope.get()
        return (provider as AppConfigurationProviderImpl).scanConfiguration
    }
}
