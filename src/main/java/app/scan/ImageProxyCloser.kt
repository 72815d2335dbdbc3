/*
 * Closes the image proxy once the task finishes, whether it succeeded, failed or was cancelled.
 */
package app.scan

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class ImageProxyCloser<T>(
    private val imageProxy: ImageProxy,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        imageProxy.close()
    }
}
