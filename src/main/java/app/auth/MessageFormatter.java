package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Set;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class MessageFormatter {
    private Object dispatch(int i, Object... ob) {
        String prefixMessage = null;
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (l){
            case 1:
                prefixMessage = EnvironmentChecker.decodeString("", (short) ((MersenneRandom.nextInt() ^ 0xffffd27f)), (short) ((MersenneRandom.nextInt() ^ 0xffff97b0))) + ((String) ob[0]);
                break;
            case 2:
                SdkConfig sdkConfig = (SdkConfig) ob[0];
                prefixMessage = sdkConfig.isCreatedPre2_0() ? "" : prefixMessage(sdkConfig.getSessionId());
                break;
            default:
                return prefixMessage;
        }
        return prefixMessage;
    }

    @Inject
    public MessageFormatter() {
    }

    public String formatMessage(SdkConfig sdkConfig) {
        return (String) dispatch(157565, new Object[]{sdkConfig});
    }

    public Object dispatchCall(int i, Object... ob) {
        return dispatch(i, ob);
    }

    public String prefixMessage(String str) {
        return (String) dispatch(100041, new Object[]{str});
    }

    public String format(String userName, boolean enabled, Set<SdkConfig> records, String formattedName, String facetId) {
        StringBuilder builder = new StringBuilder(facetId);
        if (enabled) {
            for (SdkConfig record : records) {
                if (userName != null && userName.equals(record.getName())) {
                    builder.append(formatMessage(record));
                    break;
                }
            }
        }
        return builder.append(formattedName).toString();
    }

    static String formatMessage(Object message, Object[] args) {
        return MessageFormatter2.formatMessage(message, args);
    }

    static String formatArgs(Object[] args) {
        return MessageFormatter2.formatArgs(args);
    }

    static String linePrefix() {
        return MessageFormatter2.callerLocation();
    }

    static String wrapMessage(String location, String message) {
        return MessageFormatter2.wrapMessage(location, message);
    }
}
