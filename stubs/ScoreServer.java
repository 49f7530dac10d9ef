/*
 * Stand-in for the game's score server, which can't be had here. It runs on this machine with
 * `java stubs/ScoreServer.java [port]` (port 8765 by default, as the game's JAD names it) and
 * serves the two pages that the game calls, keeping the scores in memory:
 *   GET /wapsite/SubmitScore.asp?game=..&name=..&score=..&series=..  stores a name and score
 *   GET /wapsite/ShowScore.asp?game=..&series=..&top=N  answers "name~~score~~name~~score",
 *   highest first, at most N; scores are in centimetres as sent.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
    private static final List<Object[]> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wapsite/SubmitScore.asp", ScoreServer::submit);
        server.createContext("/wapsite/ShowScore.asp", ScoreServer::show);
        server.start();
        System.out.println("Score server stand-in listening on http://127.0.0.1:" + port);
    }

    private static void submit(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        try {
            // The game sends spaces in the name as '_'.
            Object[] entry = {query.get("name").replace('_', ' '), Integer.parseInt(query.get("score"))};
            synchronized (scores) {
                scores.add(entry);
            }
            answer(exchange, 200, "OK");
        } catch (RuntimeException e) {
            answer(exchange, 400, "name and score wanted");
        }
    }

    private static void show(HttpExchange exchange) throws IOException {
        String top = query(exchange).get("top");
        int limit = top == null ? 10 : Integer.parseInt(top);
        StringBuilder body = new StringBuilder();
        synchronized (scores) {
            List<Object[]> sorted = new ArrayList<>(scores);
            sorted.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
            for (int i = 0; i < sorted.size() && i < limit; i++) {
                if (i > 0) body.append("~~");
                body.append(sorted.get(i)[0]).append("~~").append(sorted.get(i)[1]);
            }
        }
        answer(exchange, 200, body.toString());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        // The game reads each byte of the answer as one character.
        byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
