package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

internal object SwiftlyVerticalListLambda11 {
    val `instance`: @Composable (SwiftlyVCouponCardViewState) -> Unit = @Composable {
        // This lambda adds no SwiftlySpacing.e padding; the card gets the default Modifier.
        SwiftlyVCouponCard(Modifier, it)
    }
}
