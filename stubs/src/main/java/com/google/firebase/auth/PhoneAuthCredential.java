// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a phone verification id and the SMS code entered.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super("phone", verificationId);
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
