/*
 * Builds and owns the main menu screen: a root FrameLayout holding the header, settings button,
 * rates panel and levels panel, registered as a back-handling layer. Construction reads the
 * current level id and builds everything at once; hide() undoes the registrations and detaches the
 * root. A loading overlay is created lazily on the UI thread and guarded by this object's monitor,
 * which InitTask and hideLoadingOverlay share.
 */
package app.menu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.ads.AdHelper;
import app.ads.BackListener;
import app.ads.ExitAd;
import app.mesh.GameRenderer;

public class MainMenu implements BackListener {
    /**
     * Shared highlight colors, passed as the last two BaseButton arguments by the buttons in this
     * package.
     */
    public static int pinkColor = Color.parseColor("#99ff00ba");
    public static int greenColor = Color.parseColor("#99e4ff00");

    public FrameLayout root;
    public EditText loginField;

    public EmbossTextView levelsPanelView;
    public EmbossTextView ratesPanelView;
    public EmbossTextView settingsPanelView;

    public TitlePanel titleView;
    public HeaderPanel headerView;
    public SettingsButton settingsButton;
    public RatesPanel ratesView;
    public LevelsPanel levelsView;

    /**
     * LevelScroll compares against this bound when choosing locked or blank trailing cells.
     */
    public int maxLevels = 1000000;
    /**
     * The LoginWatcher made in the constructor; SetTextTask detaches and reattaches it around
     * programmatic text changes.
     */
    TextWatcher watcher;

    LoadingOverlay loadingOverlay;
    public Thread loadThread;
    public int levelId;

    public MainMenu() {
        watcher = new LoginWatcher(this);
        // levelId must be set before init(), because LevelsPanel and LevelScroll read it while
        // they are built.
        levelId = AdHelper.getLevelId();
        init();
    }

    private void init() {
        Log.d("TMP", "menu");
        AdHelper.refreshLayers();
        AdHelper.getLayers().add(this);
        root = new FrameLayout(AdHelper.getActivity());

        // LevelsPanel reads headerView and settingsButton bounds, so addHeaderPanel and
        // addSettingsButton must run before addLevelsPanel.
        addHeaderPanel();
        // An OutOfMemoryError stops the remaining panels from being built but the root is still
        // attached, so later code must allow ratesView or levelsView to be null.
        try {
            addSettingsButton();
            addRatesPanel();
            addLevelsPanel();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        AdHelper.maybeShowFeedback();
        AdHelper.getAnalytics().sendScreen("menu");

        if (ratesView != null) {
            ratesView.scrollView.setOnHierarchyChangeListener(
                    new HierarchyListener(this));
            AdHelper.getRatesLoader().showRates(ratesView.scrollView);
        }

        // The loading overlay is started only while GameRenderer.isLoaded() is false.
        if (!GameRenderer.isLoaded()) {
            showLoadingOverlay();
        }
        AdHelper.getRootLayout().addView(root);
    }

    @Override
    public void onBack() {
        // Back on the main menu creates an ExitAd rather than hiding the menu.
        new ExitAd();
    }

    @Override
    public void hide() {
        // Cleanup reverses init: detach the root, leave the layer list, stop the panels' updates,
        // drop the rates loader and hide any loading overlay.
        AdHelper.getRootLayout().removeView(root);
        AdHelper.getLayers().remove(this);
        root.setOnTouchListener(null);
        AdHelper.getUpdatables().remove(levelsView);
        AdHelper.getUpdatables().remove(ratesView);
        AdHelper.ratesLoader = null;
        if (loadingOverlay != null){
            loadingOverlay.hideOverlay();
        }
    }

    /**
     * Posts to the UI thread. InitTask checks loadingOverlay again under the menu lock, so
     * repeated posts still create only one overlay.
     */
    public void showLoadingOverlay(){
        if (loadingOverlay == null) {
            AdHelper.getActivity().runOnUiThread(new InitTask(this));
        }
    }

    public void hideLoadingOverlay(){
        // Uses the same monitor as InitTask, which is the one that assigns loadingOverlay.
        synchronized (this){
            // If InitTask has not run yet there is nothing to hide; once created, the field stays
            // set.
            if (loadingOverlay != null){
                loadingOverlay.hideOverlay();
            }
        }
    }

    public void addLevelsPanel(){
        levelsView = new LevelsPanel(this);
        root.addView(levelsView.container, levelsView.params);
    }

    public void addRatesPanel(){
        ratesView = new RatesPanel(this);
        root.addView(ratesView.view, ratesView.params);
    }

    public void startGame(){
        Log.d("Menu", "start");
        // The keyboard is dismissed while loginField is still in the window, before hide() removes
        // the root.
        hideKeyboard();
        if (AdHelper.getCurrentLevel() != null){
            AdHelper.getCurrentLevel().updateCamera();
        }
        AdHelper.getAnalytics().sendScreen("game. levelId:" + levelId);
        hide();
    }

    public MenuOverlay createSettings(){
        // show() builds the root, panel and content that addVolumeControl and addVersionLabel add
        // to, so it must come first.
        MenuOverlay overlay = new MenuOverlay();
        overlay.show();
        overlay.addVolumeControl();
        overlay.addVersionLabel();
        return overlay;
    }

    public void addHeaderPanel(){
        headerView = new HeaderPanel(this);
        root.addView(headerView.view);
    }

    public void addSettingsButton(){
        settingsButton = new SettingsButton(this);
        root.addView(settingsButton.view);
    }

    public void hideKeyboard() {
        // Without a login field there is no window token to use, so nothing happens.
        if (loginField != null){
            InputMethodManager imm =
                    (InputMethodManager) AdHelper.getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(loginField.getWindowToken(), 0);
        }
    }
}
