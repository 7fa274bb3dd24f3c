package app.ads;

import app.menu.MainMenu;

class StartupRunnable implements Runnable {
	final AdHelper activity;

	StartupRunnable(AdHelper activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The new menu is the one showing, whose loading overlay the renderer removes.
		AdHelper.currentMenu = new MainMenu();
	}
}
