package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fills all available space; every row comes from VCouponCardListContent, run in the LazyColumn's list
 * scope.
 */
internal object VCouponCardSampleContent {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize(),
        ) {
            VCouponCardListContent()(this)
        }
    }
}
