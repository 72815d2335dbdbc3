package com.caltano.platform.componentlibrary.compose.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/** Writes an image to a file that other apps may read, for sharing, and gives its content Uri. */
interface SwiftlyImageFileProvider {
    /** The drawable [resourceId] as a PNG file's Uri. */
    fun getUriForSwiftlyImage(resourceId: Int, context: Context): Uri

    /** The [bitmap] as a PNG file's Uri. */
    fun getUriForSwiftlyImage(context: Context, bitmap: Bitmap): Uri
}
