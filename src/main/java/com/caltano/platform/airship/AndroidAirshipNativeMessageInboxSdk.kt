/*
 * Connects the shared inbox and push interface to the Airship SDK on Android. `start` configures
 * the SDK with the app key and secret from `config`. The other methods, apart from
 * `isMessageInboxSupported`, work through the `UAirship` and `MessageCenter` singletons that
 * `start` sets up. The inbox reads turn Message Center messages into `SwiftlyMessageItem` models
 * and attach a Basic auth header built from the inbox user's credentials. The contact calls turn
 * any thrown exception into an `Error` response instead of throwing.
 */
package com.caltano.platform.airship

import android.util.Base64
import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.external.AnonymizeResponse
import com.caltano.platform.feature.inbox.external.MarkMessageAsReadResponse
import com.caltano.platform.feature.inbox.external.SetUserIdentityResponse
import com.caltano.platform.feature.inbox.external.SwiftlyMessageItemResponse
import com.caltano.platform.feature.inbox.external.SwiftlyMessagesResponse
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemType
import com.caltano.platform.feature.inbox.models.SwiftlyMessages
import com.caltano.platform.feature.inbox.models.TimeEpochSeconds
import com.caltano.platform.framework.config.AirshipSdkConfig
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.util.slog
import android.app.Application
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.permission.Permission
import push.NotificationPermissionEnabler
import app.push2.NotificationPermissionListener
import java.io.File
import java.util.concurrent.TimeUnit

class AndroidAirshipNativeMessageInboxSdk(
    val context: Application,
    val config: AirshipSdkConfig,
    val isOptedInInitially: Boolean,
) : AirshipNativeSdk {

    /**
     * Every inbox message becomes an item typed UNKNOWN, with the image URL in both of its URL
     * slots. The sent time is divided by 1000.0, so 1500 ms becomes 1.5 seconds. The header is
     * computed once and shared by all items, and an empty inbox gives `Success` with an empty
     * list.
     */
    override suspend fun getAllMessages(): SwiftlyMessagesResponse {
        val messageCenter = MessageCenter.shared().inbox
        val messages = messageCenter.messages
        // A missing id or password becomes an empty string, so a header is always built. For
        // example, id "u" and password "p" give "Basic " followed by the Base64 of "u:p".
        val authHeader = encodeAuth(messageCenter.user.id.orEmpty(), messageCenter.user.password.orEmpty())
        val result =
            messages.map { message ->
                SwiftlyMessageItem(
                    id = message.messageId,
                    read = message.isRead,
                    receivedTime = TimeEpochSeconds(message.messageSentMs / 1000.0),
                    content =
                        SwiftlyMessageItemContent(
                            message.title,
                            "",
                            message.imageUrl,
                            message.imageUrl,
                            authHeader,
                        ),
                    type = SwiftlyMessageItemType.UNKNOWN,
                )
            }

        return SwiftlyMessagesResponse.Success(SwiftlyMessages(result))
    }

    /**
     * The single id is wrapped in a set because the inbox call takes a set. The response is
     * `Success(true)` in every case.
     */
    override suspend fun markMessageAsRead(messageId: String): MarkMessageAsReadResponse {
        MessageCenter.shared().inbox.markMessagesRead(setOf(messageId))
        return MarkMessageAsReadResponse.Success(true)
    }

    /**
     * Unlike the list, a found message is typed AIRSHIP and carries its deep link.
     */
    override suspend fun getMessageDetails(messageId: String): SwiftlyMessageItemResponse {
        val messageCenter = MessageCenter.shared().inbox
        val message = messageCenter.getMessage(messageId)
        val authHeader = encodeAuth(messageCenter.user.id.orEmpty(), messageCenter.user.password.orEmpty())
        return if (message != null) {
            val result =
                SwiftlyMessageItem(
                    id = message.messageId,
                    read = message.isRead,
                    receivedTime = TimeEpochSeconds(message.messageSentMs / 1000.0),
                    content =
                        SwiftlyMessageItemContent(
                            message.title,
                            "",
                            "",
                            message.deepLink,
                            message,
                        ),
                    type = SwiftlyMessageItemType.AIRSHIP,
                )
            SwiftlyMessageItemResponse.Success(result)
        } else {
            // An id that isn't in the inbox has no exception to attach, so the error holds `null`.
            SwiftlyMessageItemResponse.Error(
                error = Error.Unknown(null),
            )
        }
    }

    override fun start() {
        val config = config
        val context = context

        // Any exception from setup through tagging is logged and swallowed. The caller returns
        // normally, but the steps after the failing one don't run.
        try {
            val options = AirshipConfigOptions.Builder()
                .setAppKey(config.appKey)
                .setAppSecret(config.appSecret)
                .setSite("US")
                .setInProduction(true)
                .build()
            UAirship.takeOff(context, options)
            val airship = UAirship.shared()

            val permissionsManager = airship.permissionsManager

            // The listener gets the current display-notification permission status for this
            // Airship instance.
            permissionsManager.checkPermissionStatus(Permission.DISPLAY_NOTIFICATIONS, NotificationPermissionListener(airship))

            UAirship.shared().requireComponent(InAppAutomation::class.java).inAppMessageManager.setDisplayInterval(TimeUnit.SECONDS)

            // Tag users that still have the legacy identity preferences on the device
            if (File("${context.applicationInfo.dataDir}/shared_prefs/swiftly.identity.xml").exists()) {
                val channel = UAirship.shared().channel
                // The tag set is replaced with one that includes the tag. A device already tagged
                // keeps one copy, since adding to a set ignores duplicates.
                channel.tags = channel.tags + "from_legacy"
            }
        } catch (airshipException: Exception) {
            slog.e(airshipException) { "AirshipSDK init failed" }
        }
    }

    /**
     * Turns user notifications on for the push manager. `setOptOut` below turns them off the same
     * way.
     */
    override fun setOptIn() {
        UAirship.shared().run {
            slog.d(tag = "PushNotification") { "Airship SDK setOptIn" }
            pushManager.isUserNotificationsEnabled = true
        }
    }

    override fun setOptOut() {
        UAirship.shared().run {
            slog.d(tag = "PushNotification") { "Airship SDK setOptOut" }
            pushManager.isUserNotificationsEnabled = false
        }
    }

    override fun registerPushToken() {
        with(UAirship.shared()) {
            // Registers an enabler built around this Airship instance with the permissions
            // manager.
            permissionsManager.addAirshipEnabler(NotificationPermissionEnabler(this))
        }
    }

    override fun isMessageInboxSupported(): Boolean = true

    /**
     * Resets the Airship contact; any exception becomes `Error` with the exception as its cause.
     */
    override suspend fun anonymize(): AnonymizeResponse {
        return try {
            UAirship.shared().contact.reset()
            AnonymizeResponse.Success(Unit)
        } catch (e: Exception) {
            AnonymizeResponse.Error(Error.Unknown(e))
        }
    }

    override suspend fun setUserIdentity(userIdentity: String): SetUserIdentityResponse {
        return try {
            // Identifies the Airship contact by the given string; any exception becomes `Error`
            // with the exception as its cause.
            UAirship.shared().contact.identify(userIdentity)
            SetUserIdentityResponse.Success(Unit)
        } catch (e: Exception) {
            SetUserIdentityResponse.Error(Error.Unknown(e))
        }
    }

    override fun getChannelId(): String? {
        if (config == null) return null
        return UAirship.shared().channel.id
    }

    private companion object {

        /**
         * NO_WRAP keeps the Base64 text on one line so it can be used as a single header value.
         */
        private fun encodeAuth(user: String, password: String): String {
            return "Basic " + Base64.encodeToString("$user:$password".toByteArray(), Base64.NO_WRAP)
        }
    }
}
