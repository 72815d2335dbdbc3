/*
 * Logs a failed phone number hint request at error level, including the exception, and does
 * nothing else.
 */
package app.phone

import com.google.android.gms.tasks.OnFailureListener
import com.caltano.platform.util.logger

internal class PhoneHintFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
        logger.e { "Phone number hint failed $it" }
    }
}
