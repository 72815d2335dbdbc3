/*
 * Represents the analytics event named on_sale_for_you_view, which carries one integer,
 * numberResultsReturned. The constructor sends the name and a one-entry map to AnalyticsEvent. It
 * keeps the raw integer so equality, hashing and toString work on the number itself.
 */
package com.caltano.platform.framework.log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class OnSaleForYouView extends AnalyticsEvent {
    public final int numberResultsReturned;

    public OnSaleForYouView(int numberResultsReturned) {
        super("on_sale_for_you_view", numberResultsMap(numberResultsReturned));
        this.numberResultsReturned = numberResultsReturned;
    }

    // Builds the event parameters before the super constructor runs
    private static Map<String, String> numberResultsMap(int value) {
        Map<String, String> map = new LinkedHashMap<>();
        // The count goes into the map as decimal text, so 0 results becomes "0".
        map.put("numberResultsReturned", String.valueOf(value));
        return map;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("OnSaleForYouView(numberResultsReturned=").append(this.numberResultsReturned).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSaleForYouView)) {
            return false;
        }
        OnSaleForYouView onSaleForYouView = (OnSaleForYouView) obj;
        return this.numberResultsReturned == onSaleForYouView.numberResultsReturned;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so events with equal counts match, as equals requires.
        return this.numberResultsReturned;
    }
}
