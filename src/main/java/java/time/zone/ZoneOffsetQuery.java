/*
 * Temporal query that reads a ZoneOffset from any temporal value that carries one.
 */
package java.time.zone;

import j$.time.ZoneOffset;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery<ZoneOffset> {
    @Override
    public final ZoneOffset queryFrom(TemporalAccessor temporal) {
        // ZoneOffset.from throws a DateTimeException when the temporal has no offset, so this
        // query never returns null.
        return ZoneOffset.from(temporal);
    }
}
