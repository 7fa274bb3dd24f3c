/*
 * Serves a folder of settings files through a local Python http.server and starts the game pointed
 * at it. The first back on the menu shows a view holding Exit, Resume and Try new game. A tap
 * starts an activity whose data is the promoted app's store page, and analytics hits for the click
 * and the menu are counted. Resume removes the promo, two backs more than a second apart leave the
 * app open, and two quick backs finish it, all without new exception hits.
 */
package velravan.alexey.jumping_princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.net.Socket;

import app.ads.AdHelper;

/**
 * The settings server's stand-in names a promoted app and serves its image; back on the menu
 * opens the exit promo, a tap opens the store page, Resume and a later back close it, two quick
 * backs quit.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitPromoTest {

    @Test
    public void backOnTheMenuOpensThePromo() throws Exception {
        int port;
        // Binding port 0 yields a free port; the socket is closed so the server can bind that
        // port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Process server = new ProcessBuilder("python3", "-m", "http.server", "" + port, "--bind", "127.0.0.1",
                "--directory", "stubs/ad_settings").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try {
            // Polls up to 100 times, 50 ms apart (about five seconds), until the server accepts a
            // connection.
            for (int i = 0; i < 100; i++)
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException e) {
                    Thread.sleep(50);
                }
            // Counts taken before start, so only hits from this test are compared.
            long before = Play.exceptions(), menus = hits("screen", "menu");
            MainActivity activity = Play.start("http://127.0.0.1:" + port + "/");
            // Waits up to ten seconds for the promo banner to become valid.
            Play.waitFor(AdHelper.getAdManager().promoBanner::isValid, 10000);
            ViewGroup content = activity.findViewById(android.R.id.content);
            int views = content.getChildCount();

            activity.onBackPressed();
            // The promo is the view added after the content's existing children.
            ViewGroup promo = (ViewGroup) content.getChildAt(views);
            for (String label : new String[]{"Exit", "Resume", "Try new game"})
                assertSame(promo, button(promo, label).getParent());
            promo.performClick();
            assertEquals("market://details?id=com.example.promoted",
                    shadowOf(activity).getNextStartedActivity().getDataString());
            assertTrue(hits("action", "My Ad click. com.example.promoted") > 0 && hits("screen", "menu") > menus);

            button(promo, "Resume").performClick();
            Play.idle();
            assertNull(promo.getParent());
            assertSame(AdHelper.currentMenu, AdHelper.getLayers().get(AdHelper.getLayers().size() - 1));

            // Backs more than a second apart: the first opens the promo and the second closes it,
            // so the child count is unchanged.
            activity.onBackPressed();
            Thread.sleep(1001);
            activity.onBackPressed();
            Play.idle();
            assertEquals(views, content.getChildCount());
            assertFalse(activity.isFinishing());

            // Two backs with no pause between them: the first opens the promo and the second
            // finishes the activity.
            activity.onBackPressed();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(before, Play.exceptions());
        } finally {
            // The server process is stopped even when an assertion fails.
            server.destroy();
        }
    }

    static long hits(String key, String value) {
        // Counts the analytics hits whose value under key equals value exactly.
        return Play.hits().stream().filter(h -> value.equals(h.get(key))).count();
    }

    static View button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString()))
                return group;
            View found = child instanceof ViewGroup ? button((ViewGroup) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
