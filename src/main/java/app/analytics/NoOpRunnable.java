/*
 * Runnable whose run does nothing, for callers that need a Runnable but want no action.
 */
package app.analytics;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
