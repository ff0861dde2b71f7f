package app.auth;

/** Runnable that passes its captured arguments to {@link DeviceChangeOwner#notifySuccessStatic}. */
public final class RunnableTask3 implements Runnable {

  public final DeviceChangeOwner executor;
  public final OutOfBandPayload2 request;
  public final OutOfBandData listener;

  public RunnableTask3(
      DeviceChangeOwner executor, OutOfBandPayload2 request, OutOfBandData listener) {
    this.executor = executor;
    this.request = request;
    this.listener = listener;
  }

  // Routes an encoded member id to the matching method.
  private Object dispatch(int id, Object... args) {
    if (id % (DispatchKey.value() ^ 0xed2504f1) != 1968) {
      return null;
    }
    run();
    return null;
  }

  @Override
  public final void run() {
    DeviceChangeOwner.notifySuccessStatic(executor, request, listener);
  }

  public Object invoke(int id, Object... args) {
    return dispatch(id, args);
  }
}
