package app.auth;

public final class AcknowledgeCommand {
    public static int getMessageReplayProtection() {
        return 0;
    }
}
