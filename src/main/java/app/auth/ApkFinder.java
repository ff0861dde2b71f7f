package app.auth;

import java.util.Set;

final class ApkFinder {

    private ApkFinder() {
    }

    static int scanApks(ByteArrayKey[] digests, Set entries) {
        if (entries == null) {
            return -1;
        }
        int matches = 0;
        for (ByteArrayKey digest : digests) {
            if (digest != null && entries.contains(digest)) {
                matches++;
            }
        }
        return matches;
    }
}
