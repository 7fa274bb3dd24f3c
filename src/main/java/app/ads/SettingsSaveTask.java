/*
 * Applies the settings file already on disk, then downloads a fresh copy and runs the reload task
 * after the download.
 */
package app.ads;

import app.bitmap.FileHelper;

class SettingsSaveTask implements Runnable {

    final AdSettings settings;
    final AdManager app;

    SettingsSaveTask(AdSettings settings, AdManager app){
        this.settings = settings;
        this.app = app;
    }

    @Override
    public void run() {
        settings.readSettings();
        FileHelper.downloadThen(settings.fileName, settings.reloadTask);
    }
}
