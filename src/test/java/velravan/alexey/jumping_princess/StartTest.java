/*
 * Starts the app once through Play and checks that the main menu hangs on the root layout. Its
 * header, settings, rates and levels parts must be its direct children, the title must read "0"
 * and Play.exceptions() must be unchanged. Then it prints the view tree for reading, asserting
 * nothing.
 */
package velravan.alexey.jumping_princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdHelper;
import app.menu.MainMenu;

/**
 * The start command: MainActivity starts, the loading overlay goes once the surface and
 * the meshes are there, and the menu is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMenu() {
        long before = Play.exceptions();
        Play.start();
        MainMenu menu = AdHelper.currentMenu;
        assertSame(AdHelper.getRootLayout(), menu.root.getParent());
        assertEquals(View.VISIBLE, menu.root.getVisibility());
        for (View part : new View[]{menu.headerView.view, menu.settingsButton.view, menu.ratesView.view, menu.levelsView.container})
            assertSame(menu.root, part.getParent());
        assertEquals("0", AdHelper.titleView.getText().toString());
        assertTrue(AdHelper.getLayers().contains(menu));
        assertEquals(before, Play.exceptions());
        print(AdHelper.getRootLayout(), "");
    }

    /**
     * The tree is printed depth-first, two spaces deeper per level, each line giving the class
     * name, the size in pixels and, for a TextView, its text.
     */
    static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
