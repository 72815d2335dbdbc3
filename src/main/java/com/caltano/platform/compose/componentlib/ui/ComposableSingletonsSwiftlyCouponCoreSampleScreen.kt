package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Full-size list showing the coupon core samples.
internal val couponSampleLambda: @Composable (() -> Unit) = {
    LazyColumn(modifier = Modifier.fillMaxSize(), content = remember { CouponCoreListContent() })
}
