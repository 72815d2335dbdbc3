/*
 * Provides curried helpers for loyalty screens. Each binds its input first and returns the
 * function that is invoked later.
 */
package app.loyalty.reducers

import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource
import com.caltano.platform.feature.identity.presentation.appsettings.AppSetting
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActivityDisplay
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresModelState

/**
 * The String passed to the inner function is ignored, so every call runs the bound setting's
 * onClick no matter what value is passed.
 */
val onAppSettingSelected: (AppSetting) -> (String) -> Unit =
    { setting ->
        { setting.onClick() }
    }

/**
 * Binds a data source and returns a mapper that sends each RebateActivityDisplay through it.
 */
val rebateActivityMapper = { source: DefaultCashbackRemoteDataSource ->
    { rebateActivity: RebateActivityDisplay -> source.mapRebateActivityDisplay(rebateActivity) }
}

/**
 * Copies only itemType and id from the arguments; every other field keeps its current value.
 */
val setDeepLink: (NearbyStoresArguments) -> (NearbyStoresModelState) -> NearbyStoresModelState =
    { args ->
        { state ->
            state.copy(
                itemType = args.itemType,
                id = args.id,
            )
        }
    }
