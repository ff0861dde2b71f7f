/*
 * Every method returns zero, with no state or dependence on call order.
 */
package app.auth;

public final class ConstantsB {

    public static int value() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    public static int getConstant() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int constant() {
        return 0;
    }
}
