/*
 * A Function2 that packs its two arguments, in order, into a new Kotlin Pair on each call.
 */
package app.util.pairs;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class PairCreator implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return new Pair(first, second);
    }
}
