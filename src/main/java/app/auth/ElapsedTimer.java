/*
 * Reports how much of a Delay budget remains since start() stored the wall-clock time. The
 * remaining-time case subtracts elapsed milliseconds from the budget and clamps negatives to
 * Delay.ZERO; hasElapsed is true only while that remainder is above zero. Before start is called,
 * startTime is 0, so the remainder clamps to ZERO.
 */
package app.auth;

import java.util.Objects;

class ElapsedTimer {
    private final Delay clock;

    private long startTime;

     ElapsedTimer(Delay clock){
        this.clock = Objects.requireNonNull(clock);
    }

    private Object invoke(int selector,Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Example: a 5000 ms budget with 1200 ms passed gives 3800 ms. After 6000 ms the
                // remainder is -1000, which becomes Delay.ZERO.
                long elapsedTime = System.currentTimeMillis() - startTime;
                Delay elapsed  = clock.minusMillis(elapsedTime);
                if (elapsed.toMillis()<0) {
                    elapsed =  Delay.ZERO;
                }
                return elapsed;
            case 2:
                return elapsed().toMillis()>0;
            case 3:
                // Records the start time and then falls into default, so start returns null.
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

    public Delay elapsed() {
        return (Delay) invoke(42518, new Object[0]);
    }

    public Object dispatch(int selector, Object... args) {
        return invoke(selector, args);
    }
}
