/*
 * Each time it is invoked, it returns a Google Identity SignInClient created for the helper's
 * activity.
 */
package app.signin

import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.caltano.platform.app.external.signin.GoogleSignInHelper

class GoogleSignInClientFactory(val helper: GoogleSignInHelper) : () -> SignInClient {
    override fun invoke(): SignInClient {
        val client = Identity.getSignInClient(helper.activity)
        return client
    }
}
