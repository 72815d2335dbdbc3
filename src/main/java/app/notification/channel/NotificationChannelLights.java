/*
 * Turns on lights for the given notification channel, changing only that setting.
 */
package app.notification.channel;

public abstract class NotificationChannelLights {
  public static void enable(android.app.NotificationChannel channel) {
    channel.enableLights(true);
  }
}
