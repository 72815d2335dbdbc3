package app.sdk;

import java.util.Comparator;
import java.util.PriorityQueue;

public abstract class PriorityQueueFactory {
    /**
     * Returns a new, empty {@link PriorityQueue} ordered by the given comparator.
     */
    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        // Uses the default initial capacity. A null comparator means natural ordering of elements.
        return new PriorityQueue(comparator);
    }
}
