package app.auth;

import android.os.SystemClock;

public class PollingThread extends Thread {
    @Override
    public void run() {
        while (true) {
            SystemClock.sleep(1L);
            new KeepAliveThread(this).start();
        }
    }
}
