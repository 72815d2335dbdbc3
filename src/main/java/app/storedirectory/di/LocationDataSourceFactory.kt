/*
 * Builds the location data source for Koin, resolving the Android context and the location
 * platform policy from the same scope on each call. Any parameters passed to the definition are
 * ignored.
 */
package app.storedirectory.di

import android.content.Context
import com.caltano.platform.feature.storedirectory.data.AndroidLocationDataSource
import com.caltano.platform.feature.storedirectory.data.AndroidLocationPlatformPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin [single] factory for [AndroidLocationDataSource]. */
internal class LocationDataSourceFactory : Function2<Scope, ParametersHolder, AndroidLocationDataSource> {
    /**
     * Both dependencies must be bound in the scope, or Koin fails to resolve them.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AndroidLocationDataSource =
        AndroidLocationDataSource(
            scope.get<Context>(),
            scope.get<AndroidLocationPlatformPolicy>(),
        )
}
