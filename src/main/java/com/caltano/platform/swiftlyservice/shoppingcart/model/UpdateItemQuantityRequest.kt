/*
 * Request body whose selected string must appear when decoded; its "1" default applies only when
 * built in code.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class UpdateItemQuantityRequest(
    @Required
    val selected: String = "1"
)
