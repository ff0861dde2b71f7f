package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ShortPair2 {
    public static final ShortPair2 DEFAULT = of((short) 1, (short) 1);

    public abstract short firstValue();

    public abstract short secondValue();

    protected ShortPair2() {
    }

    public static ShortPair2 of(short firstValue, short secondValue) {
        return (ShortPair2) dispatchStatic(217594, Short.valueOf(firstValue), Short.valueOf(secondValue));
    }

    public static TypeAdapter<ShortPair2> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(102549, gson);
    }

    public static Object dispatchStatic(int i, Object... args) {
        int index = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (index == 7) {
            return new ValuePair2((Short) args[0], (Short) args[1]);
        }
        if (index != 8) {
            return null;
        }
        return new ValuePair2.GsonTypeAdapter((Gson) args[0]);
    }

    public abstract Object dispatch(int i, Object... args);
}
