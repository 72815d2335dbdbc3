/*
 * Does one of two jobs, chosen by the mode set at construction and applied to an untyped target
 * and argument. In mode 0, target is a boolean MutableState that is flipped on each call. In any
 * other mode, target is a CommonAppSharedKoinModuleProvider and value is a Koin Module that
 * receives singleton definitions. The Json, telemetry logger, event hub logger and remote config
 * definitions are added on every call. The Google Places, Firebase SDK and Firebase remote config
 * definitions are added only when the matching provider field is non-null. All casts happen inside
 * invoke, so a mismatched target or value fails only then.
 */
package app.componentlibrary.demo

import androidx.compose.runtime.MutableState
import app.di.definitions.LoyaltyTelemetryDefinitions
import app.di.definitions.RebatesConfigDefinitions
import app.di10.FirebaseSdkProvider
import app.di10.GooglePlacesSdkProvider
import app.di10.SharedModuleAccessor
import app.storedirectory.di.StoreAutoCompleteRemoteDataSourceFactory
import com.caltano.platform.app.CommonAppSharedKoinModuleProvider
import com.caltano.platform.app.TelemetryLoggersSingleDefinition
import com.caltano.platform.app.external.AndroidFirebaseNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseRemoteConfigSource
import com.caltano.platform.data.ads.EventHubTelemetryLogger
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.di.httpClientKxsJsonQualifier
import com.caltano.platform.feature.storedirectory.data.googleplaces.GooglePlacesNativeSdk
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.util.koin.set
import kotlinx.serialization.json.Json
import org.koin.core.module.Module

// Mode 0 toggles a boolean state; any other mode registers the shared Koin definitions.
internal class SharedKoinModuleInstaller(private val target: Any, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The text must be present, but only the toggle matters.
                value as String
                val state = target as MutableState<Boolean>
                // Flips the flag, so true becomes false and two calls restore the original value.
                state.value = !state.value
            }
            else -> {
                val module = value as Module
                // The Json comes from the factory built with argument 1 and is cast. Koin runs
                // this lambda only when the single is first resolved.
                module.single<Json>(httpClientKxsJsonQualifier) { StoreAutoCompleteRemoteDataSourceFactory(1)(this, it) as Json }

                module.set(clearablesQualifier)
                // The logger definition is given the same clearables qualifier that was just
                // passed to set.
                module.single<DefaultSwiftlyLogger>(definition = TelemetryLoggersSingleDefinition(clearablesQualifier))

                // SlogTelemetryLogger is bound by MultiDefinitionModule; LoyaltyTelemetryDefinitions(2)
                // builds the settings factory.
                module.single<EventHubTelemetryLogger> { LoyaltyTelemetryDefinitions(3)(this, it) as EventHubTelemetryLogger }

                val provider = target as CommonAppSharedKoinModuleProvider

                val sdk = provider.googlePlacesSdk
                // Copying the property into a local lets the null check smart-cast it. When it is
                // null, nothing is bound, so a later lookup of GooglePlacesNativeSdk finds no
                // definition.
                if (sdk != null) {
                    module.single<GooglePlacesNativeSdk>(definition = GooglePlacesSdkProvider(sdk))
                }

                val sdk2 = provider.firebaseSdk
                if (sdk2 != null) {
                    module.single<AndroidFirebaseNativeSdk>(definition = FirebaseSdkProvider(sdk2))
                }

                // This check reads the property directly. The accessor is then given the whole
                // provider rather than the checked value.
                if (provider.firebaseRemoteConfigSource != null) {
                    module.single<AndroidFirebaseRemoteConfigSource> { SharedModuleAccessor(provider)(this, it) as AndroidFirebaseRemoteConfigSource }
                }

                // Added unconditionally, whether or not a Firebase remote config source was
                // registered above.
                module.single<RemoteConfigSource> { RebatesConfigDefinitions(2)(this, it) as RemoteConfigSource }
            }
        }
    }
}
