/*
 * Routes ten fixed trigger methods and one method that takes an argument through a single switch.
 * The switch reduces each call's code modulo a value built from SeedGenerator3's seed and runs the
 * matching case. Several cases raise exceptions: directly, by dereferencing null, by integer
 * division by zero, through a null check, or through an out-of-range list index. The remaining
 * cases build a message with a CodePointReader/CharMapper loop or with StringDecoder4 and pass it
 * to Logger.debug together with the shared label. The static initializer sets that label once,
 * before any trigger can run.
 */
package app.auth;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ErrorTrigger {

    /**
     * Tag passed to every Logger.debug call; the static initializer replaces this empty default
     * with the StringDecoder6 result.
     */
    private static String label = "";

    private ErrorTrigger() {}

    public static void triggerOne() { dispatch(165074); }

    public static void triggerTwo() { dispatch(112556); }

    public static void triggerThree() { dispatch(115051); }

    public static void triggerFour() { dispatch(22518); }

    public static void triggerFive() { dispatch(95048); }

    public static void triggerSix() { dispatch(72533); }

    public static void triggerSeven() { dispatch(125053); }

    public static void triggerEight() { dispatch(5008); }

    public static void triggerNine() { dispatch(112558); }

    public static void triggerTen() { dispatch(37527); }

    /**
     * Passes value as args[0]; the case that casts args[0] to Integer needs it, while the
     * no-argument triggers leave args empty.
     */
    public static void triggerWithArg(int value) { dispatch(112552, value); }

    /**
     * Returns null on every path that does not throw; a remainder with no matching case falls to
     * default and does nothing.
     */
    public static Object dispatch(int code, Object... args) {
        switch (code % (0xed2504f1 ^ SeedGenerator3.getSeed())) {


            case 5: {
                throw new RuntimeException();
            }


            case 9: {
                throw new IllegalStateException();
            }


            case 10: {
                throw new IllegalArgumentException();
            }


            case 12: {
                throw new RuntimeException();
            }


            case 13: {
                String str = null;
                // charAt on a null reference raises NullPointerException here, so the throw null
                // below is never reached.
                str.charAt(42);
                throw null;
            }


            case 8: {
                int zero = 0;
                // Integer division by zero raises ArithmeticException before the return is
                // reached.
                int result = 0 / zero;

                return null;
            }


            case 11: {
                Objects.requireNonNull(null);
                return null;
            }


            case 3: {
                // The list holds ten elements, so get(100) throws IndexOutOfBoundsException once
                // the loop has finished.
                List<Integer> list = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
                for (Integer i : list) {
                    i.intValue();
                }
                list.get(100);
                return null;
            }


            case 7: {
                // A call with no arguments fails here with ArrayIndexOutOfBoundsException, and a
                // null argument fails at intValue.
                Integer x = (Integer) args[0];
                Object[] logArgs = new Object[]{x};
                x.intValue();

                short key = (short) (SeedGenerator21.getSeed() ^ 0x6d43);
                // The buffer holds at most 26 code points; a longer input would throw
                // ArrayIndexOutOfBoundsException.
                int[] chars = new int[26];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Each code point's index is shifted forward by key plus its position before
                    // it is mapped back, so successive characters move by different amounts.
                    chars[count] = mapper.fromIndex(key + count + mapper.toIndex(codePoint));
                    count++;
                }
                Logger.debug(label, new String(chars, 0, count), logArgs);
                return null;
            }


            case 6: {
                short key = (short) (SeedGenerator27.getSeed() ^ 0x528a);
                int[] chars = new int[26];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Runs in the opposite direction to the loop above: the index is shifted back
                    // by key plus position.
                    chars[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count));
                    count++;
                }
                Logger.debug(label, new String(chars, 0, count), new Object[0]);
                return null;
            }


            case 4: {
                Logger.debug(label, StringDecoder4.decode("", (short) (SeedGenerator3.getSeed() ^ 0x2d98)), new Object[0]);
                return null;
            }


            default:
        }
        return null;
    }

    static {
        label = StringDecoder6.decode("", (short) (SeedGenerator3.getSeed() ^ 0x31ee));
    }
}
