/*
 * Builds the notification channel for transaction notifications, with a fixed id and a display
 * name supplied by the caller.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class TransactionNotificationChannels {

    public static final String TRANSACTION_CHANNEL_ID = "rq_interceptor_transactions";

    /**
     * Only builds the channel; it takes effect once passed to
     * NotificationManager.createNotificationChannel, and IMPORTANCE_LOW means it makes no sound.
     */
    public static NotificationChannel createTransactionChannel(String rqInterceptorTransactions) {
        return new NotificationChannel(
                TRANSACTION_CHANNEL_ID,
                rqInterceptorTransactions,
                NotificationManager.IMPORTANCE_LOW);
    }
}
