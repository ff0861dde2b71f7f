/*
 * Runnable that hands its stored consumer and FidoException to
 * RemoteOperationRunner.reportSyncError when run, so the report can be queued on any executor. The
 * run method goes through dispatch, and the report happens only when the command's remainder
 * matches that case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerTask implements Runnable {
    public final Consumer consumer;
    public final FidoException task;

    public ConsumerTask(Consumer consumer, FidoException exception) {
        this.consumer = consumer;
        this.task = exception;
    }


    private Object dispatch(int cmd, Object... args) {
        switch (cmd % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                RemoteOperationRunner.reportSyncError(this.consumer, this.task);
                break;
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(79499,new Object[]{});
    }

        public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
        }
    }
