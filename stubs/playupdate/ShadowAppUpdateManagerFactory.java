/*
 * Stand-in for the Play Store's update service, which a JVM host such as Robolectric doesn't have. It makes
 * AppUpdateManagerFactory.create (what AppModule calls) hand out the AppUpdateManager a test sets, such as the
 * FakeAppUpdateManager that the app-update library ships for tests. Enable it with @Config(shadows = ...).
 */
package playupdate;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppUpdateManagerFactory.class)
public final class ShadowAppUpdateManagerFactory {

    public static AppUpdateManager manager;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return manager;
    }
}
