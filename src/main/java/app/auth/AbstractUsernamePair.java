package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AbstractUsernamePair implements DeviceInformation.IdUsernamePair {

    protected AbstractUsernamePair() {
    }

    @Override
    public abstract String id();

    public abstract Account getAccount();

    public Account account() {
        return getAccount();
    }

    public Account accountInfo() {
        return getAccount();
    }

    public Account userAccount() {
        return getAccount();
    }

    @Override
    public String username() {
        return getAccount().username();
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }

    public static SessionBuilder defaultFactory() {
        return new AccountHolder();
    }

    public static TypeAdapter<AbstractUsernamePair> typeAdapter(Gson gson) {
        return new AccountRecord2.GsonTypeAdapter(gson);
    }
}
