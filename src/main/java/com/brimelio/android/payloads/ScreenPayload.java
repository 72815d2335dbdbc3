/*
 * Screen-event payload built on BasePayload. Its toString reads the "properties" entry of the
 * inherited delegate and prints the "$screen_name" value. A plain Map found there is first wrapped
 * in Properties by reflection.
 */
package com.brimelio.android.payloads;

import com.brimelio.android.Properties;
import com.brimelio.android.ValueMap;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The screen method lets you record whenever a user sees the screen of your mobile app.
 *
 */
public final class ScreenPayload extends BasePayload {

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("ScreenPayload{name=\"");
    // The entry may be absent, a Properties instance, or a plain Map. Any other type leaves
    // properties null.
    Object value = delegate.get("properties");
    ValueMap properties = null;
    if (value != null) {
      if (Properties.class.isAssignableFrom(value.getClass())) {
        properties = (ValueMap) value;
      } else if (value instanceof Map) {
        // Wrap a plain map in Properties through its (possibly non-public) Map constructor.
        Map map = (Map) value;
        try {
          Constructor<Properties> constructor = Properties.class.getDeclaredConstructor(Map.class);
          constructor.setAccessible(true);
          // Any reflection failure here, such as a missing Map constructor, is rethrown as an
          // AssertionError carrying the cause's text.
          properties = constructor.newInstance(map);
        } catch (Exception e) {
          throw new AssertionError("Could not create instance of " + Properties.class.getCanonicalName()
              + ".\n" + e);
        }
      }
    }
    // With no usable properties the null is appended as text, giving ScreenPayload{name="null"}.
    return builder.append(properties == null ? null : ((Properties) properties).getString("$screen_name")).append("\"}").toString();
  }

  /**
   * Passes every argument straight to BasePayload and adds no state of its own.
   */
  public ScreenPayload(BasePayload.Type type, String messageId, String anonymousId, Date timestamp, LinkedHashMap integrations, String eventUUID) {
    super(type, messageId, anonymousId, timestamp, integrations, eventUUID);
  }
}
