/*
 * Version predicate that accepts every input, though an input that is not a String fails the cast.
 */
package utils;

import com.urbanairship.Predicate;
import com.urbanairship.util.IvyVersionMatcher;

import java.util.regex.Pattern;

public final class AlwaysTruePredicate implements Predicate {
    public final boolean apply(Object input) {
        String version = (String) input;
        Pattern pattern = IvyVersionMatcher.c;
        return true;
    }
}
