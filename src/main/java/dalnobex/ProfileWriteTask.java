package dalnobex;

import measurement.ProfileWriteCallback;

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
        // A new callback per run keeps separate writes from sharing a callback instance.
        final ProfileWriteCallback installCallback = new ProfileWriteCallback();
        ProfileInstaller.writeProfile(context, installCallback, ProfileInstaller.a, false);
    }
}
