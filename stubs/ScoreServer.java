/*
 * STAND-IN for the game's score server (submitscore.asp and showscore.asp): a plain replacement
 * for running and testing the game on this machine, not the real server.
 *
 * It listens on loopback as the HTTP proxy that the game's JVM is pointed at with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so the score URLs in the game stay as they
 * are. submitscore.asp stores a name, score, e-mail and country; showscore.asp answers the top N
 * scores of a game as name~~score~~name~~score. Scores are kept in memory while it runs.
 *
 * Run: java stubs/ScoreServer.java [port]      (port 8089 when none is given)
 */
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ScoreServer {

    static class Entry {
        String game, name, email, country;
        int score;
    }

    final List<Entry> entries = new ArrayList<Entry>();
    final HttpServer server;

    public ScoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/hof/submitscore.asp", this::submit);
        server.createContext("/hof/showscore.asp", this::show);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    void submit(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Entry entry = new Entry();
        entry.game = query.get("game");
        entry.name = query.get("name");
        entry.email = query.get("email");
        entry.country = query.get("country");
        try {
            entry.score = Integer.parseInt(query.get("score"));
        } catch (NumberFormatException e) {
            reply(exchange, 400, "bad score");
            return;
        }
        synchronized (entries) {
            entries.add(entry);
        }
        reply(exchange, 200, "OK");
    }

    void show(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        int top = query.containsKey("top") ? Integer.parseInt(query.get("top")) : 10;
        List<Entry> game = new ArrayList<Entry>();
        synchronized (entries) {
            for (Entry entry : entries) {
                if (entry.game != null && entry.game.equals(query.get("game"))) {
                    game.add(entry);
                }
            }
        }
        game.sort((a, b) -> b.score - a.score);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < game.size() && i < top; i++) {
            body.append(i > 0 ? "~~" : "").append(game.get(i).name).append("~~").append(game.get(i).score);
        }
        reply(exchange, 200, body.toString());
    }

    static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return values;
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        ScoreServer server = new ScoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("score server stand-in: proxy on 127.0.0.1:" + server.port());
    }
}
