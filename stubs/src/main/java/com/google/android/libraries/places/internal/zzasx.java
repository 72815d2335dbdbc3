// Stand-in for the Google Places SDK (com.google.android.libraries.places:places): an internal
// helper the app's code calls by its obfuscated name; here it gives back the number it is given.
package com.google.android.libraries.places.internal;

public final class zzasx {
    private zzasx() {
    }

    public static int zzB(int value) {
        return value;
    }
}
