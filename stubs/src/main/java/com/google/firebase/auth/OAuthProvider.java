// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): OAuth / OIDC credentials.
package com.google.firebase.auth;

public class OAuthProvider {
    public static CredentialBuilder newCredentialBuilder(String providerId) {
        CredentialBuilder builder = new CredentialBuilder();
        builder.providerId = providerId;
        return builder;
    }

    public static class CredentialBuilder {
        private String providerId;
        private String idToken;

        /**
         * Ignores rawNonce, which Firebase Auth keeps in the credential.
         */
        public CredentialBuilder setIdTokenWithRawNonce(String idToken, String rawNonce) {
            this.idToken = idToken;
            return this;
        }

        public AuthCredential build() {
            return new zzf(providerId, idToken, null, null, null, null, null);
        }
    }
}
