package com.caltano.platform.feature.bralevo.presentation.permission

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

/**
 * Defines the external events related to camera permission that can occur.
 *
 * This sealed class is marked as [Serializable].
 */
@Serializable
public sealed class CameraPermissionExternalEvent : ExternalEvent
