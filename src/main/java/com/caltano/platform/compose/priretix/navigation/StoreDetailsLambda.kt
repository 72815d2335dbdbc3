/*
 * A composable lambda with a ColumnScope receiver. It passes StoreDetailsViewStateV2 to
 * StoreDetailsScreen, so the store details screen can be handed around as a value.
 */
package com.caltano.platform.compose.priretix.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.caltano.platform.compose.priretix.storedetails.StoreDetailsScreen
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewStateV2

internal val StoreDetailsLambda: @Composable ColumnScope.(StoreDetailsViewStateV2) -> Unit = { viewState ->
    StoreDetailsScreen(viewState)
}
