// Stand-in for the app's API server, which can't be had: plain Java answering the methods the
// app calls from the small data files beside it (channels.tsv, categories.tsv, users.tsv).
// Run it from the project root: java -cp target/classes api.ApiServer 8080
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {

    static final int PAGE_SIZE = 10;
    static final Path DATA = Path.of("stubs", "api");

    /** id, name, url, image, video_type, total_views, cid; total_views grows with each "tv" request. */
    private final List<String[]> channels;
    /** cid, category_name, category_image */
    private final List<String[]> categories;
    /** email, password */
    private final List<String[]> users;
    /** How many requests have been answered. */
    public final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    public ApiServer() throws IOException {
        channels = read("channels.tsv");
        categories = read("categories.tsv");
        users = read("users.tsv");
    }

    private static List<String[]> read(String file) throws IOException {
        try (Stream<String> lines = Files.lines(DATA.resolve(file))) {
            return lines.filter(l -> !l.isBlank()).map(l -> l.split("\t")).collect(Collectors.toList());
        }
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String answer = "{\"lantevik\":[" + answer(form) + "]}";
        requests.incrementAndGet();
        System.out.println("api: " + form + " -> " + answer.length() + " bytes");
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized String answer(Map<String, String> form) {
        int page = Math.max(1, parseInt(form.get("page")));
        switch (String.valueOf(form.get("method_name"))) {
            case "home":
                return page(channels, page, ApiServer::channel);
            case "cat_list":
                return page(categories, page, c -> object("cid", c[0], "category_name", c[1], "category_image", c[2]));
            case "cat_tv":
                List<String[]> inCategory = channels.stream().filter(c -> c[6].equals(form.get("cat_id"))).collect(Collectors.toList());
                return page(inCategory, page, ApiServer::channel);
            case "most_viewed":
                return channels.stream().sorted((a, b) -> Long.compare(Long.parseLong(b[5]), Long.parseLong(a[5])))
                        .limit(10).map(ApiServer::channel).collect(Collectors.joining(","));
            case "tv":
                for (String[] c : channels) {
                    if (c[0].equals(form.get("tv_id"))) {
                        c[5] = String.valueOf(Long.parseLong(c[5]) + 1);
                        return channel(c);
                    }
                }
                return "";
            case "login":
                boolean known = users.stream().anyMatch(u -> u[0].equalsIgnoreCase(String.valueOf(form.get("email")))
                        && u[1].equals(form.get("password")));
                return known ? object("success", "1", "msg", "Login successful")
                        : object("success", "0", "msg", "Wrong email or password");
            default:
                return "";
        }
    }

    private static String page(List<String[]> rows, int page, Function<String[], String> json) {
        return rows.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(json).collect(Collectors.joining(","));
    }

    private static String channel(String[] c) {
        return object("id", c[0], "name", c[1], "url", c[2], "image", c[3], "video_type", c[4], "total_views", c[5]);
    }

    private static String object(String... keysAndValues) {
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            fields.add(quote(keysAndValues[i]) + ":" + quote(keysAndValues[i + 1]));
        }
        return "{" + String.join(",", fields) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        new ApiServer().start(port);
        System.out.println("API stand-in on http://localhost:" + port + "/api.php");
    }
}
