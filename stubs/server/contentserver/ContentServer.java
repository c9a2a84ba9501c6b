// Stand-in for the app's ATC v5 content server (the API behind AtcRetrofitServiceV5 and AtcClientV5Service),
// the AWE server index (AweIndexService / ToolboxIndexService) and the Zendesk ticket endpoint, none of which
// can be had here. It loads a JSON data file (stubs/server/content.json) and computes every answer from that
// data and the request; each URL it hands out points back at itself, taken from the request's Host header.
// Start: java -cp <gson.jar>:<classes> contentserver.ContentServer [port] [data file]
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class ContentServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern TOKEN = Pattern.compile("\\{(\\w+)\\}");
    // A 1x1 PNG for every image URL, and an MP4 holding only its 'ftyp' box for every stream URL.
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final byte[] MP4 = Base64.getDecoder().decode("AAAAFGZ0eXBpc29tAAACAGlzb20=");

    private final JsonObject data;
    private final String brand;
    private final Map<String, JsonObject> assets = new LinkedHashMap<>();
    private final Set<String> authenticatedDevices = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> tickets = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ContentServer start(int port, File data) {
        try (InputStream in = data != null ? new FileInputStream(data) : ContentServer.class.getResourceAsStream("/content.json");
             Reader reader = new InputStreamReader(Objects.requireNonNull(in, "content.json"), StandardCharsets.UTF_8)) {
            return new ContentServer(port, new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/content.json"));
        System.out.println("Content server at " + server.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private ContentServer(int port, JsonObject data) throws IOException {
        this.data = data;
        brand = data.get("brand").getAsString();
        // Each asset is its type's defaults ("{field}" filled from the asset) overlaid by its own fields.
        JsonObject defaults = data.getAsJsonObject("defaults");
        for (JsonElement element : data.getAsJsonArray("assets")) {
            JsonObject asset = element.getAsJsonObject();
            JsonObject merged = fill(defaults.get(isContainer(asset) ? "container" : str(asset, "type")), asset).getAsJsonObject();
            asset.entrySet().forEach(field -> merged.add(field.getKey(), field.getValue()));
            assets.put(str(asset, "assetID"), merged);
        }
        for (JsonObject container : assets.values()) {
            if (!isContainer(container)) {
                continue;
            }
            List<JsonObject> videos = videosOf(str(container, "assetID"));
            videos.forEach(video -> video.addProperty("parentContainerTitle", str(container, "title")));
            Map<String, List<JsonObject>> bySeason = videos.stream().filter(video -> !str(video, "seasonNumber").isEmpty())
                    .collect(Collectors.groupingBy(video -> str(video, "seasonNumber"), TreeMap::new, Collectors.toList()));
            JsonArray seasons = new JsonArray();
            bySeason.forEach((number, seasonVideos) -> {
                JsonObject season = new JsonObject();
                season.addProperty("number", number);
                for (String subtype : new String[] {"episode", "clip", "movie"}) {
                    long count = seasonVideos.stream().filter(video -> subtype.equals(str(video, "subtype"))).count();
                    String name = Character.toUpperCase(subtype.charAt(0)) + subtype.substring(1) + "s";
                    season.addProperty("has" + name, count > 0);
                    season.addProperty("numberOf" + name, count);
                }
                season.addProperty("hasAuthRequiredContent", seasonVideos.stream().anyMatch(video -> video.get("requiresAuth").getAsBoolean()));
                seasons.add(season);
            });
            container.add("seasons", seasons);
            videos.stream().filter(video -> !"clip".equals(str(video, "subtype")))
                    .max(Comparator.comparingLong(video -> video.get("firstAiredDate").getAsLong()))
                    .ifPresent(latest -> container.addProperty("mostRecentEpisodeId", str(latest, "assetID")));
            JsonArray ids = new JsonArray();
            videos.forEach(video -> ids.add(str(video, "assetID")));
            container.add("assets", ids);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : baseUrl();
            List<String> path = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(segment);
                }
            }
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
            String method = exchange.getRequestMethod();
            String first = path.isEmpty() ? "" : path.get(0);
            if (first.equals("5") && path.size() > 2) {
                String deviceClass = path.size() > 3 ? path.get(3) : "";
                if (!path.get(1).equals(brand)) {
                    error(exchange, 404, "unknown brand " + path.get(1));
                } else {
                    api(exchange, method, path, query, base, deviceClass);
                }
            } else if (path.size() >= 3 && String.join("/", path.subList(0, 3)).equals("awe-servers/api/server-index")) {
                if (path.size() == 3) {
                    json(exchange, 200, obj("Brands", obj(brand, base + "awe-servers/api/server-index/" + brand)), base, "");
                } else if (path.get(3).equals(brand)) {
                    json(exchange, 200, obj(brand, data.get("index")), base, "");
                } else {
                    error(exchange, 404, "unknown brand " + path.get(3));
                }
            } else if (exchange.getRequestURI().getPath().endsWith("api/v2/tickets.json")) {
                // Zendesk: POST {"ticket": {...}} stores the ticket under the next id and answers 201 with it.
                if (method.equals("POST")) {
                    // Unlike Zendesk, which refuses a tickets request without credentials, this
                    // stub checks no Authorization header and numbers tickets from 1 on each run.
                    JsonObject ticket = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonObject("ticket");
                    synchronized (tickets) {
                        ticket.addProperty("id", tickets.size() + 1);
                        tickets.add(ticket);
                    }
                    json(exchange, 201, obj("ticket", ticket), base, "");
                } else {
                    json(exchange, 200, obj("tickets", GSON.toJsonTree(tickets)), base, "");
                }
            } else if (first.equals("images")) {
                send(exchange, 200, "image/png", PNG);
            } else if (first.equals("streams")) {
                send(exchange, 200, "video/mp4", MP4);
            } else if (first.equals("live") && path.size() == 2 && path.get(1).equals("schedule.xml")) {
                send(exchange, 200, "application/xml; charset=utf-8", liveSchedule().getBytes(StandardCharsets.UTF_8));
            } else if (first.equals("ads")) {
                send(exchange, 204, null, new byte[0]);
            } else if (first.equals("pages") && path.size() == 2 && data.getAsJsonObject("pages").has(path.get(1))) {
                send(exchange, 200, "text/html; charset=utf-8", str(data.getAsJsonObject("pages"), path.get(1)).getBytes(StandardCharsets.UTF_8));
            } else {
                error(exchange, 404, "no route " + exchange.getRequestURI().getPath());
            }
        } catch (RuntimeException e) {
            error(exchange, 400, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    // Routes under 5/{brand}/: path.get(2) names the resource, path.get(3) is mostly the device class.
    private void api(HttpExchange exchange, String method, List<String> path, Map<String, String> query, String base, String deviceClass) throws IOException {
        String id = path.size() > 4 ? path.get(4) : null;
        JsonElement answer;
        switch (path.get(2) + "/" + path.size()) {
            case "config/3":
                answer = data.get("config");
                break;
            case "bos/4":
                JsonObject bos = data.getAsJsonObject("bos").deepCopy();
                bos.addProperty("brand", brand);
                bos.addProperty("device", deviceClass);
                answer = bos;
                break;
            case "tape/4":
            case "tape/5":
                answer = id == null || id.equals("portrait") || id.equals("landscape") ? tape(id) : null;
                break;
            case "asset/4":
                answer = page(filter(assets.values(), query), query);
                break;
            case "asset/5":
                answer = assets.get(id);
                break;
            case "containers/4":
                answer = page(filter(assets.values().stream().filter(ContentServer::isContainer).collect(Collectors.toList()), query), query);
                break;
            case "containers/5":
                JsonObject container = assets.get(id);
                List<JsonObject> videos = container != null && isContainer(container) ? filter(videosOf(id), query) : null;
                String season = query.getOrDefault("seasonNumber", "");
                answer = videos == null ? null : page(videos.stream().filter(video -> season.isEmpty() || season.equals(str(video, "seasonNumber")))
                        .collect(Collectors.toList()), query);
                break;
            case "search/4":
                String text = query.getOrDefault("searchString", "").toLowerCase();
                answer = page(filter(assets.values(), query).stream().filter(ContentServer::isVideo)
                        .filter(video -> (str(video, "title") + "\n" + str(video, "subtitle") + "\n" + str(video, "parentContainerTitle")).toLowerCase().contains(text))
                        .collect(Collectors.toList()), query);
                break;
            case "schedule/3":
                answer = schedule(query);
                break;
            case "autoplay/5":
                answer = autoplay(path.get(3));
                deviceClass = id;
                break;
            case "mvpd/3":
                answer = data.get("mvpd");
                break;
            case "auth/4":
            case "auth/5":
                auth(exchange, method, path.get(3), id, query, base);
                return;
            default:
                error(exchange, 404, "no route " + String.join("/", path));
                return;
        }
        if (answer == null) {
            error(exchange, 404, "not found: " + String.join("/", path));
        } else {
            json(exchange, 200, answer, base, deviceClass);
        }
    }

    // The tape's asset lists hold asset ids; the answer holds the assets, the item-to-list mappings taken
    // from every item with a "listID", and a primary and secondary call to action for each listed asset.
    private JsonObject tape(String orientation) {
        JsonObject tape = data.getAsJsonObject("tape");
        JsonArray assetList = new JsonArray();
        Set<JsonObject> listed = new LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> list : tape.getAsJsonObject("lists").entrySet()) {
            JsonArray listAssets = new JsonArray();
            for (JsonElement assetId : list.getValue().getAsJsonArray()) {
                JsonObject asset = assets.get(assetId.getAsString());
                listAssets.add(asset);
                listed.add(asset);
            }
            assetList.add(obj("listID", list.getKey(), "assets", listAssets));
        }
        JsonArray grids = new JsonArray();
        JsonArray mappings = new JsonArray();
        for (JsonElement grid : tape.getAsJsonArray("grids")) {
            if (orientation == null || orientation.equalsIgnoreCase(str(grid.getAsJsonObject().getAsJsonObject("gridConfig"), "orientation"))) {
                grids.add(grid);
                addMappings(grid.getAsJsonObject().getAsJsonArray("items"), mappings);
            }
        }
        JsonArray ctaList = new JsonArray();
        JsonObject titles = tape.getAsJsonObject("ctaTitles");
        for (JsonObject asset : listed) {
            String assetId = str(asset, "assetID");
            JsonObject ctas = new JsonObject();
            JsonArray secondary = new JsonArray();
            if (isVideo(asset)) {
                ctas.add("primary", action("play", "assetID", assetId));
                secondary.add(cta(str(titles, "videoDetail"), action("videoDetail", "assetID", assetId)));
            } else if (isContainer(asset)) {
                ctas.add("primary", action("showDetail", "assetID", assetId));
            } else if (str(asset, "type").equals("image")) {
                ctas.add("primary", action("web", "url", str(asset, "actionURL")));
            } else {
                continue;
            }
            if (isVideo(asset) || isContainer(asset)) {
                JsonObject watchList = action("watchList", "assetID", assetId);
                JsonObject arguments = watchList.getAsJsonObject("arguments");
                arguments.addProperty("type", isVideo(asset) ? "video" : "container");
                arguments.addProperty("subtype", isVideo(asset) ? str(asset, "subtype") : str(asset, "type"));
                arguments.addProperty("title", str(asset, "title"));
                secondary.add(cta(str(titles, "watchList"), watchList));
            }
            ctas.add("secondary", secondary);
            ctaList.add(obj("assetID", assetId, "ctas", ctas));
        }
        return obj("assets", obj("assetList", assetList, "mappings", mappings, "ctaList", ctaList), "grids", grids);
    }

    private static void addMappings(JsonArray items, JsonArray mappings) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("listID")) {
                mappings.add(obj("itemID", item.get("itemID"), "listID", item.get("listID")));
            }
            if (item.has("items")) {
                addMappings(item.getAsJsonArray("items"), mappings);
            }
        }
    }

    private static JsonObject action(String type, String argument, String value) {
        return obj("type", type, "arguments", obj(argument, value));
    }

    private static JsonObject cta(String title, JsonObject action) {
        return obj("title", title, "action", action);
    }

    // The programs run back to back in a cycle that starts at whole multiples of its length since the epoch;
    // the answer holds every airing that overlaps the asked window (default: twelve hours either side of now), whose
    // inclusive end is kept within fourteen days of its start.
    private JsonArray schedule(Map<String, String> query) {
        long now = System.currentTimeMillis() / 1000;
        long from = Long.parseLong(query.getOrDefault("startTime", String.valueOf(now - 12 * 3600)));
        long to = Math.min(Long.parseLong(query.getOrDefault("endTime", String.valueOf(now + 12 * 3600))), from + 14 * 86400 - 1);
        JsonArray programs = data.getAsJsonObject("schedule").getAsJsonArray("programs");
        long cycle = 0;
        for (JsonElement program : programs) {
            cycle += program.getAsJsonObject().get("minutes").getAsLong() * 60;
        }
        JsonArray items = new JsonArray();
        for (long start = Math.floorDiv(from, cycle) * cycle; start <= to; ) {
            for (JsonElement element : programs) {
                JsonObject program = element.getAsJsonObject();
                long duration = program.get("minutes").getAsLong() * 60;
                if (start + duration > from && start <= to) {
                    JsonObject video = assets.get(str(program, "assetId"));
                    items.add(obj("scheduleItemId", str(video, "assetID") + "-" + start, "assetId", str(video, "assetID"),
                            "showAssetId", str(video, "parentContainerId"), "title", str(video, "title"), "description", str(video, "description"),
                            "showTitle", str(video, "parentContainerTitle"), "rating", str(video, "rating"),
                            "episodeNumber", number(str(video, "episodeNumber")), "seasonNumber", number(str(video, "seasonNumber")),
                            "airTime", obj("eastern", start, "central", start, "mountain", start, "pacific", start), "duration", duration * 1000));
                }
                start += duration;
            }
        }
        return items;
    }

    // The live channel's schedule feed (the feed config's customValues.android.live.scheduleURL): the same airings
    // as schedule/, from a day before now to a week after, as <events> of <event> with ISO start and end times.
    private String liveSchedule() {
        long now = System.currentTimeMillis() / 1000;
        Map<String, String> window = new HashMap<>();
        window.put("startTime", String.valueOf(now - 86400));
        window.put("endTime", String.valueOf(now + 7 * 86400));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<events>\n");
        for (JsonElement element : schedule(window)) {
            JsonObject item = element.getAsJsonObject();
            long start = item.getAsJsonObject("airTime").get("eastern").getAsLong();
            xml.append(String.format("<event id=\"%s\" start-datetime=\"%s\" end-datetime=\"%s\">", xmlText(str(item, "scheduleItemId")),
                    java.time.Instant.ofEpochSecond(start), java.time.Instant.ofEpochSecond(start + item.get("duration").getAsLong() / 1000)));
            xml.append("<type>").append(xmlText(str(assets.get(str(item, "assetId")), "subtype"))).append("</type>");
            xml.append("<category>").append(xmlText(str(item, "title"))).append("</category>");
            xml.append("<title>").append(xmlText(str(item, "showTitle"))).append("</title>");
            xml.append("<description>").append(xmlText(str(item, "description"))).append("</description>");
            xml.append("<internal-link>awe://video/").append(xmlText(str(item, "assetId"))).append("</internal-link>");
            xml.append("</event>\n");
        }
        return xml.append("</events>\n").toString();
    }

    private static String xmlText(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // On next: the video that follows in the data file's order (each show's episodes, then its clips, then the
    // next show), wrapping round to the first.
    private JsonObject autoplay(String assetId) {
        List<JsonObject> videos = assets.values().stream().filter(ContentServer::isVideo).collect(Collectors.toList());
        JsonObject video = assets.get(assetId);
        if (video == null || !isVideo(video)) {
            return null;
        }
        JsonObject next = videos.get((videos.indexOf(video) + 1) % videos.size());
        JsonObject settings = data.getAsJsonObject("autoplay");
        return obj("result", obj("title", str(next, "parentContainerTitle"), "leadTime", settings.get("leadTime"),
                "gapTime", settings.get("gapTime"), "asset", next));
    }

    // A device counts as signed in from its registration until it is deauthenticated.
    private void auth(HttpExchange exchange, String method, String action, String assetId, Map<String, String> query, String base) throws IOException {
        long expires = System.currentTimeMillis() / 1000 + data.getAsJsonObject("auth").get("ttlSeconds").getAsLong();
        JsonObject result = new JsonObject();
        if (action.equals("register") && method.equals("POST")) {
            JsonObject request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            authenticatedDevices.add(str(request, "deviceId"));
            result.addProperty("registrationCode", UUID.randomUUID().toString().substring(0, 6).toUpperCase());
            result.addProperty("registrationUrl", str(data.getAsJsonObject("auth"), "registrationUrl"));
        } else if (action.equals("deauthenticate")) {
            authenticatedDevices.remove(query.get("deviceId"));
            send(exchange, 204, null, new byte[0]);
            return;
        } else if (action.equals("check-authorization") && assetId != null) {
            JsonObject video = assets.get(assetId);
            if (video == null || !isVideo(video)) {
                error(exchange, 404, "unknown asset " + assetId);
                return;
            }
            if (video.get("requiresAuth").getAsBoolean() && !authenticatedDevices.contains(query.get("deviceId"))) {
                error(exchange, 401, "device not authenticated");
                return;
            }
            result.add("url", video.get("videoURL"));
            result.addProperty("token", UUID.randomUUID().toString());
        } else if (action.equals("check-authentication")) {
            if (!authenticatedDevices.contains(query.get("deviceId"))) {
                error(exchange, 401, "device not authenticated");
                return;
            }
            result.add("mvpdId", data.getAsJsonObject("auth").get("mvpdId"));
            result.addProperty("userId", "user-" + query.get("deviceId"));
        } else {
            error(exchange, 404, "no route auth/" + action);
            return;
        }
        result.addProperty("expires", expires);
        json(exchange, 200, obj("status", 200, "result", result), base, "");
    }

    // filterBy matches an asset's type (video, show, movie, image, ad) or a video's subtype (episode, clip,
    // movie); requiresAuth keeps the assets with that flag.
    private static List<JsonObject> filter(Iterable<JsonObject> candidates, Map<String, String> query) {
        String filterBy = query.getOrDefault("filterBy", "");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject asset : candidates) {
            boolean typeMatches = filterBy.isEmpty() || filterBy.equals(str(asset, "type")) || (isVideo(asset) && filterBy.equals(str(asset, "subtype")));
            boolean authMatches = !query.containsKey("requiresAuth")
                    || (asset.has("requiresAuth") && asset.get("requiresAuth").getAsBoolean() == Boolean.parseBoolean(query.get("requiresAuth")));
            if (typeMatches && authMatches) {
                result.add(asset);
            }
        }
        return result;
    }

    private static JsonObject page(List<JsonObject> items, Map<String, String> query) {
        String sortBy = query.get("sortBy");
        if ("title".equals(sortBy) || "firstAiredDate".equals(sortBy)) {
            items.sort(sortBy.equals("title") ? Comparator.comparing((JsonObject asset) -> str(asset, "title"))
                    : Comparator.comparingLong((JsonObject asset) -> asset.has("firstAiredDate") ? asset.get("firstAiredDate").getAsLong() : 0));
            if ("descending".equals(query.get("order"))) {
                Collections.reverse(items);
            }
        }
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(items.size())));
        return obj("metadata", obj("total", items.size(), "offset", offset, "limit", limit),
                "results", GSON.toJsonTree(items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()))));
    }

    private List<JsonObject> videosOf(String containerId) {
        return assets.values().stream().filter(asset -> isVideo(asset) && containerId.equals(str(asset, "parentContainerId"))).collect(Collectors.toList());
    }

    private static JsonElement fill(JsonElement template, JsonObject asset) {
        if (template == null) {
            return new JsonObject();
        } else if (template.isJsonObject()) {
            JsonObject copy = new JsonObject();
            template.getAsJsonObject().entrySet().forEach(field -> copy.add(field.getKey(), fill(field.getValue(), asset)));
            return copy;
        } else if (template.isJsonArray()) {
            JsonArray copy = new JsonArray();
            template.getAsJsonArray().forEach(item -> copy.add(fill(item, asset)));
            return copy;
        } else if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            Matcher matcher = TOKEN.matcher(template.getAsString());
            StringBuffer filled = new StringBuffer();
            while (matcher.find()) {
                JsonElement value = asset.get(matcher.group(1));
                matcher.appendReplacement(filled, Matcher.quoteReplacement(value != null && value.isJsonPrimitive() ? value.getAsString() : matcher.group()));
            }
            return new JsonPrimitive(matcher.appendTail(filled).toString());
        }
        return template;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    private static boolean isVideo(JsonObject asset) {
        return str(asset, "type").equals("video");
    }

    private static boolean isContainer(JsonObject asset) {
        return str(asset, "type").equals("show") || str(asset, "type").equals("movie");
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    private static long number(String text) {
        return text.matches("\\d+") ? Long.parseLong(text) : 0;
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        json(exchange, status, obj("status", status, "errorMessage", message), "", "");
    }

    // "{base}" becomes this server's address as the client named it, "{deviceClass}" the asked device class.
    private void json(HttpExchange exchange, int status, JsonElement body, String base, String deviceClass) throws IOException {
        String text = GSON.toJson(body).replace("{base}", base).replace("{deviceClass}", deviceClass);
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }
}
