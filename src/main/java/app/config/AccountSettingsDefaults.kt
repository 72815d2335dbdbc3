package app.config

import com.caltano.platform.framework.config.AccountSettingsConfiguration
import com.caltano.platform.framework.config.DisplayType
import com.caltano.platform.framework.config.ExternalUrl

/**
 * The account settings' contact-us link (AppConfigurationLambda's only use, case 0), on this app's
 * placeholder store host.
 */
class SearchBarDefaultsLambda(val id: Int) : () -> Any? {
    override fun invoke(): Any? = ExternalUrl("https://store.example/contact-us/", DisplayType.WebView)
}

/**
 * The account settings' other links: none beyond the configuration's default.
 */
class SocialLinksDefaultsLambda : () -> Any? {
    override fun invoke(): Any? = AccountSettingsConfiguration().otherUrls
}
