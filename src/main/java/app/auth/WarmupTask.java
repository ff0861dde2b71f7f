/*
 * A timed task that reaps Bootstrap's finished tasks, then runs ZipChecksumVerifier's verify work.
 */
package app.auth;

import javax.inject.Inject;

public class WarmupTask implements TimedTask {

    @Inject
    WarmupTask() {
    }

    @Override
    public void doRun() {
        Bootstrap.reapFinishedTasks();
        ZipChecksumVerifier.m_doVerifyWork();
    }

}
