/*
 * Packs three unrelated callbacks into one Function2 and picks the branch by id, so the types that
 * captured, p1 and p2 must have change with id. Passing the wrong type fails at a cast when the
 * call runs, not at compile time.
 */
package app.di4

import com.caltano.platform.app.external.AndroidAmplitudeNativeSdk
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent.OnCheckBoxChanged
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.CommonDomainConfigKoinModuleProvider
import com.caltano.platform.framework.config.RemoteConfigSource
import org.koin.core.scope.Scope

// id 0: Koin single returning the captured Amplitude SDK; id 1: app configuration provider;
// otherwise forwards a checkbox change to the captured view model.
class AmplitudeSdkDefinition(
    val captured: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            // Ignores p1 and p2. captured must already be the SDK instance, and that same object
            // is returned on every call.
            0 -> return captured as AndroidAmplitudeNativeSdk

            1 -> {
                val scope = p1 as Scope
                // RemoteConfigSource is looked up in the Koin scope, while the common config
                // section is read from the captured module provider on each call.
                return AppConfigurationProviderImpl(
                    scope.get<RemoteConfigSource>(),
                    (captured as CommonDomainConfigKoinModuleProvider).common
                )
            }

            else -> {
                val changed = OnCheckBoxChanged(p1 as String, p2 as Boolean)
                (captured as AndroidCompleteShopperAccountViewModel).onIntent(changed)
                return Unit
            }
        }
    }
}
