/*
 * Builder for timeout values: a start time, a retry count and an end time, each boxed and able to
 * be null. The three setters store their argument without checks and return this. build passes the
 * current values to IdentityTriple. Remainders not handled here go to the superclass's dispatch.
 */
package app.auth;

final class TimeWindowBuilder extends TimeoutConfig2 {
    private Long endTime;
    private Integer retryCount;
    private Long startTime;

    TimeWindowBuilder() {
    }

    @Override
    TimeoutConfig2 ofSeconds(Integer retryCount) {
        return (TimeoutConfig2) dispatchInternal(132557, new Object[]{retryCount});
    }

    @Override
    public AbstractTimeouts build() {
        return (AbstractTimeouts) dispatchInternal(45021, new Object[0]);
    }

    @Override
    TimeoutConfig2 ofMillis(Long endTime) {
        return (TimeoutConfig2) dispatchInternal(27516, new Object[]{endTime});
    }

    @Override
    TimeoutConfig2 ofNanos(Long startTime) {
        return (TimeoutConfig2) dispatchInternal(97541, new Object[]{startTime});
    }

    // Routes a call to the setter or build step selected by the key; other keys go to the superclass.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        int key = dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (key) {
            case 2:
                endTime = (Long) dispatchArgs[0];
                return this;
            case 3:
                // The constructor receives start, retry and end in that order, which differs from
                // the field declaration order. Fields never set are passed as null.
                return new IdentityTriple(startTime, retryCount, endTime);
            case 4:
                retryCount = (Integer) dispatchArgs[0];
                return this;
            case 5:
                startTime = (Long) dispatchArgs[0];
                return this;
            default:
                // The superclass receives the already reduced key.
                return super.dispatch(key, dispatchArgs);
        }
    }

    @Override
    public Object dispatch(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }
}
