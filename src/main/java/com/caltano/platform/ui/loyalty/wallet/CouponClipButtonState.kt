/*
 * Groups a coupon clip button's state, icon, icon placement and label into one immutable value
 * that is visible only within its module.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation

internal data class CouponClipButtonState(
    val buttonState: SwiftlyButtonState,
    val buttonIcon: SemanticIcon,
    val buttonIconOrientation: SwiftlyIconOrientation,
    val buttonText: String,
)
