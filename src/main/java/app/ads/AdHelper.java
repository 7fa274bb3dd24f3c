/*
 * Base activity for the game. It keeps app-wide state in static fields and forwards each lifecycle
 * call to AdManager. onCreate builds a full-screen FrameLayout with the subclass's game view at
 * the bottom and creates the analytics, rates and sound helpers. onResume starts a fresh
 * TimerThread, which calls onGameTick and advanceLevel; onPause interrupts that thread and shuts
 * down the background pool. Layers in the layers list pause game ticks and receive back presses.
 * After resume or rotation, a finished level shows an AdScreen and anything else shows the menu.
 * The static getters return null until onCreate has run.
 */
package app.ads;

import app.bitmap.BitmapLoader;
import app.lib.ads.game.Game;
import app.menu.AdScreen;
import app.menu.EmbossTextView;
import app.menu.MainMenu;
import app.mesh.GameView;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public abstract class AdHelper extends Activity {
    /**
     * The level that the timer thread ticks. While it is null, TimerThread calls advanceLevel on
     * every pass.
     */
    public static Game currentLevel = null;
    public static MainMenu currentMenu;
    public static EmbossTextView titleView = null;
    /**
     * Assigned in onCreate. getActivity, getLogin, showToast and the preference reads all go
     * through it, so they need onCreate to have run first.
     */
    static Activity activity;
    static AnalyticsTracker analytics;
    private static AdManager adManager;
    public static RatesLoader ratesLoader;
    private static SoundManager soundManager;


    static int screenWidth, screenHeight;
    static FrameLayout rootLayout;

    private static GameView gameView;

    private static TimerThread timerThread;

    private static ExecutorService executor;

    /**
     * TimerTickRunnable casts each element to BasePanel. UI-thread updates are posted only while
     * this list is non-empty.
     */
    private static final ArrayList updatables = new ArrayList();
    /**
     * Open overlays, with the topmost last; each element must be a BackListener. While any layer
     * is present, onGameTick skips the level update, TimerThread does not advance a finished
     * level, and back presses go to the last entry.
     */
    private static final ArrayList layers = new ArrayList();

    public static String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * While this is null, AnalyticsTracker builds no tracker and skips every hit it would send.
     */
    public static String trackingId = null;
    public static com.google.android.gms.ads.AdView adView;
    /**
     * The level chosen in the levels strip, which currentLevel() returns.
     */
    static int selectedLevel;

    /**
     * AdManager is created here, before onCreate, so adManager already exists when the lifecycle
     * callbacks forward to it.
     */
    public AdHelper() {
        System.out.println("MainActivity ActivityAbstract");
        adManager = new AdManager();
    }

    private void installCrashHandler(){
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    /**
     * shutdownNow also interrupts running tasks and drops queued ones.
     */
    private void stopExecutor() {
        if (executor != null)
            executor.shutdownNow();
    }


    private void updateScreenSize(){
        Point p = BitmapLoader.getScreenSize(this);
        screenWidth = p.x;
        screenHeight = p.y;
    }

    /**
     * Creates a 10-thread pool on first use, and again after onPause has shut it down. If the pool
     * rejects the task, the pool is replaced and the task runs there.
     */
    public static void runInBackground(Runnable r) {
        if(executor == null || executor.isShutdown())
            executor = Executors.newFixedThreadPool(10);
        try {
            executor.execute(r);
        } catch (RejectedExecutionException e) {
            executor.shutdownNow();
            executor = Executors.newFixedThreadPool(10);
            executor.execute(r);
        }

    }

    /**
     * Posts a ShowTextRunnable to the UI thread, so the timer and pool threads may call it.
     */
    public static void showMessage(String text) {
        getActivity()
        .runOnUiThread(new ShowTextRunnable(text));
    }

    /**
     * Creates a loader lazily if onCreate has not already made one.
     */
    public static RatesLoader getRatesLoader() {
        if (ratesLoader == null)
            ratesLoader = new RatesLoader();
        return ratesLoader;
    }

    public static void showToast(String text) {
        activity.runOnUiThread(new SetTextRunnable(text));
    }

    public static TimerThread getTimerThread() {
        return AdHelper.timerThread;
    }

    public static ArrayList getLayers(){
        return layers;
    }

    public static ArrayList getUpdatables(){
        return updatables;
    }


    public static Game getCurrentLevel(){
        return currentLevel;
    }

    public static GameView getGameView() {
        return gameView;
    }

    public static FrameLayout getRootLayout() {
        return rootLayout;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static SoundManager getSoundManager(){
        return soundManager;
    }

    public static AdManager getAdManager(){
        return adManager;
    }

    public static AnalyticsTracker getAnalytics(){
        return analytics;
    }

    public static AdHelper getActivity() {
        return (AdHelper)activity;
    }

    /**
     * Returns the empty string instead of null when no login is stored.
     */
    public static String getLogin(){
        String login = app.bitmap.Prefs.getString("login", activity);
        if(login == null)
            login = "";
        return login;
    }

    /**
     * c is the stored count before this call, and every call raises it by one. While c is below 10
     * nothing is shown. For example, a stored 10 becomes 11 and the FeedbackDialog is posted. From
     * then on every call posts it, until the feedback flag reads true.
     */
    public static void maybeShowFeedback(){
        if(app.bitmap.Prefs.getBoolean("feedback", activity))
            return;
        int c = app.bitmap.Prefs.getInt("feedback_count", activity);
        app.bitmap.Prefs.putInt("feedback_count", activity, c + 1);
        if(c < 10)
            return;

        AdHelper.getAdManager().lastShowTime = System.currentTimeMillis();
        activity.runOnUiThread(new FeedbackDialog());


    }


    /**
     * Goes from the topmost layer down. Walking from the end keeps the remaining indices valid if
     * hide removes a layer from the list. A failing layer is reported and the loop continues.
     */
    public static void refreshLayers(){
        for(int i = layers.size() - 1; i >= 0; i--) {
            try{((BackListener)layers.get(i)).hide();}catch (Exception e){getAnalytics().reportException(e);}
        }
    }


    /**
     * The exclusive upper bound of level indices that showScore and getTotalScore sum. Both loops
     * re-read it from preferences on every test.
     */
    public static  int getLevelId(){
        return app.bitmap.Prefs.getInt("levelId", activity);
    }

    /**
     * Sums the stored scores level_0 through level_(n-1), where n is getLevelId(). For n = 3 it
     * adds level_0, level_1 and level_2, then shows the score label followed by the total.
     */
    public static void showScore(){
        int score = 0;
        for(int i = 0; i < getLevelId(); i++)
            score += app.bitmap.Prefs.getInt("level_" + i, activity);
        showToast(activity.getString(StringRes.score) + String.valueOf(score));
    }

    /**
     * The same sum as showScore, but taken through getLevelScore, so an override of that method
     * changes it. sendRequest sends this total to the rates server.
     */
    public int getTotalScore(){
        int score = 0;
        for(int i = 0; i < getLevelId(); i++)
            score += getLevelScore(i);
        return score;
    }


    public int getLevelScore(int i){
        return app.bitmap.Prefs.getInt("level_" + i, getActivity());
    }

     /**
      * Empty hook for subclasses.
      */
     public void onLevelChanged(int levelId){

    }

    /**
     * Returns selectedLevel, not the static currentLevel field that has the same name.
     */
    public static int currentLevel() {
        return selectedLevel;
    }

    /**
     * Makes the level current: the level label shows it and its game is created.
     */
    public void selectLevel(int level) {
        selectedLevel = level;
        showMessage("" + level);
        createGame(level);
    }

    public int levelId() {
        return currentLevel();
    }

    /**
     * Empty here. selectLevel calls it after updating the label, so subclasses build the chosen
     * level's game in it.
     */
    public void createGame(int level) {
    }

    public void restartGame() {
    }


    /**
     * A subclass must return a real view. onCreate adds the result to rootLayout, and TimerThread
     * calls requestRender on it every pass.
     */
    protected GameView createGameView(){
        return null;
    }

    /**
     * Logs the "result" extra of any returned intent that has one, whatever the requestCode or
     * resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        String msg = data != null ? data.getStringExtra("result") : null;
        if(msg != null){
            analytics.sendEvent("AD", msg);
            Log.d("AD", msg);
        }
    }


    /**
     * AdManager gets the press first. If it does not consume it, back shows the menu when no layer
     * is open, and otherwise calls onBack on the topmost layer.
     */
    @Override
    public void onBackPressed(){
        if(!adManager.onBackPressed())
            try{
                if(layers.isEmpty())
                    showMenu();
                else
                    ((BackListener) layers.get(layers.size() - 1)).onBack();
            }catch (Throwable e){analytics.reportException(e);}
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The screen size is refreshed before anything is rebuilt. Open layers are then hidden,
        // and either an AdScreen or the menu is shown, as isAdReady decides.
        updateScreenSize();
        refreshLayers();
        if (isAdReady())
                    new AdScreen(this);
        else
            showMenu();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, which Android otherwise
        // rejects.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rootLayout = new FrameLayout(this);
        setContentView(rootLayout);

        // Must come before new RatesLoader(), whose constructor reads preferences through
        // AdHelper.getActivity().
        activity = this;
        analytics = new AnalyticsTracker();
        installCrashHandler();
        ratesLoader = new RatesLoader();
        soundManager = new SoundManager();
        updateScreenSize();

        // Index 0 keeps the game view beneath every view added to rootLayout later.
        gameView = createGameView();
        rootLayout.addView(gameView, 0);
        adManager.onCreate();

    }




    @Override
    protected void onDestroy() {
        adManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Activity", "pause");
        // With the timer interrupted, no game ticks or renders run while the activity is paused.
        stopExecutor();
        timerThread.interrupt();

        adManager.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("Activity", "resume");

        // Interrupting the old timer ends its loop at its next check. The new thread is then
        // stored before it starts, so any older loop also sees a different id and stops.
        if(timerThread != null)
            timerThread.interrupt();

        timerThread = new TimerThread();
        timerThread.start();

        // The same test as isAdReady, written inline, so an override of isAdReady does not change
        // it.
        if (currentLevel != null && currentLevel.isFinished())
            new AdScreen(this);
        else
            showMenu();

        adManager.onResume();
    }

    @Override
    protected void onStart(){
        // AdManager is notified before super in both onStart and onStop.
        adManager.onStart();
        super.onStart();

    }

    @Override
    protected void onStop(){
        adManager.onStop();
        super.onStop();
    }

    /**
     * TimerThread calls this when there is no level, or when the level is finished and no layer is
     * open.
     */
    public void advanceLevel(){
        getCurrentLevel().advance();
    }

    /**
     * The game runs only while no layer is open over it.
     */
    public void onGameTick() {
        if (layers.isEmpty())
            currentLevel.update();
    }

    /**
     * Posted to the UI thread, so the timer and pool threads may call it.
     */
    public void showMenu(){
        this.runOnUiThread(new StartupRunnable(this));
    }

    /**
     * Only onConfigurationChanged calls it, so an override changes what appears after a
     * configuration change and nothing else.
     */
    protected boolean isAdReady() {
        return (currentLevel != null && currentLevel.isFinished());
    }




}
