/*
 * Builds a NotificationChannelGroup from the given id and display name by calling its constructor
 * directly.
 */
package app.notification.channel;

public abstract class NotificationChannelGroupFactory {
  public static android.app.NotificationChannelGroup create(String id, String name) {
    return new android.app.NotificationChannelGroup(id, name);
  }
}
