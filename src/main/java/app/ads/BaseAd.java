package app.ads;

/**
 * An ad network the AdManager drives: it gets the activity lifecycle and shows its ad when asked.
 */
public abstract class BaseAd {
    final AdManager manager;
    String name;
    int loadCount;

    public BaseAd(AdManager manager) {
        this.manager = manager;
    }

    public abstract boolean isReady();

    public abstract boolean show();

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public boolean onBackPressed() {
        return false;
    }

    public boolean isAvailable() {
        return true;
    }
}
