/*
 * Resets priorities to the defaults, rereads the settings file, then starts the promo image load,
 * so an empty file leaves the defaults.
 */
package app.ads;

class SettingsLoadTask implements Runnable {

    final AdSettings settings;
    final AdManager app;

    SettingsLoadTask(AdSettings settings, AdManager app){
        this.settings = settings;
        this.app = app;
    }

    @Override
    public void run() {
        settings.setDefaultPriorities();
        settings.readSettings();
        settings.app.promoBanner.scheduleLoad();
    }
}
