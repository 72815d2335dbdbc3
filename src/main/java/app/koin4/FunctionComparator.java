/*
 * Adapts a Kotlin two-argument function to Comparator; the Number it returns is truncated to int
 * by intValue, and a non-Number result throws ClassCastException.
 */
package app.koin4;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator
implements Comparator {
    public final Function2 comparison;

    public FunctionComparator(Function2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object t, Object t2) {
        return ((Number) this.comparison.invoke(t, t2)).intValue();
    }
}
