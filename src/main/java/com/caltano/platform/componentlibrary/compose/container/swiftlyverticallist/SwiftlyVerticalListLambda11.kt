package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

internal object SwiftlyVerticalListLambda11 {
    val `instance`: @Composable (SwiftlyVCouponCardViewState) -> Unit = @Composable {
        // This lambda adds no SwiftlySpacing.e padding; the first argument is passed as null.
        SwiftlyVCouponCard(null, it)
    }
}
