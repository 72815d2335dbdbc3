// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a credential to sign in with.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    /** Who signs in (a token, an e-mail); null when the credential is malformed. */
    final String subject;

    AuthCredential(String provider, String subject) {
        this.provider = provider;
        this.subject = subject == null || subject.isEmpty() ? null : subject;
    }
}
