/*
 * Inserts one pending ads telemetry event into the database when invoked, using event fields
 * captured at construction. Any exception from the insert is caught and logged at Info level
 * instead of propagating, and invoke always returns Unit.
 */
package app.data.callbacks;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.data.ads.SwiftlyAdsPendingTelemetryDb;
import com.caltano.platform.util.SlogKt;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.Instant;

public final class AdsTelemetryInsertTransaction implements Function1 {

    public final SwiftlyAdsPendingTelemetryDb database;

    public final String eventId;

    public final Instant timestamp;

    public final String category;

    public final String name;

    public final String source;

    public final String dedupKey;

    public final LinkedHashMap properties;

    public AdsTelemetryInsertTransaction(
            SwiftlyAdsPendingTelemetryDb database,
            String inEventId,
            Instant inTimestamp,
            String inCategory,
            String inName,
            String inSource,
            String inDedupKey,
            LinkedHashMap properties) {
        this.database = database;
        this.eventId = inEventId;
        this.timestamp = inTimestamp;
        this.category = inCategory;
        this.name = inName;
        this.source = inSource;
        this.dedupKey = inDedupKey;
        this.properties = properties;
    }

    @Override
    public final Object invoke(Object obj) {
        // The invoke argument is ignored. The timestamp is stored as whole epoch seconds, so an
        // instant 2.75 seconds after the epoch is saved as 2 and the fraction is lost.
        try {
            this.database.getPendingTelemetryQueries().addTelemetry(eventId, timestamp.getEpochSeconds(), this.category, this.name, this.source, this.dedupKey, this.properties);
        } catch (Exception exception) {
            // A failed insert is treated as an already stored entry and only logged.
            Logger logger = SlogKt.logger;
            String message = "Did not add duplicate: " + this.eventId + " - " + this.dedupKey;
            String tag = logger.getTag();
            Severity severity = Severity.Info;
            // Logs only when the configured minimum severity is Info or lower; with a minimum of
            // Warn the message is dropped.
            if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                logger.processLog(severity, tag, null, message);
            }
        }
        return Unit.INSTANCE;
    }

}
