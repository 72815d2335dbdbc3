/*
 * Declares Koin singletons for reverse-geocoding store lookup and current-location access, plus
 * two no-op lambdas for text input and sheet state changes. The reverse-geocoding interactor comes
 * from StoreAndWidgetKoinDefinitions and is cast to its concrete type, and both repositories are
 * built from their constructors through new. The current-location interactor is wired by hand to
 * its repository and a qualified dispatcher.
 */
package app.storelocator

import androidx.compose.material3.SheetValue
import app.di.definitions2.StoreAndWidgetKoinDefinitions
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.domain.storelocator.DefaultCurrentLocationInteractor
import com.caltano.platform.domain.storelocator.DefaultStoreReverseGeocodingLocatorInteractor
import com.caltano.platform.feature.storelocator.data.DefaultCurrentLocationRepository
import com.caltano.platform.feature.storelocator.data.DefaultStoreReverseGeocodingLocatorRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.dsl.new
import org.koin.dsl.ModuleDeclaration

/**
 * Each entry is a singleton, so the container builds it once; the interactor's cast throws at
 * resolution if the shared definition returns another type.
 */
public val reverseGeocodingKoinModules: ModuleDeclaration = {
    single<DefaultStoreReverseGeocodingLocatorInteractor> { StoreAndWidgetKoinDefinitions(1)(this, it) as DefaultStoreReverseGeocodingLocatorInteractor }
    single<DefaultStoreReverseGeocodingLocatorRepository> { new(::DefaultStoreReverseGeocodingLocatorRepository) }
    single<DefaultCurrentLocationRepository> { new(::DefaultCurrentLocationRepository) }
    single<CurrentLocationInteractor> {
        // The dispatcher is looked up with backgroundDispatcherQualifier, so that qualified
        // definition must exist when this singleton is first requested.
        DefaultCurrentLocationInteractor(
            get<DefaultCurrentLocationRepository>(),
            get<CoroutineDispatcher>(backgroundDispatcherQualifier),
        )
    }
}

/** Ignores the given text. */
public val noOpStringCallback: (String) -> Unit = { }

/** Allows every sheet state change. */
public val acceptAnySheetValue: (SheetValue) -> Boolean = { true }
