package app.config.matching;

import j$.util.function.Predicate$_CC;

import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class UnderscoreKeyPredicate implements Predicate {
    public final String key;

    public UnderscoreKeyPredicate(String key) {
        this.key = key;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object entry) {
        // Keys must be Strings. "MAX_ITEMS" becomes "max.items", and ROOT locale keeps case
        // folding the same on every device.
        String key = ((String) ((Map.Entry) entry).getKey()).toLowerCase(Locale.ROOT).replace("_", ".");
        return this.key.equals(key);
    }
}
