package com.caltano.platform.app.external

import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.caltano.platform.feature.inbox.external.AnonymizeResponse
import com.caltano.platform.feature.inbox.external.MarkMessageAsReadResponse
import com.caltano.platform.feature.inbox.external.SwiftlyMessageItemResponse
import com.caltano.platform.feature.inbox.external.SwiftlyMessagesResponse
import com.caltano.platform.feature.inbox.onesignal.OneSignalNativeSdk
import com.caltano.platform.framework.config.OneSignalSdkConfig
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.util.logger
import android.app.Application

/**
 * Push-only adapter. Inbox support is reported as false, and every inbox call returns an Error.
 */
class AndroidOneSignalNativeSdk(
    private val applicationContext: Application,
    private val config: OneSignalSdkConfig,
) : OneSignalNativeSdk {
    override val isMessageInboxSupported: Boolean
        get() = false

    override fun start() {
        // Entries 0-6 and 7-13 of the configured level map onto the same OneSignal log levels
        OneSignal.Debug.logLevel =
            when (config.notificationLogLevel.ordinal) {
                0, 7 -> LogLevel.NONE
                1, 8 -> LogLevel.FATAL
                2, 9 -> LogLevel.ERROR
                3, 10 -> LogLevel.WARN
                4, 11 -> LogLevel.INFO
                5, 12 -> LogLevel.DEBUG
                6, 13 -> LogLevel.VERBOSE
                else -> throw NoWhenBranchMatchedException()
            }

        // An initialization failure is logged and not rethrown, so the caller carries on.
        try {
            OneSignal.initWithContext(applicationContext, config.appId)
        } catch (e: Exception) {
            logger.e(e) { "Error initializing one signal" }
        }
    }

    /**
     * This one Error instance is shared by every unsupported inbox call.
     */
    private val unknownError = Error.Unknown(
        IllegalArgumentException("This functionality is not supported by OneSignal"),
    )

    override suspend fun getAllMessages(): SwiftlyMessagesResponse {
        return SwiftlyMessagesResponse.Error(unknownError)
    }

    override suspend fun anonymize(): AnonymizeResponse {
        return AnonymizeResponse.Error(unknownError)
    }

    override suspend fun getMessageDetails(messageId: String): SwiftlyMessageItemResponse {
        return SwiftlyMessageItemResponse.Error(unknownError)
    }

    override suspend fun markMessageAsRead(messageId: String): MarkMessageAsReadResponse {
        return MarkMessageAsReadResponse.Error(unknownError)
    }

    /**
     * Token registration and opt-in or opt-out do nothing here.
     */
    override fun registerPushToken() {}

    override fun setOptIn() {}

    override fun setOptOut() {}
}
