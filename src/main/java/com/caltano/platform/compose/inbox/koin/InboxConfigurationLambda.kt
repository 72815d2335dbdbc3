/*
 * Supplies the inbox configuration on demand by resolving the app configuration provider from the
 * Koin scope every time it is invoked, not once at construction.
 */
package com.caltano.platform.compose.inbox.koin

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.InboxConfiguration
import org.koin.core.scope.Scope

internal class InboxConfigurationLambda(
  val scope: Scope,
) : Function0<InboxConfiguration> {
  override fun invoke(): InboxConfiguration {
    return (scope.get<AppConfigurationProvider>() as AppConfigurationProviderImpl).inboxConfiguration
  }
}
