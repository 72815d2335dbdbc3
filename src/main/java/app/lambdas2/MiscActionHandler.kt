/*
 * Bundles five unrelated one-argument behaviours chosen by caseIndex: a debug log, a Boolean
 * no-op, mapping an error to SettingsError.UnknownError, adding four sample date-input items to a
 * lazy list, and registering store-directory location bindings in a Koin module. Each branch casts
 * its argument first, so passing the wrong type throws ClassCastException. Only the last two
 * branches change the object they receive; the others return a value or Unit.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListIntervalContent
import app.storedirectory.di.LocationDataSourceFactory
import app.storedirectory.di.LocationPlatformPolicyFactory
import app.storedirectory.di.StoreDirectoryPrefsFactory
import app.storedirectory.di.SwiftlyGeocoderFactory
import android.content.SharedPreferences
import com.caltano.platform.compose.componentlib.ui.SwiftlyDateInputSampleScreenComposables
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.feature.storedirectory.data.AndroidLocationDataSource
import com.caltano.platform.feature.storedirectory.data.AndroidLocationPlatformPolicy
import com.caltano.platform.feature.storedirectory.data.AndroidSwiftlyGeocoder
import com.caltano.platform.util.logger

class MiscActionHandler(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // caseIndex is fixed per instance, and every index from 4 up takes the module-registration
        // branch.
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                logger.d { "SwiftlyCircularCore 'Maximal Added' View All Button Action" }
                kotlin.Unit
                
            }
            1 -> {
                // The search bar's default focus callback: ignores the flag.
                p1 as Boolean
                kotlin.Unit
                
            }
            2 -> {
                // Every Error maps to the same UnknownError, whatever its kind.
                p1 as com.caltano.platform.framework.errors.Error
                SettingsInteractor.SettingsError.UnknownError
                
            }
            3 -> {
                (p1 as LazyListIntervalContent).apply {
                    item(content = SwiftlyDateInputSampleScreenComposables.firstItemContent)
                    item(content = SwiftlyDateInputSampleScreenComposables.secondItemContent)
                    item(content = SwiftlyDateInputSampleScreenComposables.thirdItemContent)
                    item(content = SwiftlyDateInputSampleScreenComposables.fourthItemContent)
                }
                kotlin.Unit
            }
            else -> {
                // Location services are singletons, the preferences a factory
                (p1 as org.koin.core.module.Module).apply {
                    single<AndroidSwiftlyGeocoder>(definition = SwiftlyGeocoderFactory())

                    single<AndroidLocationDataSource>(definition = LocationDataSourceFactory())

                    single<AndroidLocationPlatformPolicy>(definition = LocationPlatformPolicyFactory())

                    // A SharedPreferences requested without a qualifier from this module comes
                    // from StoreDirectoryPrefsFactory.
                    factory<SharedPreferences>(definition = StoreDirectoryPrefsFactory())
                }
                kotlin.Unit
            }
        }
    }
}
