/*
 * Fetches a leaderboard over a plain TCP socket and renders it into a scroll view. Construction
 * queues a RatesDownloadTask. On a pool thread that task calls connect, sendRequest, readRates and
 * closeSocket in that order. readRates parses the one-line reply into RateEntry rows. fillRates
 * builds one framed row per entry and hands the finished LinearLayout to RatesViewUpdater on the
 * UI thread. Requests and replies are both pipe-separated fields that end with the same marker
 * string.
 */
package app.ads;

import app.menu.EmbossTextView;
import app.bitmap.BitmapLoader;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

class RatesConnection {
    private Socket socket;
    PrintWriter writer;
    BufferedReader reader;
    final RatesLoader owner;
    /**
     * Icons for the first three rows, in row order.
     */
    int[] medalIcons;
    ScrollView scrollView;


    public RatesConnection(RatesLoader loader, ScrollView scroll) {
        this.owner = loader;
        this.medalIcons = new int[]{DrawableRes.gold, DrawableRes.silver,
                DrawableRes.bronze};
        this.scrollView = scroll;

        // The task can start at once, so owner, medalIcons and scrollView are all set before this
        // line.
        AdHelper.runInBackground(new RatesDownloadTask(this, loader));
    }

    final void closeSocket() {
        try {
            if(socket != null){
                socket.close();
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Skipped when connect failed. From sendRequest the line reads
     * "game_rate|<deviceId>|<login>|<package>|<totalScore>|?!|!|!?|", ending with the marker that
     * readRates looks for in the reply.
     */
    private void sendRate(String rate) {
        if(this.writer != null)
            this.writer.println("game_rate|" + rate + "|?!|!|!?|");
    }

    @SuppressLint("RtlHardcoded")
    private void fillRates(List levelRates) {
        if(levelRates != null) {
            // Row height is one seventh of the scroll view's width. With a width of 700, each row
            // is 700 by 100. The first column is 100 by 100, the name spans 500 starting at left
            // 100, and the bonus sits 100 by 100 at left 600.
            int width = scrollView.getLayoutParams().width;
            int itemHeight = width / 7;
            LinearLayout linearLayout = new LinearLayout(AdHelper.getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            FrameLayout[] elements = new FrameLayout[levelRates.size()];
            int currentElement = 0;
            while(currentElement < levelRates.size()){
                // The last entry is drawn green and all others white.
                int color = currentElement == levelRates.size() - 1
                        ? Color.GREEN
                        : Color.WHITE;
                Log.i("fillLinearLayout",
                        "levelRates.get(i).deviceID="
                                + ((RateEntry) levelRates
                                .get(currentElement)).deviceId
                                + " getLogin()=" + AdHelper.getLogin());


                elements[currentElement] = new FrameLayout(AdHelper
                        .getActivity());
                elements[currentElement]
                        .setBackgroundResource(DrawableRes.strings_fon);
                // Rows 0 to 2 get a medal icon in the first column; later rows show their score
                // number there.
                if(currentElement < 3) {
                    ImageView icon = new ImageView(AdHelper.getActivity());
                    icon.setImageBitmap(BitmapLoader.loadResourceBitmap(AdHelper
                                    .getActivity(),
                            this.medalIcons[currentElement], itemHeight,
                            itemHeight, 0));
                    elements[currentElement]
                            .addView(icon, itemHeight, itemHeight);
                } else {
                    EmbossTextView numberText = new EmbossTextView(
                            AdHelper.getActivity());
                    numberText.setText(String
                            .valueOf(((RateEntry) levelRates
                                    .get(currentElement)).score));
                    numberText.setTextColor(color);
                    numberText.setGravity(Gravity.CENTER);
                    elements[currentElement].addView(numberText,
                            itemHeight, itemHeight);
                }

                EmbossTextView nickName = new EmbossTextView(
                        AdHelper.getActivity());
                String nick = ((RateEntry) levelRates
                        .get(currentElement)).deviceId;
                // Names shorter than two characters become the padded word "You". Longer than ten,
                // a name is cut to its first nine characters. Otherwise it is padded with spaces
                // to ten, so "abc" gets seven spaces.
                if (nick.length() < 2)
                    nick = "    " + "You" + "   ";
                if (nick.length() > 10)
                    nick = nick.substring(0, 9);
                else
                    while (nick.length() < 10) {
                        nick += " ";
                    }
                nickName.setText(nick);
                nickName.setTextColor(color);
                nickName.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams paramsName =
                        new FrameLayout.LayoutParams(
                        width - itemHeight * 2, itemHeight);
                paramsName.leftMargin = itemHeight;
                paramsName.gravity = Gravity.LEFT | Gravity.TOP;
                elements[currentElement].addView(nickName, paramsName);

                EmbossTextView scoreText = new EmbossTextView(
                        AdHelper.getActivity());
                scoreText.setText(String
                        .valueOf(((RateEntry) levelRates
                                .get(currentElement)).bonus));
                scoreText.setTextColor(color);
                scoreText.setGravity(Gravity.CENTER);

                FrameLayout.LayoutParams paramsScore =
                        new FrameLayout.LayoutParams(itemHeight,
                        itemHeight);
                // Sets the bonus in the last square of the row, one item height from the right
                // edge.
                paramsScore.leftMargin = width - itemHeight;
                paramsScore.gravity = Gravity.LEFT | Gravity.TOP;
                elements[currentElement].addView(scoreText, paramsScore);
                currentElement++;
            }
            for(FrameLayout fl: elements){
                linearLayout.addView(fl, width, itemHeight);
            }

            // The views are built on the pool thread, and only the swap into the scroll view is
            // posted to the UI thread.
            AdHelper.getActivity().runOnUiThread(new RatesViewUpdater(this, linearLayout));

        }


    }

    /**
     * Reads one line and parses it only if it contains the end marker. The text up to the first
     * "|" is skipped, then fields are taken in triples of score, id and bonus. For
     * "r|5|abc|3|?!|!|!?|" this yields one entry with score 5, id "abc" and bonus 3. The next
     * triple starts with "?!", fails to parse, and ends the loop. A read error or closed stream
     * gives null, and nothing is shown.
     */
    final void readRates() {
        if(this.reader != null){
            String content;
            try {
                content = this.reader.readLine();
            } catch (IOException e1) {
                content = null;
                e1.printStackTrace();
            }
            if(content != null && content.contains("|?!|!|!?|")){
                String buf = content.substring(content.indexOf("|")
                        + "|".length());
                List levelRates = new ArrayList(11);
                while(buf.contains("|")){
                    String lvl = buf.substring(0, buf.indexOf("|"));
                    buf = buf.substring(buf.indexOf("|") + "|".length());
                    // A triple cut short by a missing separator ends parsing, keeping the entries
                    // read so far.
                    if(!buf.contains("|"))
                        break;
                    String deviceId = buf.substring(0, buf.indexOf("|"));
                    buf = buf
                            .substring(buf.indexOf("|") + "|".length());
                    if(!buf.contains("|"))
                        break;
                    String bns = buf.substring(0, buf.indexOf("|"));
                    buf = buf
                            .substring(buf.indexOf("|") + "|".length());
                    try {
                        int level = Integer.parseInt(lvl);
                        int bonus = Integer.parseInt(bns);
                        levelRates.add(new RateEntry(this,
                                level, bonus, deviceId));
                    } catch (Exception e) {
                        // The first non-numeric score or bonus, such as the trailing marker, ends
                        // parsing.
                        break;
                    }

                }
                fillRates(levelRates);
            }
        }
    }

    /**
     * Sends this device's id, the login, the package name and the total score in one request line.
     */
    final void sendRequest() {
        sendRate(this.owner.getDeviceId() + "|"
                + AdHelper.getLogin() +
                "|" + AdHelper.getActivity().getPackageName() + "|"
				+ AdHelper.getActivity().getTotalScore());

    }

    /**
     * On failure reader and writer stay null, which RatesDownloadTask checks before sending.
     */
    final void connect() {
        try {
            this.socket = new Socket(InetAddress.getByName(this.owner.host),
                    this.owner.port);
            this.reader = new BufferedReader(new InputStreamReader(
                    this.socket.getInputStream(), "UTF-8"));
            // Autoflush makes each println go out at once, so the request is sent before readRates
            // blocks waiting for the reply.
            this.writer = new PrintWriter(this.socket.getOutputStream(), true);

        } catch (IOException e) {
            Log.e("Network_Log", "Can't create connection");
        }
    }



}
