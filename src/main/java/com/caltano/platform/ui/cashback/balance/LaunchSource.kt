package com.caltano.platform.ui.cashback.balance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial names fix the type discriminator, so renaming these classes keeps encoded values
 * decodable.
 */
@Serializable
public sealed class LaunchSource {
  /**
   * @param galleryInStack - if the gallery is in the back stack
   */
  @Serializable
  @SerialName("BraleVo")
  public data class BraleVo(val galleryInStack: Boolean) : LaunchSource()

  @Serializable
  @SerialName("Other")
  public data object Other : LaunchSource()
}
