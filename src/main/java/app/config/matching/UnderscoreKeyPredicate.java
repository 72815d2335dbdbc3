/*
 * Matches a map entry whose String key, lowercased with underscores turned into dots, equals the
 * stored key.
 */
package app.config.matching;


import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class UnderscoreKeyPredicate implements Predicate {
    public final String key;

    public UnderscoreKeyPredicate(String key) {
        this.key = key;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        return Predicate.super.negate();
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object entry) {
        // The key must be a String or the cast throws ClassCastException; "CACHE_SIZE" becomes
        // "cache.size", and the stored key is compared as given.
        String key = ((String) ((Map.Entry) entry).getKey()).toLowerCase(Locale.ROOT).replace("_", ".");
        return this.key.equals(key);
    }
}
