/*
 * Matches a map entry whose key, once lowercased and with hyphens turned into dots, equals the
 * stored key.
 */
package app.config.matching;


import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class EntryKeyPredicate implements Predicate {
    public final String key;

    public EntryKeyPredicate(String key) {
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
        // Any key type works via toString; Locale.ROOT keeps casing independent of the device
        // locale, so "Cache-Size" becomes "cache.size".
        String key = ((Map.Entry) entry).getKey().toString().toLowerCase(Locale.ROOT).replace("-", ".");
        return this.key.equals(key);
    }
}
