package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Color2 {

    protected Color2() {
    }

    public abstract short getRed();

    public abstract short getGreen();

    public abstract short getBlue();

    public abstract Object dispatch(int code, Object... args);

    public static TypeAdapter<Color2> typeAdapter(Gson gson) {
        return new ShortTriple.GsonTypeAdapter(gson);
    }
}
