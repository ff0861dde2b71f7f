/*
 * Tracks failed authentication attempts against the list of per-attempt delays returned by
 * getSteps, and turns each outcome into a subclass-built result through createResult. nextState is
 * the core step: it may consume an attempt, picks a cooldown and a Strength, restarts or drops the
 * ElapsedTimer, and reports the remaining attempt count. restore and createToken move the
 * counters, the renewable flag and the running timer into and out of a Token, so a flow can be
 * rebuilt later. The attempt count is stored as a number used, and the number remaining is derived
 * from the size of the step list.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.List;

public abstract class AbstractAuthFlow<P, S, E, C> {

    /**
     * False until the first counted failure; the first failure only sets this flag, and each later
     * one consumes an attempt.
     */
    private boolean renewable;
    /**
     * Stays between 0 and getSteps().size() while nextState drives it; restore sets it from the
     * token's lifetime instead.
     */
    private int usedAttempts;
    private Strength strength;
    private ElapsedTimer timer;

    protected AbstractAuthFlow() {
        this.renewable = false;
        this.usedAttempts = 0;
        this.strength = Strength.INITIAL;
    }

    /**
     * Each entry is the cooldown in seconds that applies once that many attempts have been used;
     * the list size is the attempt limit.
     */
    public abstract List<Integer> getSteps();

    protected abstract S createResult(Strength strength, int remaining, Delay cooldown);

    // starts a timer for a positive cooldown unless one is still running; otherwise drops the timer
    private void updateTimer(Delay cooldown) {
        if (cooldown.getSeconds() > 0) {
            if (!isCoolingDown()) {
                this.timer = new ElapsedTimer(cooldown);
                this.timer.start();
            }
        } else {
            this.timer = null;
        }
    }

    private ElapsedTimer currentTimer() {
        return this.timer;
    }

    private int remainingAttempts() {
        return getSteps().size() - this.usedAttempts;
    }

    public abstract AbstractAuthFlow<P, S, E, C> withStep();

    public abstract Optional<E> tryOpen(char[] cArr, P p) throws InterruptedException;

    public abstract Optional<C> tryFinish(char[] cArr, P p) throws InterruptedException;

    /**
     * Dropping the timer makes isCoolingDown false, so the next failure is counted again.
     */
    void reset() {
        this.timer = null;
    }

    /**
     * Example with steps [0, 30, 60]: the first failure only sets renewable and yields RENEWED
     * with 3 remaining; the second raises usedAttempts to 1, picks a 30 s cooldown, yields STRONG
     * with 2 remaining and starts a timer.
     */
    public S nextState(boolean failed) {
        // While isCoolingDown is true, a failure neither consumes an attempt nor touches the flag.
        if (failed && !isCoolingDown()) {
            if (this.renewable) {
                this.usedAttempts++;
            }
            this.renewable = true;
        }
        Delay cooldown;
        int remaining;
        if (this.usedAttempts < getSteps().size()) {
            cooldown = cooldownFor(failed);
            this.strength = strengthFor(cooldown.getSeconds());
            // Before the first failure the full step count is reported, even though usedAttempts
            // is already 0.
            remaining = this.renewable ? remainingAttempts() : getSteps().size();
        } else {
            // Once all steps are used, no cooldown is applied, so the timer is dropped by
            // updateTimer.
            this.strength = Strength.EXHAUSTED;
            cooldown = Delay.ZERO;
            remaining = 0;
        }
        updateTimer(cooldown);
        return createResult(this.strength, remaining, cooldown);
    }

    public void restore(Token token) {
        this.renewable = token.isRenewable();
        Delay cooldown = token.getRemainingTime();
        setRemainingAttempts(token.getLifetime());
        // The check on usedAttempts comes first, so the list is never indexed past its end. With
        // steps [0, 30, 60] and lifetime 1, usedAttempts is 2; a remaining time of 20 s keeps a 20
        // s timer, but 90 s (at least 60) gives a zero timer. A lifetime above the step count
        // makes usedAttempts negative.
        this.timer = this.usedAttempts >= getSteps().size() || cooldown.getSeconds() >= getSteps().get(this.usedAttempts).intValue() ? new ElapsedTimer(Delay.ZERO) : new ElapsedTimer(cooldown);
        this.timer.start();
    }

    /**
     * The timeout is the current time plus the timer's elapsed() in milliseconds, or the current
     * time alone when there is no timer.
     */
    public Token createToken(String name) {
        return Token.create()
            .setTimeout(System.currentTimeMillis() + (currentTimer() != null ? currentTimer().elapsed().toMillis() : 0L))
            .setCount(remainingAttempts())
            .setFlag(this.renewable)
            .setName(name)
            .build();
    }

    public int getMaxAttempts() {
        return getSteps().size();
    }

    private void setRemainingAttempts(int remaining) {
        this.usedAttempts = getSteps().size() - remaining;
    }

    private boolean isCoolingDown() {
        return this.timer != null && this.timer.hasElapsed();
    }

    /**
     * The running timer's elapsed() wins over a new step delay. Without the renewable flag, the
     * result is always zero.
     */
    private Delay cooldownFor(boolean failed) {
        if (this.renewable) {
            if (isCoolingDown()) {
                return currentTimer().elapsed();
            }
            if (failed) {
                return Delay.ofSeconds(getSteps().get(this.usedAttempts));
            }
        }
        return Delay.ZERO;
    }

    /**
     * The value is only compared with zero; a zero value keeps the previous strength unless the
     * flag is set.
     */
    private Strength strengthFor(long remainingMillis) {
        return remainingMillis > 0 ? Strength.STRONG : this.renewable ? Strength.RENEWED : this.strength;
    }

    // routes an operation id to the matching member
    public Object invoke(int id, Object... args) {
        // The id is reduced modulo a value computed at run time from ConstantsA; the case it lands
        // on picks the member, and unmatched ids give null.
        switch (id % (ConstantsA.getConstant() ^ 0xed2504f1)) {
            case 7:
                return createToken((String) args[0]);
            case 8:
                return nextState((Boolean) args[0]);
            case 9:
                restore((Token) args[0]);
                return null;
            case 10:
                return getMaxAttempts();
            case 12:
                reset();
                return null;
            case 26:
                return isCoolingDown();
            case 27:
                return cooldownFor((Boolean) args[0]);
            case 28:
                return strengthFor((Long) args[0]);
            case 29:
                return remainingAttempts();
            case 30:
                updateTimer((Delay) args[0]);
                return null;
            case 31:
                setRemainingAttempts((Integer) args[0]);
                return null;
            default:
                return null;
        }
    }

}
