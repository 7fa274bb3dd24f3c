/*
 * Replaces the login field's text without firing the menu's watcher: detach, set, reattach, then
 * move the caret to the end; does nothing without a field.
 */
package app.menu;

class SetTextTask implements Runnable {
    final LoginWatcher loginWatcher;
    final String text;

    SetTextTask(LoginWatcher loginWatcher, String text) {
        this.loginWatcher = loginWatcher;
        this.text = text;
    }

    @Override
    public void run() {
        if (loginWatcher.menu.loginField != null) {
            loginWatcher.menu.loginField.
                    removeTextChangedListener(loginWatcher.menu.watcher);
            loginWatcher.menu.loginField.setText(text);
            loginWatcher.menu.loginField.
                    addTextChangedListener(loginWatcher.menu.watcher);
            loginWatcher.menu.loginField.setSelection(text.length());
        }
    }
}
