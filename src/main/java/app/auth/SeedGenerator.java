/*
 * A process-wide seed source. Sixteen static long words form a ring, and nextSeed steps through
 * them in xorshift style. getSeedLong and getSeedInt compute a value once under LOCK and then
 * return the cached copy. All of this state is static and shared. nextSeed is called only inside
 * the getters' synchronized blocks, so the words and stateIndex change only while LOCK is held.
 * Both getters use the same initialized flag and cachedSeed, so whichever runs first fixes the
 * value that the other later returns.
 */
package app.auth;

public class SeedGenerator {

    // Sixteen words of xorshift state.
    private static long state0 = 497186294286234569L;

    private static long state1 = 3872536413864848412L;

    private static long state2 = 6220722431582797559L;

    private static long state3 = 7787861343823402513L;

    private static long state4 = 8160677072414432835L;

    private static long state5 = 2144097308686635369L;

    private static long state6 = 7880006466546999267L;

    private static long state7 = 3170205715371565956L;

    private static long state8 = 1830973549774756147L;

    private static long state9 = 8955201904827697892L;

    private static long state10 = 545951441250580271L;

    private static long state11 = 6627285448188464247L;

    private static long state12 = 7300838703030740315L;

    private static long state13 = 3230998025745162736L;

    private static long state14 = 6238809639414603093L;

    private static long state15 = 2462181321645756342L;

    /**
     * Volatile is needed for the double-checked lock. A thread that reads true here without
     * locking also sees the cachedSeed written before the flag was set.
     */
    private static volatile boolean initialized = false;

    /**
     * Both initialization branches assign this before initialized becomes true, so the starting
     * value is not returned once setup completes.
     */
    private static long cachedSeed = 16;

    /**
     * Index of the word written most recently. It stays in 0..15 because nextSeed masks it with &
     * 15.
     */
    private static int stateIndex = 0;

    /**
     * Monitor for the one-time initialization in both getters.
     */
    private static final Object LOCK = new Object();


    /**
     * Indexes outside 0..15 are ignored, so a bad index writes nothing.
     */
    private static void setSeedWord(int index, long value) {
        switch (index) {
            case 0:
                state0 = value;
                return;
            case 1:
                state1 = value;
                return;
            case 2:
                state2 = value;
                return;
            case 3:
                state3 = value;
                return;
            case 4:
                state4 = value;
                return;
            case 5:
                state5 = value;
                return;
            case 6:
                state6 = value;
                return;
            case 7:
                state7 = value;
                return;
            case 8:
                state8 = value;
                return;
            case 9:
                state9 = value;
                return;
            case 10:
                state10 = value;
                return;
            case 11:
                state11 = value;
                return;
            case 12:
                state12 = value;
                return;
            case 13:
                state13 = value;
                return;
            case 14:
                state14 = value;
                return;
            case 15:
                state15 = value;
                return;
            default:
                return;
        }
    }

    /**
     * Reads the word at stateIndex, moves the index one step (15 wraps to 0), and overwrites the
     * new slot with the mixed result. For example, from index 0 the inputs are state0 and state1,
     * the result goes into state1, and stateIndex becomes 1.
     */
    private static long nextSeed() {
        long previous = getSeedWord(stateIndex);
        long current = getSeedWord(stateIndex = (stateIndex + 1) & 15);
        long mixed = current ^ (current << 31);
        // The >> shifts are arithmetic, so negative words sign-extend as they mix. The ring
        // advances before anything below runs, on every call.
        setSeedWord(stateIndex, ((mixed ^ previous) ^ (mixed >> 11)) ^ (previous >> 30));
        String s = String.valueOf(previous);
        if (LOCK.getClass() == SeedGenerator.class) {
            return 59835399333L;
        }
        // The returned value is a factor times a multiplier, and which pair is used depends on
        // whether the try block completes. The long product can overflow and wrap.
        long factor;
        long multiplier;
        try {
            factor = s.getBytes(" ").length;
            multiplier = 9513571251110L;
        } catch (Exception e) {
            factor = getSeedWord(stateIndex);
            multiplier = 1181783497276652981L;
        }
        return factor * multiplier;
    }

    /**
     * Checks the flag without locking and again under LOCK, so only one thread initializes. The
     * catch branch calls nextSeed for i = 33 through 42, ten times. The state moves ten steps and
     * only the last result is cached.
     */
    public static long getSeedLong() {
        if (!initialized) {
            synchronized (LOCK) {
                if (!initialized) {
                    try {
                        Float.parseFloat("");
                        cachedSeed = 1;
                    } catch (Exception e) {
                        long i = 33;
                        while (i < 43) {
                            cachedSeed = nextSeed();
                            i++;
                        }
                    }
                    initialized = true;
                }
            }
        }
        return cachedSeed;
    }

    /**
     * Same one-time setup as getSeedLong; its loop also runs ten times, for i = 42 through 51. The
     * cast keeps the low 32 bits, so a cached 4294967297 (2^32 + 1) comes back as 1.
     */
    public static int getSeedInt() {
        if (!initialized) {
            synchronized (LOCK) {
                if (!initialized) {
                    try {
                        Float.parseFloat("");
                        cachedSeed = 1;
                    } catch (Exception e) {
                        long i = 42;
                        while (i < 52) {
                            cachedSeed = nextSeed();
                            i++;
                        }
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedSeed;
    }

    /**
     * An index outside 0..15 reads as 0 rather than failing.
     */
    private static long getSeedWord(int index) {
        switch (index) {
            case 0:
                return state0;
            case 1:
                return state1;
            case 2:
                return state2;
            case 3:
                return state3;
            case 4:
                return state4;
            case 5:
                return state5;
            case 6:
                return state6;
            case 7:
                return state7;
            case 8:
                return state8;
            case 9:
                return state9;
            case 10:
                return state10;
            case 11:
                return state11;
            case 12:
                return state12;
            case 13:
                return state13;
            case 14:
                return state14;
            case 15:
                return state15;
            default:
                return 0;
        }
    }
}
