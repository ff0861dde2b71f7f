/*
 * Thread whose run never finishes: it loops forever, sleeping on each pass for a period computed
 * from EntropySource.randomLong().
 */
package app.auth;

import android.os.SystemClock;

class KeepAliveThread extends Thread {
    final PollingThread monitor;

    KeepAliveThread(PollingThread monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        while (true) {
            SystemClock.sleep(EntropySource.randomLong() ^ 0xbed7af1233626f23L);
        }
    }
}
