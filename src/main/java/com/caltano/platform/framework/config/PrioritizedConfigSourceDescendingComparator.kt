/*
 * Orders prioritized sources by descending priority, so priorities 1 and 5 sort as 5, 1.
 */
package com.caltano.platform.framework.config

class PrioritizedConfigSourceDescendingComparator : Comparator<PrioritizedConfigSource> {
    override fun compare(a: PrioritizedConfigSource, b: PrioritizedConfigSource): Int = b.priority.compareTo(a.priority)
}
