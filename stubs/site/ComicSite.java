// Stand-in for the comic site's API server, on the JDK's HTTP server. Every answer is computed
// from the catalog file it is given (page_size, and each comic's fields, chapters and page names).
package site;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ComicSite {
    private final int pageSize;
    private final List<JsonObject> comics = new ArrayList<>();

    private ComicSite(Path catalog) throws IOException {
        JsonObject root = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(Files.readString(catalog)));
        this.pageSize = JsonElementKt.getInt(field(root, "page_size"));
        for (JsonElement comic : JsonElementKt.getJsonArray(root.get("comics"))) {
            this.comics.add(JsonElementKt.getJsonObject(comic));
        }
    }

    /** Starts serving the catalog on localhost; port 0 takes a free port. */
    public static HttpServer start(Path catalog, int port) throws IOException {
        ComicSite site = new ComicSite(catalog);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", site::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("Comic site stand-in on http://localhost:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement data = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
        byte[] body = (data == null ? "{\"error\":\"not found\"}" : new JsonObject(Map.of("data", data)).toString()).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(data == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The "data" of the answer to a GET of path, or null where nothing is there. */
    private JsonElement answer(String path, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        switch (path) {
            case "/comics/popular":
                List<JsonObject> byViews = new ArrayList<>(this.comics);
                byViews.sort(Comparator.comparingLong((JsonObject comic) -> JsonElementKt.getLong(field(comic, "views"))).reversed());
                return listing("list", byViews, comic -> true, page);
            case "/comics/official":
                return listing("list", this.comics, comic -> flag(comic, "official"), page);
            case "/comics":
                boolean ongoing = "ongoing".equals(query.get("status"));
                return listing("list", this.comics, comic -> !ongoing || flag(comic, "ongoing"), page);
            case "/search":
                String text = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                return listing("items", this.comics, comic -> field(comic, "title").getContent().toLowerCase(Locale.ROOT).contains(text), page);
            default:
                break;
        }
        // /comics/{slug}, /comics/{slug}/chapters and /comics/{slug}/chapters/{chapter_index}
        String[] parts = path.substring(1).split("/");
        if (parts.length < 2 || parts.length > 4 || !parts[0].equals("comics") || (parts.length > 2 && !parts[2].equals("chapters"))) {
            return null;
        }
        JsonObject comic = this.comics.stream().filter(c -> field(c, "slug").getContent().equals(parts[1])).findFirst().orElse(null);
        if (comic == null) {
            return null;
        }
        if (parts.length == 2) {
            return summary(comic);
        }
        List<JsonElement> answer = new ArrayList<>();
        for (JsonElement element : JsonElementKt.getJsonArray(comic.get("chapters"))) {
            JsonObject chapter = JsonElementKt.getJsonObject(element);
            if (parts.length == 3) {
                answer.add(new JsonObject(Map.of("chapter_index", chapter.get("chapter_index"), "title", chapter.get("title"))));
            } else if (parts[3].equals(String.valueOf(JsonElementKt.getFloat(field(chapter, "chapter_index"))))) {
                for (JsonElement name : JsonElementKt.getJsonArray(chapter.get("pages"))) {
                    answer.add(new JsonObject(Map.of("name", name)));
                }
                return new JsonObject(Map.of("pages", new JsonArray(answer)));
            }
        }
        return parts.length == 3 ? new JsonArray(answer) : null;
    }

    /** One page of the comics that match, in the given order, and whether more remain after it. */
    private JsonObject listing(String key, List<JsonObject> comics, Predicate<JsonObject> matches, int page) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject comic : comics) {
            if (matches.test(comic)) {
                found.add(summary(comic));
            }
        }
        int from = Math.min((page - 1) * this.pageSize, found.size());
        int to = Math.min(from + this.pageSize, found.size());
        return new JsonObject(Map.of(key, new JsonArray(found.subList(from, to)), "has_more", JsonElementKt.JsonPrimitive(to < found.size())));
    }

    private static JsonObject summary(JsonObject comic) {
        return new JsonObject(Map.of("slug", comic.get("slug"), "title", comic.get("title"), "cover_url", comic.get("cover_url")));
    }

    private static JsonPrimitive field(JsonObject object, String key) {
        return JsonElementKt.getJsonPrimitive(object.get(key));
    }

    private static boolean flag(JsonObject comic, String key) {
        return JsonElementKt.getBoolean(field(comic, key));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
        }
        return query;
    }
}
