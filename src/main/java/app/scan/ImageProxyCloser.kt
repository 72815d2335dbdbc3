package app.scan

import androidx.camera.core.SettableImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class ImageProxyCloser(
    private val imageProxy: SettableImageProxy,
) : OnCompleteListener<Any?> {
    /**
     * This closes the frame whatever the task outcome, so failed analysis still releases it.
     */
    override fun onComplete(task: Task<Any?>) {
        imageProxy.close()
    }
}
