package com.caltano.platform.data.auth

/** What reading or writing the app's local settings failed with. */
sealed class SettingsError {
    sealed class LocalDataError : SettingsError() {
        data class UnknownError(val cause: Any?) : LocalDataError()
    }
}
