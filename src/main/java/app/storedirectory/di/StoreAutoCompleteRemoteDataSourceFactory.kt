/*
 * Picks the store autocomplete backend when Koin resolves the data source, so the choice follows
 * the configuration read at that moment. The Places path also needs the native SDK bound in the
 * scope. Built with any other id, the same class serves a JSON instance instead. The result is
 * typed Any, so each binding must state the concrete type it exposes.
 */
package app.storedirectory.di

import com.caltano.platform.feature.storedirectory.data.googleplaces.GooglePlacesNativeSdk
import com.caltano.platform.feature.storedirectory.data.googleplaces.GooglePlacesRemoteDataSource
import com.caltano.platform.feature.storedirectory.data.source.DefaultStoreAutoCompleteRemoteDataSource
import com.caltano.platform.feature.storedirectory.data.source.StoreAutoCompleteRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.StoreAutoCompleteBackend
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [single] factory for the store autocomplete bindings.
 *
 * With [id] 0 it resolves the [StoreAutoCompleteRemoteDataSource] from config via [AppConfigurationProvider]:
 * - [StoreAutoCompleteBackend.GooglePlaces] → [GooglePlacesRemoteDataSource]
 * - everything else → [DefaultStoreAutoCompleteRemoteDataSource]
 *
 * Any other [id] yields [Json.Default].
 */
internal class StoreAutoCompleteRemoteDataSourceFactory(
    private val id: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Neither branch uses the parameters passed to the definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        when (id) {
            0 -> {
                // The configuration provider is resolved on every call, not when the factory is
                // constructed.
                val config = scope.get<AppConfigurationProvider>()
                if (config.sdkConfiguration.storeAutoCompleteBackend == StoreAutoCompleteBackend.GooglePlaces) {
                    // The native SDK is resolved only on this branch, so it needs no binding when
                    // another backend is configured.
                    GooglePlacesRemoteDataSource(scope.get<GooglePlacesNativeSdk>())
                } else {
                    // The default source is built with no dependencies from the scope.
                    DefaultStoreAutoCompleteRemoteDataSource()
                }
            }
            else -> Json.Default
        }
}
