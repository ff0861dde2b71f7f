/*
 * Runs one startup step. doRun sends a fixed selector to invoke. When that selector matches a
 * case, finished tasks are reaped through TaskLauncher first, and then RootDetector.initHashes is
 * called. Any other remainder does nothing.
 */
package app.auth;

import javax.inject.Inject;

public class AppStartup implements TimedTask {
    @Inject
    AppStartup(){

    }

    @Override
    public void doRun() {
        invoke(104999, new Object[0]);
    }

    private Object invoke(int selector, Object... args) {

        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2458:
                TaskLauncher.reapFinishedTasks();
                RootDetector.initHashes();
                return null;
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return invoke(selector, args);
    }
}
