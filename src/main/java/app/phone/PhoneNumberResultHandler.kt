/*
 * Extracts the phone number from the hint picker's activity result and hands it to onPhoneNumber.
 */
package app.phone

import android.content.Context
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.identity.Identity
import com.caltano.platform.util.logger

internal class PhoneNumberResultHandler(
    private val context: Context,
    private val onPhoneNumber: (String) -> Unit,
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        // Any exception while reading the intent is logged without its details, and onPhoneNumber
        // is not called, so the caller gets no value.
        try {
            val phoneNumber: String = Identity.getSignInClient(context).getPhoneNumberFromIntent(it.data)
            onPhoneNumber(phoneNumber)
        } catch (e: Exception) {
            logger.e { "Failed to get phone number" }
        }
    }
}
