/*
 * An injectable timed task whose doRun, through a seed-reduced dispatch, calls
 * TaskLauncher.reapFinishedTasks and then ArchiveVerifier3.checkArchive, in that order. Other
 * codes do nothing, the result is always null, and any throwable escapes unchanged via rethrow.
 */
package app.auth;

import javax.inject.Inject;

public class StartupInitializer implements TimedTask {

    @Inject
    StartupInitializer() {
    }

    @Override
    public void doRun() {
        dispatch(187532);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

private Object dispatch(int code, Object... args){
    Object result = null;
    try{
        switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)){
            case 2458:
                TaskLauncher.reapFinishedTasks();
                ArchiveVerifier3.checkArchive();

                break;
            default:
        }
    }catch(Throwable throwable){
        throw rethrow(throwable);
    }
return result;
}

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
