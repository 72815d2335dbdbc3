package utils;

import com.urbanairship.Predicate;
import com.urbanairship.util.IvyVersionMatcher;

/**
 * Predicate that normalizes the input with IvyVersionMatcher.normalizeVersion and tests the result
 * for equality with the stored version, which is compared as given.
 */
public final class VersionEqualsPredicate implements Predicate {
    public final String version;

    public VersionEqualsPredicate(String version) {
        this.version = version;
    }

    public final boolean apply(Object input) {
        return this.version.equals(IvyVersionMatcher.normalizeVersion((String) input));
    }
}
