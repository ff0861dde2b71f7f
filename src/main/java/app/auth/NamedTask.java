/*
 * Runnable holding an owner and a name. Running it passes a fixed code to process, which calls
 * DeviceChangeOwner.reportErrorMessage with both only when the seed-reduced code is 1968. Any
 * other remainder does nothing, and dispatch exposes the same routing.
 */
package app.auth;

public final class NamedTask implements Runnable {
    public final DeviceChangeOwner owner;
    public final String name;

    public NamedTask(DeviceChangeOwner owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void run() {
        process(119515);
    }

    private Object process(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968: {
                DeviceChangeOwner.reportErrorMessage(this.owner, this.name);
                break;
            }
        }
        return null;
    }

    public Object dispatch(int code, Object... args) {
        return process(code, args);
    }
}
