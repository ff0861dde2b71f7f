package app.auth;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class PackageInfoCache {
    private static final int CACHE_TIMEOUT = 5000;

    private static List<PackageInfo> cachedPackages = new ArrayList<>();
    private static long lastUpdateTime = 0;
    private static final Object cacheLock = new Object();

    private PackageInfoCache() {
    }
}
