/*
 * Turns on vibration for the given notification channel, changing only that setting.
 */
package app.notification.channel;

public abstract class NotificationChannelVibration {
  public static void enable(android.app.NotificationChannel channel) {
    channel.enableVibration(true);
  }
}
