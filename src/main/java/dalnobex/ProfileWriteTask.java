package dalnobex;


import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * DalnoBexLauncher submits this to its single-thread executor, so it runs off the caller's
 * thread.
 */
public final class ProfileWriteTask implements Runnable{

    public final Context context ;

    public ProfileWriteTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
