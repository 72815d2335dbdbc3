/*
 * Kind 0 assembles the message inbox SDK from three pieces: an inbox configuration wrapped around
 * the app configuration provider, a debug SDK preloaded with sample messages, and the native SDK
 * for whichever messaging backend the configuration names. Any other kind returns the Android
 * update-shopper-account view model. The configuration provider is resolved once and used both for
 * the wrapper and for reading the backend.
 */
package app.config.providers

import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountViewModel
import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.feature.inbox.debug.DebugMessageInboxSdk
import com.caltano.platform.feature.inbox.external.DefaultMessageInboxSdk
import com.caltano.platform.feature.inbox.external.NoOpMessageInboxSdk
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemType
import com.caltano.platform.feature.inbox.models.SwiftlyMessages
import com.caltano.platform.feature.inbox.models.TimeEpochSeconds
import com.caltano.platform.feature.inbox.onesignal.OneSignalNativeSdk
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.MessagingBackend
import com.caltano.platform.util.SystemTimeProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MessageInboxSdkDefinition(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (kind) {
    0 -> {
      // The later cast requires the bound provider to be an AppConfigurationProviderImpl. Any
      // other implementation makes this branch throw ClassCastException.
      val provider = scope.get<AppConfigurationProvider>(null, null)
      // Debug inbox seeded with ten sample HTML messages, each one day older than the previous
      DefaultMessageInboxSdk(InboxConfigurationProvider(provider), DebugMessageInboxSdk().apply {
        // Indices run from 0 to 9, so the ids are "00" to "09". For example, index 3 gives id "03"
        // and a timestamp of now minus 259200 seconds.
        messages = SwiftlyMessages(List(10) { index ->
          val suffix = "0$index"
          // The boolean argument is true for indices 0, 3, 6 and 9. The time is in seconds as a
          // Double, taken from milliseconds divided by 1000.0.
          SwiftlyMessageItem(suffix, index % 3 == 0, TimeEpochSeconds(SystemTimeProvider.currentTimeMillis() / 1000.0 - index.toLong() * 24 * 60 * 60), SwiftlyMessageItemContent("Title for $suffix", "Message for $suffix", "<!DOCTYPE html>\n" + "<html>\n" + "<head>\n" + "    <title>My Simple Web Page</title>\n" + "</head>\n" + "<body>\n" + "    <h1>Welcome to Brightcart Web Page with Message ID $suffix</h1>\n" + "    <img src=\"https://assets.brightcart.example/logo-black-500.png\">\n" + "    <p>This is a short description of brightcart web page. It's a simple example of HTML content.</p>\n" + "</body>\n" + "</html>", null, null), SwiftlyMessageItemType.HTML)
        })
      }, when ((provider as AppConfigurationProviderImpl).sdkConfiguration.messagingBackend) {
        // This when has no else, so its four branches must cover every MessagingBackend value for
        // the code to compile. Synorio, Airship and OneSignal take their SDK from the scope.
        MessagingBackend.Synorio -> scope.get<SynorioNativeSdk>(null, null)
        MessagingBackend.Airship -> scope.get<AirshipNativeSdk>(null, null)
        MessagingBackend.OneSignal -> scope.get<OneSignalNativeSdk>(null, null)
        // None creates a fresh no-op SDK directly, so no native SDK binding is needed for that
        // backend.
        MessagingBackend.None -> NoOpMessageInboxSdk()
      })
    }
    else -> AndroidUpdateShopperAccountViewModel(scope.get<UpdateShopperAccountViewModel>(null, null))
  }
}
