// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a signed-in user and its ID tokens.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;

public class FirebaseUser {
    private static final int TOKEN_LIFETIME_SECONDS = 3600;

    private final String uid;
    private final boolean anonymous;
    private GetTokenResult token;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** The cached token while it is valid, else (or when forced) a new one; "exp" is in seconds. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        int now = (int) (System.currentTimeMillis() / 1000);
        if (forceRefresh || token == null || (Integer) token.getClaims().get("exp") <= now) {
            token = new GetTokenResult("stand-in." + uid + "." + UUID.randomUUID(),
                Map.of("exp", now + TOKEN_LIFETIME_SECONDS, "sub", uid));
        }
        return Tasks.forResult(token);
    }
}
