package com.caltano.platform.domain.messaging.firebase

import android.app.NotificationManager
import android.content.Context
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushProviderBridge
import com.urbanairship.push.PushProviderBridge.ProcessPushRequest
import org.koin.core.component.KoinComponent

/**
 * Firebase Cloud Messaging Service for the Android application.
 */
internal class SwiftlyFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved lazily, so Koin is only queried once the first message or token arrives.
     */
    private val configProvider by lazy { getKoin().get<AppConfigurationProvider>() }

    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // If the synorio config is available, send the message to synorio
        if (configProvider.sdkConfiguration.synorioConfig != null) {
            Exponea.handleRemoteMessage(
                applicationContext, message.data, notificationManager,
            )
        }
        // If the Airship config is available, send the message to Airship
        if (configProvider.sdkConfiguration.airshipConfig != null) {
            // Airship handles the push synchronously, so its processing finishes before
            // onMessageReceived returns.
            ProcessPushRequest(PushMessage(message.data)).executeSync(applicationContext)
        }
    }

    /**
     * A token refresh reaches only the providers whose config is present.
     */
    override fun onNewToken(token: String) {
        // If the synorio config is available, send the token to synorio
        if (configProvider.sdkConfiguration.synorioConfig != null) {
            Exponea.handleNewToken(applicationContext, token)
        }
        // If the Airship config is available, send the token to Airship
        if (configProvider.sdkConfiguration.airshipConfig != null) {
            PushProviderBridge.requestRegistrationUpdate(applicationContext, token)
        }
    }
}
