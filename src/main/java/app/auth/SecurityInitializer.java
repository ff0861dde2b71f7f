/*
 * Injectable timed task whose run first reaps finished tasks through TaskLauncher and then
 * verifies the archive; SneakyThrows lets checked exceptions leave doRun without being declared.
 */
package app.auth;

import javax.inject.Inject;

import lombok.SneakyThrows;

public class SecurityInitializer implements TimedTask {

    @Inject
    SecurityInitializer() {
    }

    @Override
    @SneakyThrows
    public void doRun() {
        TaskLauncher.reapFinishedTasks();
        IntegrityVerifier.verifyArchive();
    }
}
