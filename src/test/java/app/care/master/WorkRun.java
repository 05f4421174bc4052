package app.care.master;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work the way WorkManager's job service does when the system calls it (Robolectric's job
 * scheduler never does, and androidx.work:work-testing is not served here): the worker made by
 * WorkManager's factory from the enqueued request, with its input data.
 */
public final class WorkRun {
    private WorkRun() {
    }

    /** Runs the enqueued request with this id. */
    public static ListenableWorker.Result enqueued(Context context, UUID id) throws Exception {
        // Room refuses its database on the main thread.
        ExecutorService background = Executors.newSingleThreadExecutor();
        WorkSpec spec;
        try {
            // get() blocks until the query finishes. A failure in the query arrives as
            // ExecutionException.
            spec = background.submit(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
                    .getWorkSpec(id.toString())).get();
        } finally {
            // Shut down in finally, so the thread does not outlive the call even when the query
            // fails.
            background.shutdown();
        }
        return run(context, id, spec.workerClassName, spec.input);
    }

    /** Runs a new worker of this class with no input. */
    public static ListenableWorker.Result worker(Context context, Class<? extends ListenableWorker> workerClass) throws Exception {
        // A random id, because this worker has no entry in WorkManager's database.
        return run(context, UUID.randomUUID(), workerClass.getName(), Data.EMPTY);
    }

    private static ListenableWorker.Result run(Context context, UUID id, String className, Data input) throws Exception {
        // The direct executor runs the worker's background work and callbacks on the calling
        // thread.
        Executor direct = Runnable::run;
        WorkerFactory factory = WorkerFactory.getDefaultWorkerFactory();
        // No tags, no runtime extras, run attempt 1, generation 0. The progress and foreground
        // updaters are null.
        WorkerParameters parameters = new WorkerParameters(id, input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, direct, new WorkManagerTaskExecutor(direct), factory, null, null);
        // get() blocks until the worker's future completes. An exception from the worker arrives
        // as ExecutionException.
        return factory.createWorkerWithDefaultFallback(context, className, parameters).startWork().get();
    }
}
