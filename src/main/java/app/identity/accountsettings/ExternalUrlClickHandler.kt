/*
 * Click callback that ignores the string it receives and passes the ExternalUrl and url fixed at
 * construction to the view model's handleExternalUrl.
 */
package app.identity.accountsettings

import com.caltano.platform.feature.identity.presentation.accountsettings.DefaultAccountSettingsViewModel
import com.caltano.platform.framework.config.ExternalUrl

class ExternalUrlClickHandler(
    private val viewModel: DefaultAccountSettingsViewModel,
    private val externalUrl: ExternalUrl,
    private val url: String
) : ((String) -> Unit) {
    override fun invoke(value: String) {
        viewModel.handleExternalUrl(externalUrl, url)
    }
}
