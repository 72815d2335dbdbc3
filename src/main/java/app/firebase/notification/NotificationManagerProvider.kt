/*
 * Returns one of two captured dependencies on demand: variant 0 fetches the notification system
 * service from the messaging service, and any other variant returns the saved-state handles view
 * model of a view model store owner.
 */
package app.firebase.notification

import android.app.NotificationManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import com.caltano.platform.domain.messaging.firebase.SwiftlyFirebaseMessagingService

public class NotificationManagerProvider(
  public val capture: Any?,
  public val variant: Int,
) : Function0<Any?> {
  // Shared lambda body: variant selects which captured value is resolved.
  public override fun invoke(): Any? = when (variant) {
    // The casts throw ClassCastException if capture does not match variant, so the two must be
    // paired when the class is built.
    0 -> (capture as SwiftlyFirebaseMessagingService).getSystemService("notification") as NotificationManager
    else -> (capture as ViewModelStoreOwner).savedStateHandlesVM
  }
}
