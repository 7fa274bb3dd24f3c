/*
 * Posted to the UI thread by TimerThread while updatables is non-empty, it calls update on each
 * BasePanel in list order. The first failure stops the pass and is reported under the timer's
 * thread name.
 */
package app.ads;

import app.menu.BasePanel;

class TimerTickRunnable implements Runnable {

                final TimerThread owner;

                public void run(){
                    try {
                        for(int i = 0; i < AdHelper.getUpdatables().size(); i++)
                                ((BasePanel)AdHelper.getUpdatables().get(i)).update();
                    } catch(Exception |Error e) {
                        AdHelper.getAnalytics().reportExceptionInThread(e, owner.threadName);
                    }
                }

            TimerTickRunnable(TimerThread timerThread) {
                owner = timerThread;
            }
        }
