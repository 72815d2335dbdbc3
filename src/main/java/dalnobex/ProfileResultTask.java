/*
 * Carries a result code and a serializable argument. When run, it passes both to onResultReceived
 * on the writer's c field, so delivery happens on whichever thread runs this task.
 */
package dalnobex;

import androidx.profileinstaller.DeviceProfileWriter;

import java.io.Serializable;

public final class ProfileResultTask implements Runnable{
        public final DeviceProfileWriter writer;
        public final int result;
        public final Serializable arg;

        public ProfileResultTask(
                DeviceProfileWriter writer,
                int result,
                Serializable arg) {
            this.writer = writer;
            this.result = result;
            this.arg = arg;
        }

        @Override
        public void run() {
            writer.c.onResultReceived(result, arg);
        }
    }
