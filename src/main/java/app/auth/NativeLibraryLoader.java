package app.auth;

public final class NativeLibraryLoader {

    private NativeLibraryLoader() {
        // Hide constructor
    }

    /**
     * Loads the specified native library.
     *
     * @param mapLib the name of the native library
     */
    public static void loadLibrary2(final String mapLib) {
        Runtime.getRuntime().loadLibrary(mapLib);
    }
}
