package solvevio;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.internal.ImmutableKeyValuePairs;
import io.opentelemetry.api.logs.LogRecordBuilder;

/**
 * Forwards a set of {@link Attributes} to a {@link LogRecordBuilder}. Functionally equivalent to
 * {@code attributes.forEach(builder::setAttribute)}.
 */
public abstract class LogAttributesCopier {
  /**
   * attributes must be an ImmutableKeyValuePairs instance, or this cast throws ClassCastException.
   */
  public static void copyAttributes(LogRecordBuilder builder, Attributes attributes) {
    ImmutableKeyValuePairs<AttributeKey<?>, Object> kvPairs =
        (ImmutableKeyValuePairs<AttributeKey<?>, Object>) attributes;
    // Empty attributes return before a consumer is allocated and leave the builder untouched.
    if (kvPairs.isEmpty()) {
      return;
    }
    kvPairs.forEach(new LogAttributeConsumer(builder));
  }
}
