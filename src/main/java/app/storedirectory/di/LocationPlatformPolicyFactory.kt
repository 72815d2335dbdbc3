/*
 * Creates the location platform policy from the Android context resolved from the Koin scope,
 * ignoring definition parameters. The location data source definition resolves this policy in
 * turn.
 */
package app.storedirectory.di

import android.content.Context
import com.caltano.platform.feature.storedirectory.data.AndroidLocationPlatformPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin [single] factory for [AndroidLocationPlatformPolicy]. */
internal class LocationPlatformPolicyFactory : Function2<Scope, ParametersHolder, AndroidLocationPlatformPolicy> {
    override fun invoke(scope: Scope, holder: ParametersHolder): AndroidLocationPlatformPolicy =
        AndroidLocationPlatformPolicy(scope.get<Context>())
}
