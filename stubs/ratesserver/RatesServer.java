/*
 * Stand-in for the game's leaderboard server (the host and port in app.ads.RatesLoader).
 * Per connection it reads one line "game_rate|<deviceId>|<login>|<package>|<totalScore>|?!|!|!?|",
 * stores the device's latest login and total score for that package (in memory), and answers one
 * line "rates|" + up to ten "place|name|score|" triples (best first) + the asker's own triple with
 * an empty name (the client shows it as "You", in green) + "?!|!|!?|".
 * Run: java stubs/ratesserver/RatesServer.java [port]   (default 36487, binds 127.0.0.1 only).
 * Tests: new RatesServer(0), start(), getPort(), close().
 */
package ratesserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatesServer {
    static final String MARKER = "|?!|!|!?|";
    static final int TOP = 10;

    private final int requestedPort;
    private ServerSocket serverSocket;
    private Thread acceptThread;
    /** package -> device id -> {login, score} */
    private final Map<String, Map<String, Object[]>> boards = new HashMap<>();

    public RatesServer(int port) {
        this.requestedPort = port;
    }

    /** Binds 127.0.0.1 and serves in a daemon thread; returns at once. */
    public void start() throws IOException {
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getByName("127.0.0.1"));
        acceptThread = new Thread(this::acceptLoop, "RatesServer");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return serverSocket != null ? serverSocket.getLocalPort() : requestedPort;
    }

    public void close() throws IOException {
        if (serverSocket != null)
            serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket client = serverSocket.accept();
                Thread t = new Thread(() -> handle(client), "RatesServer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // Closed by close(), or a failed accept: the loop condition decides.
            }
        }
    }

    private void handle(Socket client) {
        try (Socket s = client) {
            s.setSoTimeout(10000);
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(
                    new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
            String line = in.readLine();
            if (line != null)
                out.println(answer(line));
        } catch (IOException e) {
            // The client went away; nothing to answer.
        }
    }

    /** Stores the asker's entry and builds the reply line; a malformed line gets no entries. */
    synchronized String answer(String line) {
        StringBuilder reply = new StringBuilder("rates|");
        if (!line.startsWith("game_rate|") || !line.endsWith(MARKER)
                || line.length() < "game_rate|".length() + MARKER.length())
            return reply.append("?!|!|!?|").toString();
        // deviceId is first, package and score are last; a login containing "|" gets "/" instead.
        String[] f = line.substring("game_rate|".length(), line.length() - MARKER.length()).split("\\|", -1);
        int score;
        try {
            score = Integer.parseInt(f[f.length - 1].trim());
        } catch (NumberFormatException e) {
            return reply.append("?!|!|!?|").toString();
        }
        if (f.length < 4 || f[0].isEmpty())
            return reply.append("?!|!|!?|").toString();
        String device = f[0];
        String login = String.join("/", Arrays.asList(f).subList(1, f.length - 2));
        Map<String, Object[]> board = boards.computeIfAbsent(f[f.length - 2], k -> new HashMap<>());
        board.put(device, new Object[]{login, score});

        List<Map.Entry<String, Object[]>> ranked = new ArrayList<>(board.entrySet());
        ranked.sort((a, b) -> {
            int c = Integer.compare((Integer) b.getValue()[1], (Integer) a.getValue()[1]);
            return c != 0 ? c : a.getKey().compareTo(b.getKey());
        });
        int own = 0;
        for (int i = 0; i < ranked.size(); i++) {
            Map.Entry<String, Object[]> e = ranked.get(i);
            if (e.getKey().equals(device))
                own = i + 1;
            if (i < TOP)
                reply.append(i + 1).append('|').append(name(e.getKey(), (String) e.getValue()[0]))
                        .append('|').append(e.getValue()[1]).append('|');
        }
        return reply.append(own).append("||").append(score).append('|').append("?!|!|!?|").toString();
    }

    /** The login, or the start of the device id when the login is too short to show. */
    static String name(String device, String login) {
        return login.trim().length() >= 2 ? login.trim() : device.substring(0, Math.min(8, device.length()));
    }

    public static void main(String[] args) throws Exception {
        RatesServer server = new RatesServer(args.length > 0 ? Integer.parseInt(args[0]) : 36487);
        server.start();
        System.out.println("RatesServer listening on 127.0.0.1:" + server.getPort());
        server.acceptThread.join();
    }
}
