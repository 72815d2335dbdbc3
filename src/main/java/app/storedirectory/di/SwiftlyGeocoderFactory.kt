/*
 * Builds the geocoder from the Android context resolved from the Koin scope, ignoring any
 * definition parameters.
 */
package app.storedirectory.di

import android.content.Context
import com.caltano.platform.feature.storedirectory.data.AndroidSwiftlyGeocoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin [single] factory for [AndroidSwiftlyGeocoder]. */
internal class SwiftlyGeocoderFactory : Function2<Scope, ParametersHolder, AndroidSwiftlyGeocoder> {
    /**
     * The context must be bound in the scope, or Koin fails to resolve it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AndroidSwiftlyGeocoder =
        AndroidSwiftlyGeocoder(scope.get<Context>())
}
