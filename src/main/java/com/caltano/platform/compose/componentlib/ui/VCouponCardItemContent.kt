/*
 * Renders one SwiftlyVCouponCard sample in the Content.Failed state with the TICKET style. It is
 * meant to be used as a lazy list item, since it extends LazyItemScope.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

@Composable
internal fun LazyItemScope.VCouponCardItemContent() {
    // flag and buttonText are left null, so this sample shows the card with neither of them
    // supplied.
    SwiftlyVCouponCard(
        state = SwiftlyVCouponCardViewState.Content.Failed(
            id = "",
            style = SwiftlyVCouponCardStyle.TICKET,
            flag = null,
            imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
            brandText = "Brand",
            valueText = "Buy 1 Get 1 Free",
            descriptionText = "Product description",
            expirationDate = "Exp. 12/10",
            buttonText = null,
        ),
    )
}
