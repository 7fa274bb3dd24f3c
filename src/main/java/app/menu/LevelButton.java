/*
 * Button that toggles its panel's index between 0 and 1, stores it under "levelsTarget" for the
 * next LevelsPanel to restore, then notifies the panel.
 */
package app.menu;

import app.ads.AdHelper;
import app.bitmap.Prefs;

public class LevelButton extends BaseButton {
    final LevelsPanel panel;

    public LevelButton(LevelsPanel panel, Bounds bounds, int fonId, int decorId, String name) {
        super(bounds, fonId, decorId, name, null, -1, AdHelper.getActivity(), MainMenu.pinkColor, MainMenu.greenColor);
        this.panel = panel;
    }

    @Override
    public void onClick() {
        panel.index = (panel.index + 1) % 2;
        Prefs.putInt("levelsTarget", AdHelper.getActivity(), panel.index);
        panel.onLevelChanged();
    }
}
