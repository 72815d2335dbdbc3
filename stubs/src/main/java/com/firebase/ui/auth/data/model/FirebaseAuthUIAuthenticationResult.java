// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): the result of the sign-in screens.
package com.firebase.ui.auth.data.model;

public class FirebaseAuthUIAuthenticationResult {
    private final Integer resultCode;

    public FirebaseAuthUIAuthenticationResult(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public Integer getResultCode() {
        return resultCode;
    }
}
