/*
 * Failure listener for a Google sign-in task. It prints the exception's stack trace and shows a
 * short "Failed" toast on the helper's activity.
 */
package app.signin

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.caltano.platform.app.external.signin.GoogleSignInHelper

class GoogleSignInFailureListener(val helper: GoogleSignInHelper) : OnFailureListener {
    override fun onFailure(it: Exception) {
        it.printStackTrace()
        Toast.makeText(
            helper.activity, "Failed", Toast.LENGTH_SHORT
        ).show()
    }
}
