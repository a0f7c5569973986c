// Stand-in for the app's WordPress site (not the real site): a small working replacement of the REST endpoints the app calls, serving a JSON data file.
package standin.site;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves categories, posts and comments from an in-memory copy of a JSON data file, WordPress REST v2 style. */
public final class SiteServer {
    private static final String PREFIX = "/wp-json/wp/v2/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<JsonObject> categories = new ArrayList<>(), posts = new ArrayList<>(), comments = new ArrayList<>();

    /** An error answer: HTTP status plus WordPress-style {"code","message"} body. */
    @SuppressWarnings("serial")
    private static final class Fail extends RuntimeException {
        final int status; final String code;
        Fail(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    private SiteServer(int port, String json) throws IOException {
        JsonObject data = GSON.fromJson(json, JsonObject.class);
        for (String key : new String[] {"categories", "posts", "comments"}) {
            List<JsonObject> into = key.equals("categories") ? categories : key.equals("posts") ? posts : comments;
            if (data != null && data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) into.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static SiteServer start(int port, String json) {
        try { return new SiteServer(port, json); } catch (IOException e) { throw new IllegalStateException("cannot start stand-in site", e); }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String file = args.length > 1 ? args[1] : "stubs/standin/site/sample-site.json";
        SiteServer s = start(port, Files.readString(Path.of(file), StandardCharsets.UTF_8));
        System.out.println("stand-in site on http://127.0.0.1:" + s.port() + PREFIX);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
            if (path.endsWith("/") && path.length() > 1) path = path.substring(0, path.length() - 1);
            String route = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            synchronized (this) {
                if ("GET".equals(method) && "categories".equals(route)) body = listCategories(q);
                else if ("GET".equals(method) && "posts".equals(route)) body = listPosts(q);
                else if ("GET".equals(method) && route != null && route.matches("posts/\\d+")) body = onePost(route.substring(6));
                else if ("GET".equals(method) && "comments".equals(route)) body = listComments(q);
                else if ("POST".equals(method) && "comments".equals(route)) {
                    q.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                    body = addComment(q);
                    status = 201;
                } else throw new Fail(404, "rest_no_route", "No route was found matching the URL and request method.");
            }
        } catch (Fail f) {
            status = f.status;
            body = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error("internal_error", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /**
     * Categories come back in the data file's order, while WordPress sorts them by name unless
     * asked otherwise.
     */
    private JsonArray listCategories(Map<String, String> q) {
        boolean hideEmpty = "true".equalsIgnoreCase(q.get("hide_empty")) || "1".equals(q.get("hide_empty"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories) {
            int id = c.get("id").getAsInt(), count = 0;
            for (JsonObject p : posts) if (hasId(p.getAsJsonArray("categories"), id)) count++;
            boolean hasChild = categories.stream().anyMatch(o -> o.has("parent") && o.get("parent").getAsInt() == id);
            if (hideEmpty && count == 0 && !hasChild) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.add("name", c.get("name"));
            o.addProperty("parent", c.has("parent") ? c.get("parent").getAsInt() : 0);
            o.addProperty("count", count);
            out.add(o);
        }
        return page(out, q);
    }

    private JsonArray listPosts(Map<String, String> q) {
        Integer cat = q.containsKey("categories") ? intParam(q, "categories", 0) : null;
        String search = q.getOrDefault("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            if (cat != null && !hasId(p.getAsJsonArray("categories"), cat)) continue;
            // Search looks only at title and content, while WordPress also searches the excerpt.
            if (!search.isEmpty() && !(str(p, "title").toLowerCase().contains(search) || str(p, "content").toLowerCase().contains(search))) continue;
            out.add(postJson(p));
        }
        return page(newestFirst(out), q);
    }

    private JsonObject onePost(String id) {
        for (JsonObject p : posts) if (p.get("id").getAsString().equals(id)) return postJson(p);
        throw new Fail(404, "rest_post_invalid_id", "Invalid post ID.");
    }

    private JsonArray listComments(Map<String, String> q) {
        if (!q.containsKey("post")) throw new Fail(400, "rest_missing_callback_param", "Missing parameter(s): post");
        int post = intParam(q, "post", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) if (c.get("post").getAsInt() == post) out.add(commentJson(c));
        return page(newestFirst(out), q);
    }

    /**
     * Any caller may comment here, whereas WordPress by default refuses comments over REST from
     * callers who are not logged in.
     */
    private JsonObject addComment(Map<String, String> q) {
        String postId = q.getOrDefault("post", "").trim();
        if (posts.stream().noneMatch(p -> p.get("id").getAsString().equals(postId)))
            throw new Fail(400, "rest_comment_invalid_post_id", "Sorry, you are not allowed to create this comment without a post.");
        for (String f : new String[] {"author_name", "author_email", "content"})
            if (q.getOrDefault(f, "").isBlank()) throw new Fail(400, "rest_comment_required_fields", "Missing or blank parameter: " + f);
        JsonObject c = new JsonObject();
        c.addProperty("id", comments.stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1);
        c.addProperty("post", Integer.parseInt(postId));
        c.addProperty("author_name", q.get("author_name"));
        c.addProperty("author_email", q.get("author_email"));
        c.addProperty("date", LocalDateTime.now().withNano(0).toString());
        c.addProperty("content", q.get("content"));
        comments.add(c);
        return commentJson(c);
    }

    private static JsonObject postJson(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("date", p.get("date"));
        o.add("link", p.get("link"));
        o.add("title", rendered(str(p, "title")));
        o.add("content", rendered(str(p, "content")));
        o.add("categories", p.has("categories") ? p.get("categories") : new JsonArray());
        return o;
    }

    private static JsonObject commentJson(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "post", "author_name", "date"}) o.add(k, c.get(k));
        o.add("content", rendered(str(c, "content")));
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /**
     * The stored text is sent as it is, while WordPress passes content through its display
     * filters, which for example wrap paragraphs in p tags.
     */
    private static JsonObject rendered(String s) { JsonObject o = new JsonObject(); o.addProperty("rendered", s); return o; }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static boolean hasId(JsonArray ids, int id) {
        if (ids != null) for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    /** Newest "date" first (ISO strings sort lexically), then higher id first. */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "date")).thenComparingInt(o -> o.get("id").getAsInt()).reversed());
        return list;
    }

    /** One page of the list; a page past the last one is a 400, except page 1 of an empty list. */
    private static JsonArray page(List<JsonObject> all, Map<String, String> q) {
        // Pages are cut as in WordPress, but the X-WP-Total and X-WP-TotalPages headers that
        // WordPress sends with lists are never set here.
        int perPage = intParam(q, "per_page", 10), page = intParam(q, "page", 1);
        if (perPage < 1 || perPage > 100) throw new Fail(400, "rest_invalid_param", "Invalid parameter(s): per_page");
        if (page < 1) throw new Fail(400, "rest_invalid_param", "Invalid parameter(s): page");
        int pages = (all.size() + perPage - 1) / perPage;
        if (page > Math.max(pages, 1))
            throw new Fail(400, "rest_post_invalid_page_number", "The page number requested is larger than the number of pages available.");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) out.add(all.get(i));
        return out;
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        String v = q.get(name);
        if (v == null || v.isBlank()) return def;
        try { return Integer.parseInt(v.trim()); }
        catch (NumberFormatException e) { throw new Fail(400, "rest_invalid_param", "Invalid parameter(s): " + name); }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
