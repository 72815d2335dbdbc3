/*
 * Wraps a call to DefaultExperimentClient's static method a as a Callable for submission to an
 * executor; returning the same client lets the resulting future hand it back.
 */
package app.experiment;

import com.amplitude.experiment.DefaultExperimentClient;

import java.util.concurrent.Callable;

public final class ExperimentRefreshCallable implements Callable {
    public final DefaultExperimentClient client;

    public ExperimentRefreshCallable(DefaultExperimentClient defaultExperimentClient) {
        this.client = defaultExperimentClient;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DefaultExperimentClient defaultExperimentClient = this.client;
        DefaultExperimentClient.a(defaultExperimentClient);
        return defaultExperimentClient;
    }
}
