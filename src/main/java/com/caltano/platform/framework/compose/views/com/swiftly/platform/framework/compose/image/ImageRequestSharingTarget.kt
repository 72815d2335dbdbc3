/*
 * Coil target that passes a successfully loaded drawable to a callback; the start placeholder is
 * ignored, and errors keep Target's default handling.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image

import android.graphics.drawable.Drawable
import coil.target.Target

internal class ImageRequestSharingTarget(
    private val onResult: (drawable: Drawable) -> Unit,
) : Target {
    override fun onSuccess(result: Drawable) {
        onResult(result)
    }

    override fun onStart(placeholder: Drawable?) {
        // no op
    }
}
