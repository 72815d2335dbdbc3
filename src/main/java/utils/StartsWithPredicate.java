package utils;

import com.urbanairship.Predicate;

public final class StartsWithPredicate implements Predicate {
    public final String prefix;

    public StartsWithPredicate(String str) {
        this.prefix = str;
    }

    public final boolean apply(Object obj) {
        String str = (String) obj;
        String str2 = this.prefix;
        // A null prefix matches nothing; an empty prefix matches every string.
        return str2 != null && str.startsWith(str2);
    }
}
