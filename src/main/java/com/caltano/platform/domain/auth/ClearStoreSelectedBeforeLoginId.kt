/*
 * Resets the saved pre-login store id by writing an empty string.
 */
package com.caltano.platform.domain.auth

internal suspend fun DefaultSettingsInteractor.clearStoreSelectedBeforeLoginId() =
    this.settingsRepository.setStoreSelectedBeforeLoginId("")
