/*
 * Runs a RatesServer on a free port and checks the leaderboard panel. Menus built as three devices
 * give a five-row list: medals for the top three and the caller's row in green. The panel button
 * flips the saved ratesTarget. Other tests cover the login field's validation and saving, and a
 * reload on Enter. A last test covers replies the panel must survive: no server, a reply without
 * its end, and a broken second triple.
 */
package velravan.alexey.jumping_princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdHelper;
import app.menu.RatesPanel;
import ratesserver.RatesServer;

/**
 * The leaderboard panel asks the rates server (the stand-in) when a menu is built and on
 * Enter in the name field; the name field saves the login; the panel button flips the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class RatesTest {
    /**
     * Port 0 lets the server take any free port, which getPort reports.
     */
    RatesServer server = new RatesServer(0);

    @After
    public void close() throws Exception {
        // Closed after each test so the port is released.
        server.close();
    }

    /** Builds a new menu as the device with this id, login and total score; its list, or null. */
    static ViewGroup menuAs(String device, String login, int score) {
        Play.prefs().edit().putString("device_id", device).putString("login", login)
                .putInt("levelId", 1).putInt("level_0", score).commit();
        // A new menu is built so its rates panel reads the preferences just written.
        AdHelper.getActivity().showMenu();
        Play.idle();
        ViewGroup scroll = AdHelper.currentMenu.ratesView.scrollView;
        // The wait may time out; getChildAt(0) then returns null, which badReplies relies on.
        Play.waitFor(() -> scroll.getChildCount() > 0, 5000);
        return (ViewGroup) scroll.getChildAt(0);
    }

    /** "medal" or the place, the name, the score, and " green" for a green row. */
    static String row(ViewGroup list, int i) {
        ViewGroup row = (ViewGroup) list.getChildAt(i);
        View first = row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        // A medal row holds an image instead of the place text.
        return (first instanceof TextView ? ((TextView) first).getText() : "medal") + "|" + name.getText() + "|"
                + ((TextView) row.getChildAt(2)).getText() + (name.getCurrentTextColor() == Color.GREEN ? " green" : "");
    }

    @Test
    public void listFromTheServer() throws Exception {
        server.start();
        // dev0 is saved before start, so dev0 is sent as the first device with score 0;
        // ratesTarget 1 places the panel at bound 1.
        Play.prefs().edit().putString("device_id", "dev0").putInt("ratesTarget", 1).commit();
        Play.start(server.getPort());
        menuAs("dev1", "Alexandrina", 50);
        menuAs("dev2", "Bob", 30);
        ViewGroup list = menuAs("dev3", "Cid", 10);
        // Three medal rows, then dev0 in fourth place, then the caller's own row.
        assertEquals(5, list.getChildCount());
        // Names longer than the column are cut to nine characters, so "Alexandrina" shows as
        // "Alexandri"; shorter names are padded to ten.
        assertEquals("medal|Alexandri|50", row(list, 0));
        assertEquals("medal|Bob       |30", row(list, 1));
        assertEquals("medal|Cid       |10", row(list, 2));
        assertEquals("4|dev0      |0", row(list, 3));
        // The last row is the caller, dev3 in third place, shown as You and in green.
        assertEquals("3|    You   |10 green", row(list, 4));
        RatesPanel panel = AdHelper.currentMenu.ratesView;
        Play.waitFor(() -> panel.params.topMargin == panel.bounds[1].top, 5000);
        assertEquals(panel.bounds[1].top, panel.params.topMargin);
        // Child 1 of the panel view is the toggle.
        panel.view.getChildAt(1).performClick();
        Play.waitFor(() -> panel.params.topMargin == panel.bounds[0].top, 5000);
        assertEquals(panel.bounds[0].top, panel.params.topMargin);
        // The toggle saves the new target, 0.
        assertEquals(0, Play.prefs().getInt("ratesTarget", -1));
    }

    @Test
    public void nameField() throws Exception {
        server.start();
        Play.prefs().edit().putString("login", "Saved").commit();
        Play.start(server.getPort());
        EditText field = AdHelper.currentMenu.loginField;
        assertEquals("Saved", field.getText().toString());
        // A two-letter name is not flagged at once; the error appears only after the looper runs,
        // and the saved login is kept.
        field.setText("Al");
        Play.idle();
        assertNull(field.getError());
        Play.waitFor(() -> field.getError() != null, 5000);
        assertEquals("The name is too short", String.valueOf(field.getError()));
        assertEquals("Saved", AdHelper.getLogin());
        // A valid name is saved as the login right away.
        field.setText("Boris");
        assertEquals("Boris", AdHelper.getLogin());
        InputMethodManager keyboard = (InputMethodManager) AdHelper.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the test can see Enter hide it.
        keyboard.showSoftInput(field, 0);
        ViewGroup scroll = AdHelper.currentMenu.ratesView.scrollView;
        View before = scroll.getChildAt(0);
        // Enter asks the server again, and a new list replaces the old one with Boris at score 0
        // on top.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Play.waitFor(() -> scroll.getChildAt(0) != before, 5000);
        assertEquals("medal|Boris     |0", row((ViewGroup) scroll.getChildAt(0), 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    /** No server, a reply without the end marker: no list; a broken triple: the rows before it. */
    @Test
    public void badReplies() throws Exception {
        long exceptions = Play.exceptions();
        Play.start();
        ViewGroup noServer = AdHelper.currentMenu.ratesView.scrollView;
        // Answers two connections in turn: it reads one request line, then writes one reply line.
        ServerSocket fake = new ServerSocket(0);
        new Thread(() -> {
            for (String reply : new String[]{"rates|1|Ann|5|", "rates|1|Ann|5|2|Bob|x|?!|!|!?|"})
                try (Socket s = fake.accept()) {
                    new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                    new PrintWriter(s.getOutputStream(), true).println(reply);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
        }).start();
        // Points later requests at the fake socket; the menu built during start had already asked
        // port 9.
        Play.prefs().edit().putInt("ratesPort", fake.getLocalPort()).commit();
        // The reply without its end leaves the panel with no list.
        assertNull(menuAs("d", "Ann", 5));
        ViewGroup list = menuAs("d", "Ann", 5);
        // Closed once both replies have been served.
        fake.close();
        assertEquals(1, list.getChildCount());
        assertEquals("medal|Ann       |5 green", row(list, 0));
        // The menu from start, with nothing listening on port 9, never got a list.
        assertEquals(0, noServer.getChildCount());
        // None of the bad replies adds an exception hit.
        assertEquals(exceptions, Play.exceptions());
    }
}
