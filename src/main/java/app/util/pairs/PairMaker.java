/*
 * Builds a new Kotlin Pair from its two arguments, keeping their order, on every invoke.
 */
package app.util.pairs;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class PairMaker implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return new Pair(first, second);
    }
}
