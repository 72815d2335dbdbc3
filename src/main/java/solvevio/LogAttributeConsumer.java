/*
 * Receives one key/value pair at a time, as from an attributes forEach, and sets each on the
 * stored log record builder.
 */
package solvevio;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.logs.LogRecordBuilder;

import java.util.function.BiConsumer;

/** Adds key/value pairs directly to LogRecordBuilder. */
public final class LogAttributeConsumer implements BiConsumer<AttributeKey<?>, Object> {
  public final LogRecordBuilder builder;

  public LogAttributeConsumer(LogRecordBuilder builder) {
    this.builder = builder;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void accept(AttributeKey<?> key, Object value) {
    // The cast drops the wildcard so any key fits setAttribute; the value's type is not checked
    // against the key here.
    builder.setAttribute((AttributeKey<Object>) key, value);
  }
}
