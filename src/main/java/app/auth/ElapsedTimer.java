package app.auth;

import java.util.Objects;

class ElapsedTimer {
    private final Callback2 clock;

    private long startTime;

     ElapsedTimer(Callback2 clock){
        this.clock = Objects.requireNonNull(clock);
    }

    private Object invoke(int selector,Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                long elapsedTime = System.currentTimeMillis() - startTime;
                Callback2 elapsed  = clock.afterElapsed(elapsedTime);
                if (elapsed.remainingMillis()<0) {
                    elapsed =  Callback2.EXPIRED;
                }
                return elapsed;
            case 2:
                return elapsed().remainingMillis()>0;
            case 3:
                startTime =System.currentTimeMillis();
            default:
                return null;
        }
    }

    public boolean hasElapsed() {
        return (boolean) invoke(45020, new Object[0]);
    }

    public void start() {
        invoke(95041, new Object[0]);
    }

    public Callback2 elapsed() {
        return (Callback2) invoke(42518, new Object[0]);
    }

    public Object dispatch(int selector, Object... args) {
        return invoke(selector, args);
    }
}
