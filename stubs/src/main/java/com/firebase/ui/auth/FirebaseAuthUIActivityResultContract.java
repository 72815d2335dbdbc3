// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): launches the sign-in intent and
// reads its result. As with the real screens, an OK result leaves a signed-in user in FirebaseAuth
// (here a Google user; the result may carry its "idToken").
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

public class FirebaseAuthUIActivityResultContract extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            String idToken = intent == null ? null : intent.getStringExtra("idToken");
            FirebaseAuth.getInstance().signInWithCredential(
                GoogleAuthProvider.getCredential(idToken != null ? idToken : "firebase-ui", null));
        }
        return new FirebaseAuthUIAuthenticationResult(resultCode);
    }
}
