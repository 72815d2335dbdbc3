/*
 * User info with a locked flag that is null when the field is absent.
 */
package com.caltano.platform.swiftlyservice.bralevo.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoResponse(
    val isLocked: Boolean? = null,
)
