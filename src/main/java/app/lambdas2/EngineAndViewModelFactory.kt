/*
 * Two-argument Koin definitions and one callback, chosen by kind. Kind 0 passes two strings to the
 * interstitial default pair callback, and kind 1 builds the OkHttp client engine from the scope's
 * configuration. Any other kind wraps a resolved challenge-list view model for Android. The
 * definition branches cast the second argument to ParametersHolder but never read it.
 */
package app.lambdas2

import android.os.Build
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengesListCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListCompositeViewModel
import io.ktor.client.engine.okhttp.OkHttp
import koin.WeltatixInterceptorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EngineAndViewModelFactory(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
            0 -> SwiftlyAdPlacementViewState.Interstitial.defaultInterstitialPairCallback(p1 as String, p2 as String)

            1 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Weltatix is only enabled when configured and the device is above API 22
                val weltatixEnabled = (scope.get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
                    .run {
                        // The cast to AppConfigurationProviderImpl throws if the scope binds
                        // another provider. On API 22 the flag is false even when configured, and
                        // on API 23 it follows the config.
                        sdkConfiguration.isWeltatixEnabled &&
                            Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                    }
                OkHttp.create(WeltatixInterceptorConfig(weltatixEnabled, scope))
            }

            else -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                AndroidChallengesListCompositeViewModel(scope.get<ChallengeListCompositeViewModel>())
            }
        }
}
