/*
 * Reads the store id that was saved before login from settings.
 */
package com.caltano.platform.domain.auth

internal suspend fun DefaultSettingsInteractor.readStoreSelectedBeforeLoginId() =
    this.settingsRepository.getStoreSelectedBeforeLoginId()
