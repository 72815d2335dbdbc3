/*
 * Decides whether to show the welcome screen. If the carousel has zero pages, the result is false
 * and the repository is not read. Otherwise the repository's answer is wrapped in
 * ShouldShowScreenResult.
 */
package com.caltano.platform.domain.auth

import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.outcome.Outcome

internal suspend fun DefaultSettingsInteractor.shouldShowWelcomeScreenResult(): Outcome<SettingsInteractor.SettingsResult.ShouldShowScreenResult, *> {
    val config = this.appConfigurationProvider as AppConfigurationProviderImpl
    return if (config.authenticationConfiguration.welcomeCarouselPageCount == 0) Outcome.Success(SettingsInteractor.SettingsResult.ShouldShowScreenResult(
        false
    )) else this.settingsRepository.shouldShowWelcomeScreen()
        .mapSuccess { SettingsInteractor.SettingsResult.ShouldShowScreenResult(it) }
}
