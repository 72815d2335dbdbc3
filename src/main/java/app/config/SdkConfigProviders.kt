package app.config

import com.caltano.platform.framework.config.AirshipSdkConfig
import com.caltano.platform.framework.config.AppsFlyerConfig
import com.caltano.platform.framework.config.EmbraceSdkConfig
import com.caltano.platform.framework.config.NewRelicSdkConfig
import com.caltano.salfs.overrides.AndroidPlatformConfigurator

// The vendor SDK configurations the app builds at start. The keys are placeholders, as the SDK's
// own Amplitude fallback is: this build talks to no vendor (their stand-ins report nothing).

class EmbraceSdkConfigProvider(private val platformConfigurator: AndroidPlatformConfigurator) : () -> Any {
    override fun invoke(): Any = EmbraceSdkConfig(appId = "YOUR_EMBRACE_APP_ID")
}

class AirshipSdkConfigProvider(private val platformConfigurator: AndroidPlatformConfigurator) : () -> Any {
    override fun invoke(): Any = AirshipSdkConfig(appKey = "YOUR_AIRSHIP_APP_KEY", appSecret = "YOUR_AIRSHIP_APP_SECRET")
}

class AppsFlyerConfigProvider(private val platformConfigurator: AndroidPlatformConfigurator) : () -> Any {
    override fun invoke(): Any = AppsFlyerConfig(key = "YOUR_APPSFLYER_KEY")
}

class NewRelicSdkConfigProvider(private val platformConfigurator: AndroidPlatformConfigurator) : () -> Any {
    override fun invoke(): Any = NewRelicSdkConfig(key = "YOUR_NEW_RELIC_KEY")
}
