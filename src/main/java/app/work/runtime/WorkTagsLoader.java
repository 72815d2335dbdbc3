/*
 * Loads the tags and the WorkSpec for one work spec id, taking the WorkDatabase from the
 * Processor. The tags are appended to the list supplied by the caller as a side effect, and the
 * WorkSpec is the value returned, so the caller reads both after call completes.
 */
package app.work.runtime;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkTagDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkTagsLoader implements Callable {
    public final Processor processor;
    public final ArrayList tags;
    public final String workSpecId;

    public WorkTagsLoader(Processor processor, ArrayList tags, String workSpecId) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Processor processor = this.processor;
        WorkDatabase workDatabase = processor.e;
        WorkTagDao_Impl workDao = workDatabase.workTagDao();
        String workSpecId = this.workSpecId;
        ArrayList<String> tagsForWorkSpecId = workDao.getTagsForWorkSpecId(workSpecId);
        // Appends rather than replaces, so entries already in the list stay and duplicate tags are
        // kept.
        this.tags.addAll(tagsForWorkSpecId);
        return workDatabase.workSpecDao().getWorkSpec(workSpecId);
    }
}
