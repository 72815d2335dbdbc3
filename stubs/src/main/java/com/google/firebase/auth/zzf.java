// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): an OAuth / OIDC credential, under
// the name the app's code builds it by. Well formed with a provider and an ID or access token.
package com.google.firebase.auth;

public class zzf extends AuthCredential {
    /** The four middle arguments are not used by this stand-in. */
    public zzf(String providerId, String idToken, String unused3, String unused4, String unused5, String unused6, String accessToken) {
        super(providerId, providerId == null || providerId.isEmpty() ? null
            : idToken != null && !idToken.isEmpty() ? idToken : accessToken);
    }
}
