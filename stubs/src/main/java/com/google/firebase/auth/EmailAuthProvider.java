// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): e-mail link credentials.
package com.google.firebase.auth;

public class EmailAuthProvider {
    /** Well formed when the address looks like one and the link is not empty. */
    public static AuthCredential getCredentialWithLink(String email, String emailLink) {
        boolean wellFormed = isEmail(email) && emailLink != null && !emailLink.isEmpty();
        return new AuthCredential("emailLink", wellFormed ? email : null);
    }

    static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
