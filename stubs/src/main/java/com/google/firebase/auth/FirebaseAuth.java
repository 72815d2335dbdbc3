// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
// Signs in locally, without any server: a well-formed credential gives a user with an ID token; a
// malformed one, an unknown phone verification or a wrong SMS code is refused.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.zzp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FirebaseAuth {
    /** The one SMS code accepted; the backend stand-in's account.json ("verificationCode") holds the same. */
    static final String VERIFICATION_CODE = "123456";

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Settings the app's e-mail link code sets; nothing here reads them. */
    public final Flags g = new Flags();

    private volatile FirebaseUser currentUser;
    /** Verification id to phone number, for each code sent and not yet used. */
    private final Map<String, String> pendingPhones = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    public static final class Flags {
        public boolean a;
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInAnonymously() {
        return signedIn(new FirebaseUser("anonymous:" + ids.incrementAndGet(), true), null);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String number = pendingPhones.get(String.valueOf(phone.verificationId));
            if (number == null) {
                return refused("ERROR_SESSION_EXPIRED", "The verification has expired or is unknown.");
            }
            if (!VERIFICATION_CODE.equals(phone.smsCode)) {
                return refused("ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid.");
            }
            pendingPhones.remove(phone.verificationId);
            return signedIn(new FirebaseUser("phone:" + number, false), null);
        }
        if (credential == null || credential.subject == null) {
            return refused("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.");
        }
        String uid = credential.provider + ":" + Integer.toHexString(credential.subject.hashCode());
        Map<String, Object> profile = credential instanceof zzf ? Map.of("sub", uid) : null;
        return signedIn(new FirebaseUser(uid, false), profile);
    }

    /** A custom token from the shop's backend; an empty one is refused. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) {
            return refused("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect.");
        }
        return signedIn(new FirebaseUser("custom:" + Integer.toHexString(token.hashCode()), false), null);
    }

    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        if (!EmailAuthProvider.isEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        return Tasks.forResult(null);
    }

    /**
     * Starts a phone verification: a well-formed number gets a verification id through onCodeSent
     * (the code is VERIFICATION_CODE; no SMS is sent), any other fails.
     */
    public static void zza(PhoneAuthOptions options) {
        FirebaseAuth auth = options.auth;
        String number = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[ ()-]", "");
        if (!number.matches("\\+?[0-9]{7,15}")) {
            options.callbacks.onVerificationFailed(
                new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The phone number is invalid."));
            return;
        }
        String verificationId = "verification-" + auth.ids.incrementAndGet();
        auth.pendingPhones.put(verificationId, number);
        options.callbacks.onCodeSent(verificationId, new PhoneAuthProvider.ForceResendingToken());
    }

    private Task<AuthResult> signedIn(FirebaseUser user, Map<String, Object> profile) {
        currentUser = user;
        return Tasks.forResult(new zzp(user, profile));
    }

    private static Task<AuthResult> refused(String errorCode, String message) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(errorCode, message));
    }
}
