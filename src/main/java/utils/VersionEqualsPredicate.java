package utils;

import com.urbanairship.Predicate;
import com.urbanairship.util.IvyVersionMatcher;

public final class VersionEqualsPredicate implements Predicate {
    public final String version;

    public VersionEqualsPredicate(String str) {
        this.version = str;
    }

    public final boolean apply(Object obj) {
        // Only the input is normalized; the stored version is compared exactly as given.
        return this.version.equals(IvyVersionMatcher.normalizeVersion((String) obj));
    }
}
