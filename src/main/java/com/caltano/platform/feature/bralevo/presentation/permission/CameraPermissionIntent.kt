package com.caltano.platform.feature.bralevo.presentation.permission

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the intents related to camera permissions that can be performed.
 *
 * This sealed class is marked as [Serializable].
 * It includes the following intents:
 * - [OnDismissDialog]: An intent to dismiss the permission-related dialog.
 * - [OnPermissionRequest]: An intent to request the camera permission.
 * - [OnSystemPreferenceRequest]: An intent to open the system preference screen for granting the permission.
 */
@Serializable
public sealed class CameraPermissionIntent : Intent {

  /**
   * Represents an intent to dismiss the camera permission dialog.
   */
  @Serializable
  @SerialName("OnDismissDialog")
  public data object OnDismissDialog : CameraPermissionIntent()

  /**
   * Represents an intent to request the camera permission.
   */
  @Serializable
  @SerialName("OnPermissionRequest")
  public data object OnPermissionRequest : CameraPermissionIntent()

  /**
   * Represents an intent to navigate to the system preference settings for granting the camera permission.
   */
  @Serializable
  @SerialName("OnSystemPreferenceRequest")
  public data object OnSystemPreferenceRequest : CameraPermissionIntent()
}
