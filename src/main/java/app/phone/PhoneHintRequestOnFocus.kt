/*
 * Starts the phone number hint picker each time the observed field gains focus. The sign-in client
 * returns a pending intent asynchronously, which is wrapped in an IntentSenderRequest and handed
 * to the launcher. Failures reach only PhoneHintFailureListener's log.
 */
package app.phone

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.focus.FocusState
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.internal.Preconditions

internal class PhoneHintRequestOnFocus(
    private val context: Context,
    private val phoneHintLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // Losing focus does nothing, and each new focus gain issues a fresh request.
        if (it.isFocused) {
            val request = GetPhoneNumberHintIntentRequest.builder().build()
            Preconditions.checkNotNull(context)
            Identity.getSignInClient(context)
                .getPhoneNumberHintIntent(request)
                .addOnSuccessListener { pendingIntent ->
                    phoneHintLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
                }
                .addOnFailureListener(PhoneHintFailureListener())
        }
    }
}
