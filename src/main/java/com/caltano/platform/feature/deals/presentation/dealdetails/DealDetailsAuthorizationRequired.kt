package com.caltano.platform.feature.deals.presentation.dealdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name sets the type discriminator, so renaming or moving this class keeps
 * encoded events decodable.
 */
@Serializable
@SerialName("DealDetailsAuthorizationRequired")
internal data object DealDetailsAuthorizationRequired : DealDetailsExternalEvent()
