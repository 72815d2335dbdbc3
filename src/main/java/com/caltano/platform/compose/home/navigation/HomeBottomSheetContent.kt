/*
 * Fills the home screen's bottom sheet slot, drawing the coupons-and-rebates list's sheet for the
 * one id it knows.
 */
package com.caltano.platform.compose.home.navigation

import androidx.compose.runtime.Composable
import com.caltano.platform.feature.compose.products.ext.BottomSheetContent
import com.caltano.platform.ui.home.AndroidHomePageViewModel
import com.caltano.platform.ui.home.DefaultHomePageViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel

@Composable
fun HomeBottomSheetContent(viewModel: AndroidHomePageViewModel, bottomSheetId: String) {
    if (bottomSheetId == "BottomSheetId") {
        (viewModel.sharedViewModel as DefaultHomePageViewModel)
            .dynamicChildViewModels
            .filterIsInstance<CouponsAndRebatesListViewModel>()
            .firstOrNull()?.let {
                it.BottomSheetContent()
            }
    }
}
