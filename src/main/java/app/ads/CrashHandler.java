package app.ads;

/**
 * Forwards uncaught exceptions to the crash reporter of {@link AdHelper}.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

	final AdHelper activity;
	
	CrashHandler( AdHelper adController) {
		activity = adController;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// This only reports the throwable. No other handler is called from here.
		AdHelper.getAnalytics().reportException(ex);	
	}
}
