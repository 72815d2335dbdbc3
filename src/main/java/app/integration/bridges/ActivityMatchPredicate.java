/*
 * Matches a candidate only when it is the very Activity object held in the environment's field a,
 * compared by reference.
 */
package app.integration.bridges;

import android.app.Activity;

import com.urbanairship.Predicate;
import com.urbanairship.android.layout.environment.DefaultViewEnvironment;

public final class ActivityMatchPredicate implements Predicate {
    public final DefaultViewEnvironment environment;

    public ActivityMatchPredicate(DefaultViewEnvironment defaultViewEnvironment) {
        this.environment = defaultViewEnvironment;
    }

    @Override
    public final boolean apply(Object candidate) {
        // A non-Activity candidate throws ClassCastException; null passes the cast and matches
        // only a null field.
        return (Activity)candidate == this.environment.a;
    }
}
