package app.notification.channel;

public abstract class NotificationChannelGroupFactory {
  /**
   * The first argument becomes the group id and the second its user-visible name.
   */
  public static android.app.NotificationChannelGroup create(String str, String str2) {
    return new android.app.NotificationChannelGroup(str, str2);
  }
}
