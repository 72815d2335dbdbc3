/*
 * Holds just a changed mask and, on invoke, calls SearchScreenKt.searchScreenFlagsContent with
 * that mask and the given Composer, returning its result.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.feature.compose.products.search.SearchScreenKt;

import kotlin.jvm.functions.Function2;

public final class SearchScreenFlagsContent implements Function2 {
    public final int changedFlags;

    public SearchScreenFlagsContent(int n) {
        changedFlags = n;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer $composer = (Composer) composer;
        ((Integer) obj2).getClass();

        // The mask is passed as stored, with bit 0 left untouched.
        return SearchScreenKt.searchScreenFlagsContent(
            changedFlags,
            $composer
        );
    }
}
