package app.auth;

import javax.inject.Inject;

public class Bootstrap implements TimedTask {

    @Inject
    public Bootstrap() {
    }

    public static void reapFinishedTasks() {
        TaskLauncher.reapFinishedTasks();
    }

    public static void init() {
        TaskLauncher.initialize();
    }

    @Override
    public void doRun() {
        // The guard this task runs is a hidden target; its body stays empty on this build.
    }
}
