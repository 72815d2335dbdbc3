package app.navigation.di

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.data.telemetry.DefaultTelemetryDataSource
import com.caltano.platform.data.telemetry.DefaultTelemetryRepository
import com.caltano.platform.data.telemetry.OkioBatcherPersistence
import com.caltano.platform.data.telemetry.koin.AndroidTelemetryDataKoinModuleProvider
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsModelState
import com.caltano.platform.swiftlyservice.telemetry.api.TelemetryApi
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * If the route supplies no value, the argument falls back to the start event's telemetry string.
 */
fun telemetryNavArgument(startEvent: HomeFullScreenStartEvent): NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = startEvent.telemetry
}

/**
 * Every binding is single, so the persistence, API, data source and repository are each built
 * once.
 */
fun telemetryDataModule(provider: AndroidTelemetryDataKoinModuleProvider): Module = module {
    single<OkioBatcherPersistence> {
        OkioBatcherPersistence(get())
    }
    single<TelemetryApi> { TelemetryApi(get(shopperAccountAuthorizedRequesterQualifier), get(), errorHandler = get()) }

    // The provider only selects this definition; the API is looked up on first use.
    single<DefaultTelemetryDataSource> {
        DefaultTelemetryDataSource({ get<TelemetryApi>() }, true)
    }
    single<DefaultTelemetryRepository> {
        DefaultTelemetryRepository(get())
    }
}

// Moves the coupon id out of the pending set and into the clipped set
fun moveCouponId(couponId: String): (CouponsListModelState) -> CouponsListModelState = {
    it.copy(
        pendingCouponIds = it.pendingCouponIds - couponId,
        clippedCouponIds = it.clippedCouponIds + couponId
    )
}

/**
 * Only products are replaced; every other field of the state is carried over by copy.
 */
fun showAllProducts(component: ProductComponentViewState): (ViewAllProductsModelState) -> ViewAllProductsModelState = { state ->
    state.copy(products = component.products)
}
