/*
 * Holds back putting one bitmap into the reference counter's b until this runnable is run.
 */
package app.bitmap

import android.graphics.Bitmap
import freeze.coil.bitmap.RealBitmapReferenceCounter

internal class BitmapPutTask(
    private val counter: RealBitmapReferenceCounter,
    private val bitmap: Bitmap,
) : Runnable {
    override fun run() {
        counter.b.put(bitmap)
    }
}
