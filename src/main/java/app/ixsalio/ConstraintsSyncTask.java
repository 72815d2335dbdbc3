/*
 * Reconciles the constraints stored through the manager's f with a given list and reports true or
 * false through the PendingResult. Stored rows are indexed by their b field, each given constraint
 * is copied into a new ConstraintEntity and matched by id, and ids left unmatched after the loop
 * go to delete. Each write through dao.a runs in its own transaction, and the manager's a and b
 * are touched only while synchronized on e.
 */
package app.ixsalio;

import androidx.room.RoomDatabase;

import com.urbanairship.PendingResult;
import com.urbanairship.UALog;
import com.urbanairship.automation.limits.FrequencyConstraint;
import com.urbanairship.automation.limits.FrequencyLimitManager;
import com.urbanairship.automation.limits.storage.ConstraintEntity;
import com.urbanairship.automation.limits.storage.FrequencyLimitDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConstraintsSyncTask
implements Runnable {
    public final FrequencyLimitManager manager;
    /**
     * Raw list whose elements are cast to FrequencyConstraint in run; an element of another type
     * throws ClassCastException, which the catch reports as false.
     */
    public final ArrayList constraints;
    public final PendingResult result;

    public ConstraintsSyncTask(FrequencyLimitManager frequencyLimitManager, ArrayList arrayList, PendingResult pendingResult) {
        this.manager = frequencyLimitManager;
        this.constraints = arrayList;
        this.result = pendingResult;
    }

    @Override
    public final void run() {
        FrequencyLimitManager frequencyLimitManager = this.manager;
        ArrayList arrayList = this.constraints;
        PendingResult pendingResult = this.result;
        // Brings the stored constraints in line with the given ones; stored ones not given are deleted
        try {
            ArrayList storedConstraints = frequencyLimitManager.f.getConstraints();
            // Keyed by the stored b value, which is matched against a_3 of each given constraint.
            HashMap<String, ConstraintEntity> map = new HashMap<>();
            for (ConstraintEntity constraintEntity : (ArrayList<ConstraintEntity>) storedConstraints) {
                map.put(constraintEntity.b, constraintEntity);
            }
            for (FrequencyConstraint frequencyConstraint : (ArrayList<FrequencyConstraint>) arrayList) {
                ConstraintEntity constraintEntity = new ConstraintEntity();
                String constraintId = frequencyConstraint.a_3;
                constraintEntity.b = constraintId;
                constraintEntity.c = frequencyConstraint.c;
                constraintEntity.d = frequencyConstraint.b;
                // remove rather than get, so the map ends up holding only stored ids absent from
                // the given list. Example: stored {x, y} and given [y, z] update y, insert z and
                // leave {x} for delete.
                ConstraintEntity existing = map.remove(constraintId);
                if (existing != null) {
                    // A changed d replaces the row: the stored entity goes through dao.d and the
                    // new one is inserted, while an equal d sends the new entity through dao.e
                    // instead.
                    if (existing.d != constraintEntity.d) {
                        FrequencyLimitDao_Impl dao = frequencyLimitManager.f;
                        RoomDatabase database = dao.a;
                        // Throws when called inside a Room suspending transaction; that exception
                        // reaches the outer catch and the result is false.
                        database.assertNotSuspendingTransaction();
                        database.beginTransaction();
                        try {
                            dao.d.handle(existing);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                        frequencyLimitManager.f.insert(constraintEntity);
                        Object lock = frequencyLimitManager.e;
                        synchronized (lock) {
                            // a gets an empty list for this id, and b is refreshed only if it
                            // already holds the id, so no new id is ever added to b.
                            frequencyLimitManager.a.put(frequencyConstraint.a_3, new ArrayList<>());
                            if (!frequencyLimitManager.b.containsKey(frequencyConstraint.a_3)) continue;
                            frequencyLimitManager.b.put(frequencyConstraint.a_3, constraintEntity);
                            continue;
                        }
                    }
                    FrequencyLimitDao_Impl dao = frequencyLimitManager.f;
                    RoomDatabase database = dao.a;
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    try {
                        dao.e.handle(constraintEntity);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    Object lock = frequencyLimitManager.e;
                    synchronized (lock) {
                        if (!frequencyLimitManager.b.containsKey(frequencyConstraint.a_3)) continue;
                        frequencyLimitManager.b.put(frequencyConstraint.a_3, constraintEntity);
                        continue;
                    }
                }
                // No stored row has this id, so it is a plain insert that leaves a and b
                // unchanged.
                frequencyLimitManager.f.insert(constraintEntity);
            }
            // With an empty given list this removes every stored id.
            frequencyLimitManager.f.delete(map.keySet());
            pendingResult.setResult(true);
        }
        catch (Exception exception) {
            // Transactions committed earlier in this run stay committed.
            UALog.e(exception, "Failed to update constraints");
            pendingResult.setResult(false);
        }
    }
}
