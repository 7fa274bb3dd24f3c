/*
 * Runs on the UI thread and creates the menu's loading overlay once, under the monitor that
 * hideLoadingOverlay also uses.
 */
package app.menu;

class InitTask implements Runnable {
    final MainMenu menu;

    InitTask(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        synchronized (menu){
            if (menu.loadingOverlay == null) {
                menu.loadingOverlay = new LoadingOverlay(menu);
            }
        }
    }
}
