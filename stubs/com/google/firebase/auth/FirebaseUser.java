// Stand-in for the sign-in service's user: e() is the phone number it signed in with.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String phoneNumber;

    public FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String e() {
        return phoneNumber;
    }
}
