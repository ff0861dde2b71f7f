package app.auth;

public final class BiometricPromptLauncher {
}
