// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a Google credential.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    public GoogleAuthCredential(String idToken, String accessToken) {
        super("google.com", idToken != null && !idToken.isEmpty() ? idToken : accessToken);
    }
}
