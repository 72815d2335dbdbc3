package com.caltano.platform.app.external.signin

/**
 * Signs in to Firebase with the Google id token. The outcome reaches the auth flow through the
 * authenticator's credential result flow, fed by the listeners on the sign-in task.
 */
internal suspend fun googleSignInResultHandler(helper: GoogleSignInHelper, idToken: String) {
    helper.firebaseAuthenticator.signInWithGoogleIdToken(idToken)
}
