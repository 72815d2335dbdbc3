/*
 * Version extractor for LibraryVersionComponent that returns whatever FirebaseCommonRegistrar.a
 * produces for the given context.
 */
package app.firebase.config;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class FirebaseCommonVersionExtractor implements LibraryVersionComponent.VersionExtractor<Context> {

    @Override
    public final String extract(Context context) {
        return FirebaseCommonRegistrar.a(context);
    }
}
