package app.menu;

import android.content.Context;

/**
 * The pause menu a ResumeButton closes.
 */
public class PauseMenu {
    public Context context;

    public void hide() {
    }
}
