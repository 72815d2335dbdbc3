package com.caltano.platform.domain.auth

/** The results and errors of reading and writing the app's local settings. */
interface SettingsInteractor {

    sealed class SettingsResult {
        data class ShouldShowScreenResult(val shouldShow: Boolean) : SettingsResult()
    }

    sealed class SettingsError {
        data object UnknownError : SettingsError()
    }
}
