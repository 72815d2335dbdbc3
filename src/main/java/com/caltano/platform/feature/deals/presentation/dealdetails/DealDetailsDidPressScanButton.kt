package com.caltano.platform.feature.deals.presentation.dealdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The event carries no data, so one data object instance serves every press.
 */
@Serializable
@SerialName("DealDetailsDidPressScanButton")
internal data object DealDetailsDidPressScanButton : DealDetailsExternalEvent()
