/*
 * When run, hands a profile-writing task for the stored context to a new executor with at most one
 * thread and an unbounded queue. The write therefore happens off the calling thread.
 */
package dalnobex;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DalnoBexLauncher implements Runnable{

    public final Context context ;

    public DalnoBexLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Core size 0 and keep-alive 0 let the worker thread end once the queue is idle.
        new ThreadPoolExecutor(0, 1, 0,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                .execute(new ProfileWriteTask(context));
    }
}
