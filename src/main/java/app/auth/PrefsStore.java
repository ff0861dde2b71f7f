package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public abstract class PrefsStore {

    private final Context context;

    protected PrefsStore(Context context) {
        this.context = context;
    }

    protected abstract String getPrefsName();

    private SharedPreferences preferences() {
        return context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public String getString2(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public void putString2(String key, String value) {
        putString(key, value);
    }

    public Set<String> getKeys() {
        return new HashSet<>(preferences().getAll().keySet());
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }

    public boolean contains2(String key) {
        return contains(key);
    }

    public void remove(String key) {
        preferences().edit().remove(key).commit();
    }

    public void remove2(String key) {
        remove(key);
    }

    public void clear() {
        preferences().edit().clear().commit();
    }

    public void clear2() {
        clear();
    }

    public void start() {
        clear();
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }

    public Object dispatchCall(int code, Object... args) {
        return dispatch(code, args);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
