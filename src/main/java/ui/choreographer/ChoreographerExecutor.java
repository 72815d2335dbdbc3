/*
 * Executor that defers each command to a Choreographer frame callback instead of running it at
 * once.
 */
package ui.choreographer;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    // Runs the command on the next frame.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // A new callback wraps every command, so each command is posted on its own.
        this.choreographer.postFrameCallback(new RunnableFrameCallback(command));
    }
}
