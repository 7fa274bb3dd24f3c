/*
 * Pause-menu button sized from the screen width that adds itself straight to the activity's root
 * layout when built. Clicking hides the pause menu; removeFromParent detaches it from that layout.
 */
package app.menu;

import app.ads.AdHelper;
import app.ads.DrawableRes;
import app.ads.StringRes;

class ResumeButton extends BaseButton{
    final PauseMenu parent;

    public ResumeButton(PauseMenu parent) {
        // Bounds takes width, height, top, left. A 1000×800 screen gives width 420, height 140,
        // top 340 and left (800 − 420) / 2 = 190.
        super(new Bounds(
                (int) (AdHelper.getScreenWidth() * 0.14f) * 3,
                (int) (AdHelper.getScreenWidth() * 0.14f),
                (int) (AdHelper.getScreenWidth() * 0.34f),
                (int) (AdHelper.getScreenHeight() - (AdHelper.getScreenWidth() * 0.14f * 3)) / 2
                ),
                DrawableRes.button_0_fon,
                DrawableRes.button_0_decor,
                parent.context.getString(StringRes.resume),
                null, -1, parent.context, MainMenu.pinkColor, MainMenu.greenColor);
        this.parent = parent;
        // Each construction adds another view to the root layout, which stays there until
        // removeFromParent runs.
        AdHelper.getRootLayout().addView(view, params);
    }

    @Override
    public void onClick() {
        // Only the pause menu is hidden here; the button's own view is removed through
        // removeFromParent.
        parent.hide();
    }

    void removeFromParent() {
        AdHelper.getRootLayout().removeView(view);
    }

}
