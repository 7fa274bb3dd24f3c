/*
 * Runs one leaderboard exchange on a pool thread: connect, send, read, then close. If connect left
 * the reader or writer null, it returns early without closing. Any Exception or Error is reported
 * under a fixed thread label instead of reaching the pool.
 */
package app.ads;

import android.util.Log;

class RatesDownloadTask implements Runnable {

        final RatesConnection connection;
        final RatesLoader loader;

        RatesDownloadTask(RatesConnection connection, RatesLoader loader) {
            this.connection = connection;
            this.loader = loader;
        }

        public void run()
        {
            try {
                Log.i("Network_Log",
                        "GameRatesDawnloader started");

                this.connection.connect();
                if (this.connection.reader == null || this.connection.writer == null) {
                    return;
                }
                Log.i("Network_Log",
                        "GameRatesDawnloader Socket connection created");
                this.connection.sendRequest();
                Log.i("Network_Log",
                        "GameRatesDawnloader sendRequest");
                this.connection.readRates();
                Log.i("Network_Log",
                        "GameRatesDawnloader ends");

            } catch (Exception | Error e) {
                AdHelper.getAnalytics().reportExceptionInThread(e,
                        "Exception in GameRatesDawnloader run");
            }
            // Reached both after a full exchange and after a caught failure.
            this.connection.closeSocket();
        }
    }
