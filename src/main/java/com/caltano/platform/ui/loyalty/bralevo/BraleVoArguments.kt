/*
 * Serializable arguments; their defaults let the screen open with no coupon and both flags off.
 */
package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
data class BraleVoArguments(
    val couponId: String? = null,
    val isRebate: Boolean = false,
    val useGlobalCtaButton: Boolean = false,
) : Arguments
