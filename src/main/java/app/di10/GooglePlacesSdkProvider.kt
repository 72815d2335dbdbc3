/*
 * Koin definition that returns the AndroidGooglePlacesNativeSdk given at construction on every
 * call; the scope and parameters are ignored.
 */
package app.di10

import com.caltano.platform.googleplaces.AndroidGooglePlacesNativeSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GooglePlacesSdkProvider(
    private val placesSdk: AndroidGooglePlacesNativeSdk,
) : (Scope, ParametersHolder) -> AndroidGooglePlacesNativeSdk {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = placesSdk
}
