// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the sign-in result, under the
// name the app's code reads it by; b.c is the provider profile (OAuth / OIDC sign-ins only).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

public final class zzp implements AuthResult {
    public final FirebaseUser a;
    public final Profile b;

    public zzp(FirebaseUser user, Map<String, Object> profile) {
        a = user;
        b = profile == null ? null : new Profile(profile);
    }

    @Override
    public FirebaseUser getUser() {
        return a;
    }

    public static final class Profile {
        public final Map<String, Object> c;

        Profile(Map<String, Object> profile) {
            c = profile;
        }
    }
}
