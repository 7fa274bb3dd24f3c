/*
 * Fills app.priorities and app.promoBanner.packageName from a local settings file. The constructor
 * runs SettingsSaveTask in the background, which reads the file on disk and then downloads it.
 * After the download it runs reloadTask, a SettingsLoadTask, which resets the defaults, rereads
 * the file and schedules the promo image. An "exit" line writes to app.promoBanner, so the banner
 * must exist before such a line is read.
 */
package app.ads;

import app.bitmap.FileHelper;

import android.util.Log;

import java.util.ArrayList;

class AdSettings {
    final AdManager app;
    final String tag = "SETTINGS";
    final String fileName = "ad_settings.txt";
    Runnable reloadTask;

    public AdSettings(AdManager app){
        this.app = app;
        Log.d(tag, "new AdSettings");
        reloadTask = new SettingsLoadTask(this, app);
        AdHelper.runInBackground(new SettingsSaveTask(this, app));
    }

    final void readSettings() {
        Log.d(tag, "start read settings file");
        try {
            ArrayList<String> settings = FileHelper.readLines(fileName, AdHelper.getActivity());
            // A missing or empty file returns before clearing, so whatever priorities are already
            // set (defaults or an earlier read) stay in place.
            if (settings == null || settings.isEmpty()) return;
            app.priorities.clear();
            for (String line : settings) {
                try {
                    // A line reads "<id>[<key>]<value>"; an id longer than one character
                    // must be "=" followed by this app's package name.
                    String lineID = line.substring(0, line.indexOf("["));
                    // An id of zero or one character applies to every app. A longer id such as
                    // "=pkg" is read only when "pkg" equals this app's package name, ignoring
                    // case.
                    boolean toRead = true;
                    if (lineID.length() > 1) {
                        toRead = lineID.substring(1).equalsIgnoreCase(AdHelper.getActivity().getPackageName())
                                && lineID.substring(0, 1).equalsIgnoreCase("=");
                    }
                    if (!toRead) continue;
                    switch (line.substring(line.indexOf("[") + 1, line.indexOf("]"))) {
                        case "interstitial":
                            // The text after "]" must parse as an int. A bad number throws, and
                            // the inner catch skips only that line. Repeated values are added
                            // again, in file order.
                            Integer priority = Integer.parseInt(line.substring(line.indexOf("]") + 1));
                            app.priorities.add(priority);
                            break;
                        case "exit":
                            app.promoBanner.packageName = line.substring(line.indexOf("]") + 1);
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            Log.d(tag, "end read settings file."
                    + "adPriority=" + app.priorities.toString()
                    + "   myAD.appToPromoute=" + app.promoBanner.packageName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The default order 7, 0, 3, 8 is what a missing or unreadable file leaves in place, since
     * SettingsLoadTask calls this before rereading.
     */
    final void setDefaultPriorities(){
        Log.d(tag, "set defoults ADPriority");
        app.priorities.clear();
        app.priorities.add(7);
        app.priorities.add(0);
        app.priorities.add(3);
        app.priorities.add(8);
    }

}
