/*
 * Sealed serializable base for upload-screen intents, so its subclasses must sit in this package
 * and module.
 */
package com.caltano.platform.feature.bralevo.presentation.upload

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
public sealed class UploadBraleVoIntent : Intent
