/*
 * Reports a failed IntentSender launch back to an ActivityResultRegistry as a cancelled result for
 * one request code. The SendIntentException travels in the result Intent, so the receiving
 * contract can surface it.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

public final class ActivityResultIntentSenderRunnable implements Runnable {

    public final ActivityResultRegistry registry;

    public final int requestCode;

    public final IntentSender.SendIntentException sendIntentException;

    public ActivityResultIntentSenderRunnable(
            ActivityResultRegistry registry,
            int requestCode,
            IntentSender.SendIntentException sendIntentException) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.sendIntentException = sendIntentException;
    }

    @Override
    public void run() {
        // The action and extra keys match the strings that the androidx StartIntentSenderForResult
        // contract uses, so the caller finds the exception under that extra.
        Intent intent = new Intent()
                .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        sendIntentException);
        // RESULT_CANCELED marks the launch as not completed; the registry runs this code and
        // Intent through the registered contract.
        registry.dispatchResult(requestCode, Activity.RESULT_CANCELED, intent);
    }
}
