/*
 * Abstract token exposing type, claims, lifetime, renewal flag and expiry, with a Gson adapter and
 * a claims builder.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Token {

    protected Token() {}

    public abstract String getType();

    public abstract RequestBuilder15 getClaims();

    public abstract int getLifetime();

    public abstract boolean isRenewable();

    public abstract long getExpiresAtMillis();

    public Delay getRemainingTime() {
        // Clamped at zero: a token that expired 500 ms ago gives a zero Delay, not a negative one.
        return Delay.ofMillis(Math.max(getExpiresAtMillis() - System.currentTimeMillis(), 0L));
    }

    public Object invoke(int code, Object... args) {
        return null;
    }

    public static RequestBuilder15 create() {
        return new RecordBuilder();
    }

    public static TypeAdapter<Token> typeAdapter(Gson gson) {
        return new CacheEntry2.GsonTypeAdapter(gson);
    }
}
