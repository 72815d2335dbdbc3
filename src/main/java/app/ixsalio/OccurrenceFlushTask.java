/*
 * Moves occurrences queued on the manager's c into storage, one insert transaction each through
 * dao.c. The queue is copied and cleared in one block synchronized on e, so occurrences added
 * during the flush stay queued for a later run.
 */
package app.ixsalio;

import android.database.sqlite.SQLiteException;

import androidx.room.RoomDatabase;

import com.urbanairship.UALog;
import com.urbanairship.automation.limits.FrequencyLimitManager;
import com.urbanairship.automation.limits.storage.FrequencyLimitDao_Impl;
import com.urbanairship.automation.limits.storage.OccurrenceEntity;

import java.util.ArrayList;

public final class OccurrenceFlushTask
implements Runnable {
    public final FrequencyLimitManager manager;

    public OccurrenceFlushTask(FrequencyLimitManager frequencyLimitManager) {
        this.manager = frequencyLimitManager;
    }

    @Override
    public final void run() {
        FrequencyLimitManager frequencyLimitManager = this.manager;
        ArrayList arrayList;
        synchronized (frequencyLimitManager.e) {
            arrayList = new ArrayList<>(frequencyLimitManager.c);
            frequencyLimitManager.c.clear();
        }
        // Writes the pending occurrences; ones that fail are queued again
        for (OccurrenceEntity occurrenceEntity : (ArrayList<OccurrenceEntity>) arrayList) {
            try {
                FrequencyLimitDao_Impl dao = frequencyLimitManager.f;
                RoomDatabase database = dao.a;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // A failure here rolls back only this occurrence's transaction; earlier
                    // inserts stay written.
                    dao.c.insert(occurrenceEntity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            catch (SQLiteException sQLiteException) {
                // Only SQLiteException puts the occurrence back on c for a later flush; other
                // exceptions leave run and the rest of the copy is not processed.
                UALog.v(sQLiteException);
                Object lock = frequencyLimitManager.e;
                synchronized (lock) {
                    frequencyLimitManager.c.add(occurrenceEntity);
                }
            }
        }
    }
}
