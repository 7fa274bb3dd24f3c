package app.ads;

import app.menu.MainMenu;

class StartupRunnable implements Runnable {
	final AdHelper activity;

	StartupRunnable(AdHelper bfrontActivity) {
		activity = bfrontActivity;
	}

	@Override
	public void run() {
		// The new MainMenu is not kept here. Constructing it is the whole step.
		new MainMenu();
	}
}
