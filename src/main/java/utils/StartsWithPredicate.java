/*
 * Predicate that accepts strings starting with the stored prefix; a null prefix matches nothing.
 * For example, prefix "1." accepts "1.2".
 */
package utils;

import com.urbanairship.Predicate;

public final class StartsWithPredicate implements Predicate {
    public final String prefix;

    public StartsWithPredicate(String prefix) {
        this.prefix = prefix;
    }

    public final boolean apply(Object input) {
        String version = (String) input;
        String prefix = this.prefix;
        return prefix != null && version.startsWith(prefix);
    }
}
