package app.auth;

public final class CallbackTask5 implements Runnable {
    public final TaskRunner runner;
    public final Class taskClass;

    public CallbackTask5(TaskRunner runner, Class taskClass) {
        this.runner = runner;
        this.taskClass = taskClass;
    }

    @Override
    public final void run() {
        TaskRunner.dispatchTask(this.runner, this.taskClass);
    }
}
