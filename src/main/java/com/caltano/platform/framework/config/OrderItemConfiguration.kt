/*
 * Serializable holder of two optional strings: an image asset name and a URL.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class OrderItemConfiguration(
  val imageAssetName: String = "",
  val url: String = ""
)
