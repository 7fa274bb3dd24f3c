package app.ads;

/**
 * Forwards uncaught exceptions to the crash reporter of {@link AdHelper}, then to the handler that
 * was the default before, which on Android ends the process.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

	final AdHelper activity;
	final Thread.UncaughtExceptionHandler previous;
	
	CrashHandler( AdHelper activity) {
		this.activity = activity;
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// A handler left by an earlier activity is skipped, so each exception is reported once.
		previous = handler instanceof CrashHandler ? ((CrashHandler) handler).previous : handler;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		AdHelper.getAnalytics().reportException(ex);	
		if (previous != null)
			previous.uncaughtException(thread, ex);
	}
}
