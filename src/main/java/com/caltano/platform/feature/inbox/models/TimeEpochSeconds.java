/*
 * Wraps a time as seconds since the epoch in a double, with value-based equality and hashing.
 */
package com.caltano.platform.feature.inbox.models;

import org.jetbrains.annotations.NotNull;

public final class TimeEpochSeconds {
    public final double value;
    
    public TimeEpochSeconds(double value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TimeEpochSeconds)) {
            return false;
        } else {
            TimeEpochSeconds other = (TimeEpochSeconds)object;
            // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from
            // -0.0. Double.hashCode follows the same bit-level rule, so equal objects always hash
            // alike.
            return Double.compare(this.value, other.value) == 0;
        }
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "TimeEpochSeconds(value=" + this.value + ')';
    }
    
    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }
}
