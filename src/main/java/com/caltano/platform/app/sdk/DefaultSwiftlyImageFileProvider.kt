/*
 * Writes images as PNGs to an images folder in the app cache and returns FileProvider content URIs
 * for them, with the configured appId as authority. One overload draws a drawable resource at its
 * intrinsic size; the other saves a given bitmap. Both overwrite any file of the same name.
 */
package com.caltano.platform.app.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.caltano.platform.componentlibrary.compose.util.SwiftlyImageFileProvider
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import java.io.File
import java.io.FileOutputStream
import kotlin.LazyThreadSafetyMode
import kotlin.math.max
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent

class DefaultSwiftlyImageFileProvider : FileProvider(), SwiftlyImageFileProvider, KoinComponent {

    private val imageDirectory = "images"

    /**
     * Fetched from Koin on first use; the casts below fail with ClassCastException for any other
     * AppConfigurationProvider implementation.
     */
    private val configProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppConfigurationProvider>()
    }

    override fun getUriForSwiftlyImage(resourceId: Int, context: Context): Uri {
        val fileName = "$resourceId.png"

        val drawable = ContextCompat.getDrawable(context, resourceId)

        val bitmap: Bitmap? = drawable?.let { d ->
            val minimumOutputSize = 1.0f
            // Both operands are 1, so the scale is always 1: a 24x24 drawable yields a 24x24
            // bitmap.
            val bitmapScale = max(minimumOutputSize, 1.0f)
            val bitmapWidth = (d.intrinsicWidth * bitmapScale).roundToInt()
            val bitmapHeight = (d.intrinsicHeight * bitmapScale).roundToInt()
            // createBitmap throws for a drawable without intrinsic size, whose width or height is
            // -1.
            Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888).let { result ->
                val canvas = Canvas(result)
                d.setBounds(0, 0, canvas.width, canvas.height)
                d.draw(canvas)
                result
            }
        }

        val directory = File(context.cacheDir, imageDirectory).apply {
            mkdirs()
        }

        val outputStream = FileOutputStream("$directory/$fileName")

        // When getDrawable returns null, the file is still created but stays empty.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

        outputStream.close()

        val imageFile = File(directory, fileName)

        val imageUri = getUriForFile(context, (configProvider as AppConfigurationProviderImpl).packageConfiguration.appId, imageFile)

        return imageUri
    }

    override fun getUriForSwiftlyImage(context: Context, bitmap: Bitmap): Uri {
        // generationId changes whenever the bitmap's pixels change, so an edited bitmap is saved
        // under a new name.
        val fileName = "${bitmap.generationId}.png"

        val directory = File(context.cacheDir, imageDirectory).apply {
            mkdirs()
        }

        val outputStream = FileOutputStream("$directory/$fileName")

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

        outputStream.close()

        val imageFile = File(directory, fileName)

        val imageUri = getUriForFile(context, (configProvider as AppConfigurationProviderImpl).packageConfiguration.appId, imageFile)

        return imageUri
    }

}
