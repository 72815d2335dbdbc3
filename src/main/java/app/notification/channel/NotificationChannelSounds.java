/*
 * Sets the channel's sound to the given URI, passing null audio attributes.
 */
package app.notification.channel;

public abstract class NotificationChannelSounds {
  public static void setSound(android.app.NotificationChannel channel, android.net.Uri uri) {
    channel.setSound(uri, null);
  }
}
