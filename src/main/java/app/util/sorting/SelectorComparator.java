/*
 * Compares two objects key by key: each selector extracts a Comparable from both, and the first
 * selector giving a nonzero result decides.
 */
package app.util.sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class SelectorComparator implements Comparator {
    public final Function1[] $selectors;

    public SelectorComparator(Function1[] function1Arr) {
        this.$selectors = function1Arr;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        Function1[] function1Arr = this.$selectors;
        int result = 0;
        // With no selectors the result is 0; e.g. keys (name, age) on ("Lee", 30) vs ("Lee", 25)
        // tie on name, so age decides and the result is positive.
        for (Function1 function1 : function1Arr) {
            result = ComparisonsKt.compareValues((Comparable) function1.invoke(t), (Comparable) function1.invoke(t2));
            if (result != 0) {
                break;
            }
        }
        return result;
    }
}
