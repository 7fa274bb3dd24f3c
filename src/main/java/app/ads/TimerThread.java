/*
 * Drives the game loop. Each pass ticks an unfinished level, advances the level when there is none
 * or it is finished with no layer open, posts UI updates for the updatables, and requests a
 * render. It then sleeps to fill a 30 ms period, clamped between 10 and 30 ms. The loop ends on
 * interrupt, and a thread stops itself once AdHelper holds a different timer.
 */
package app.ads;

import android.util.Log;

import java.util.concurrent.TimeUnit;

class TimerThread extends Thread {

        final String threadName;
        public void run() {
            Log.d("MyTimer", "started");


            while (!isInterrupted()) {
                // Stops this loop after the current pass when onResume has registered a newer
                // timer.
                if(AdHelper.getTimerThread() != null && AdHelper.getTimerThread().getId() != getId()){
                    interrupt();
                }
                long msStart = System.currentTimeMillis();
                if(AdHelper.getCurrentLevel() != null && !AdHelper.getCurrentLevel().isFinished())
                        try {
                            AdHelper.getActivity().onGameTick();
                        } catch (Exception| Error e) {
                        AdHelper.getAnalytics().reportExceptionInThread(e, threadName);
                        }
                if(AdHelper.getCurrentLevel() == null || (AdHelper.getCurrentLevel().isFinished() && AdHelper.getLayers().isEmpty()))
                    try {
                        AdHelper.getActivity().advanceLevel();
                    } catch (Exception| Error e) {
                    AdHelper.getAnalytics().reportExceptionInThread(e, threadName);
                    }

                if(!AdHelper.getUpdatables().isEmpty()){
                    AdHelper.getActivity().runOnUiThread(new TimerTickRunnable(this));
                }
                AdHelper.getGameView().requestRender();

                // A pass that took 5 ms sleeps 25. One that took 25 ms would sleep 5 but is raised
                // to 10, so the rate never exceeds 100 passes per second.
                int sleepDuration = 30 - (int) (System.currentTimeMillis() - msStart);
                if(sleepDuration < 10)
                    sleepDuration = 10;
                if(sleepDuration > 30)
                    sleepDuration = 30;
                try {
                    TimeUnit.MILLISECONDS.sleep(sleepDuration);
                } catch (InterruptedException e) {
                    // Catching the exception clears the interrupt flag, so setting it again is
                    // what lets the loop end.
                    interrupt();
                    e.printStackTrace();
                }

            }

            super.run();
            Log.d("MyTimer", "end");
        }

    public TimerThread() {
        threadName = "gameControl/MyTimerThread";
        this.setName(threadName);
        this.setPriority(Thread.MAX_PRIORITY);
        // Interrupts the registered timer as soon as a new one is built, before onResume stores
        // the new one.
        if(AdHelper.getTimerThread() != null)
            AdHelper.getTimerThread().interrupt();
    }
}
