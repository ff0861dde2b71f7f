/*
 * Runs TimedTask instances on an injected executor, finding each task's provider by class in an
 * injected map. submit wraps the class in a CallbackTask5 and hands it to the executor. runTask
 * gets a task from its provider and executes it; on a RuntimeException it runs the live listeners
 * and then rethrows. Listeners sit behind weak references in an insertion-ordered set. In
 * dispatchInternal, case 1 adds a listener, case 5 purges cleared references and case 8 notifies
 * listeners.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/** Runs tasks on an executor; registered listeners are run when a task fails. */
@SdkScoped
public class TaskRunner {
    private final Executor executor;
    /**
     * Keys are task classes, and a class missing from the map makes createTask throw
     * IllegalStateException.
     */
    private final Map<Class<? extends TimedTask>, Provider<TimedTask>> tasks;
    /**
     * Holding only weak references means registration does not keep a listener alive. A caller
     * must keep its own strong reference for the listener to keep firing.
     */
    final Set<WeakReference<Runnable>> listeners = new LinkedHashSet<>();

    @Inject
    public TaskRunner(
            Executor executor,
            Map<Class<? extends TimedTask>, Provider<TimedTask>> tasks) {
        this.executor = Objects.requireNonNull(executor);
        this.tasks = Objects.requireNonNull(tasks);
    }

    public void submit(final Class<? extends TimedTask> taskClass) {
        executor.execute(new CallbackTask5(this, taskClass));
    }

    private void runTask(Class<? extends TimedTask> taskClass) {
        TimedTask task = createTask(taskClass);
        try {
            task.execute();
        } catch (RuntimeException e) {
            notifyListeners();
            throw e;
        }
    }

    private void executeTask(Class taskClass) {
        runTask(taskClass);
    }

    /**
     * Static entry point that runs taskClass on the given runner synchronously in the calling
     * thread.
     */
    public static void dispatchTask(TaskRunner runner, Class taskClass) {
        runner.executeTask(taskClass);
    }

    public synchronized void addListener(Runnable listener) {
        dispatchInternal(35015, listener);
    }

    private void purgeListeners() {
        dispatchInternal(172574);
    }

    private synchronized void notifyListeners() {
        dispatchInternal(240104);
    }

    /**
     * A null taskClass fails at once with NullPointerException. Each call asks the provider for a
     * task, so whether tasks are shared depends on the provider.
     */
    private TimedTask createTask(Class<? extends TimedTask> taskClass) {
        Objects.requireNonNull(taskClass);
        Provider<TimedTask> taskProvider = tasks.get(taskClass);
        if (taskProvider == null) {
            throw new IllegalStateException(
                    ServiceProbe.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff93dc))
                            + taskClass);
        }
        return taskProvider.get();
    }

    private Object dispatchInternal(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 1: {
                Runnable listener = (Runnable) args[0];
                synchronized (this) {
                    // Adding and then purging under the same lock keeps cleared references from
                    // piling up as listeners come and go. The nested synchronized call re-enters
                    // the monitor, which Java allows.
                    listeners.add(new WeakReference<>(listener));

                    purgeListeners();
                }
                break;
            }
            case 5: {
                // Case 5 takes no lock of its own, so the caller must already hold this monitor,
                // as the add path does.
                Iterator<WeakReference<Runnable>> i = listeners.iterator();
                while (i.hasNext()) {
                    WeakReference<Runnable> listener = i.next();
                    if (listener.get() == null) {
                        i.remove();
                    }
                }
                break;
            }
            case 8: {
                synchronized (this) {
                    // Live listeners run in insertion order while the monitor is held, and cleared
                    // references are removed in the same pass.
                    Iterator<WeakReference<Runnable>> i = listeners.iterator();
                    while (i.hasNext()) {
                        WeakReference<Runnable> listenerRef = i.next();
                        Runnable listener = listenerRef.get();
                        if (listener != null) {
                            listener.run();
                        } else {
                            i.remove();
                        }
                    }
                }
                break;
            }
        }
        return null;
    }

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }
}
