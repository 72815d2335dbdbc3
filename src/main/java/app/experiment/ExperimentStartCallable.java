/*
 * Wraps a call to DefaultExperimentClient's static method b as a Callable for an executor; the
 * client itself is returned so the future yields it.
 */
package app.experiment;

import com.amplitude.experiment.DefaultExperimentClient;

import java.util.concurrent.Callable;

public final class ExperimentStartCallable implements Callable {
    public final DefaultExperimentClient client;

    public ExperimentStartCallable(DefaultExperimentClient defaultExperimentClient) {
        this.client = defaultExperimentClient;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DefaultExperimentClient defaultExperimentClient = this.client;
        DefaultExperimentClient.b(defaultExperimentClient);
        return defaultExperimentClient;
    }
}
