/*
 * Replaces the Aeris weather API that the app calls through data/net/AerisApi.kt: GET
 * forecasts/{lat},{lng}, fires/{lat},{lng}, stormcells/{lat},{lng} and lightning/{lat},{lng}, each
 * answered in the Aeris envelope {success, error?: {code, description}, response}. Answers are
 * computed per request from servers/weather.json (stubs/data) and the current time; listens on
 * 127.0.0.1 only. By hand: java -cp <classes>:<gson.jar>:stubs/data stubs.WeatherServer [port]
 */
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {

    static final class Cond { String weather, night, cold; int pop; double dT, hum, wind, dP; }
    static final class Place { String name, state, country, tz, windDir; double lat, lng, hum, pressureMB, windKPH; double[] jan, jul; String[] days; }
    static final class Fire { String id, name, tz, location, type, cause, imtType, fuels, terrain; String[] place; double lat, lng; int conf, startDays, areaKM, perContained, containDays; }
    static final class Cell { String radarID, cellID, tz; String[] place; double radarLat, radarLng, lat, lng; int dirDEG, speedKTS; Traits traits; }
    static final class Traits { String type; int general, hail, rotating, tornado, threat; }
    static final class Cluster { String tz; double lat, lng, spreadKM, ic; int perMinute; }
    static final class Data { Map<String, Cond> conditions; List<Place> places; List<Fire> fires; List<Cell> stormcells; List<Cluster> lightning; }

    /** One list entry with its position and the words the Aeris "filter" parameter can select it by. */
    static final class Item {
        final double lat, lng; final List<String> tags; final Map<String, Object> json;
        Item(double lat, double lng, List<String> tags, Map<String, Object> json) { this.lat = lat; this.lng = lng; this.tags = tags; this.json = json; }
    }

    static final class AerisError extends Exception {
        final String code;
        AerisError(String code, String description) { super(description); this.code = code; }
    }

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final Pattern RELATIVE = Pattern.compile("([+-])(\\d+)(minute|hour|day|week|month|year)s?");

    private final HttpServer server;
    private final Data data;

    private WeatherServer(HttpServer server, Data data) { this.server = server; this.data = data; }

    public static WeatherServer start(int port) throws IOException {
        Data data;
        try (Reader in = new InputStreamReader(WeatherServer.class.getResourceAsStream("/servers/weather.json"), StandardCharsets.UTF_8)) { data = GSON.fromJson(in, Data.class); }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        WeatherServer weather = new WeatherServer(server, data);
        server.createContext("/", weather::handle);
        server.start();
        return weather;
    }

    public int getPort() { return server.getAddress().getPort(); }
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }
    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println("Weather server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> body = m("success", true);
        try {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            // Only the presence of client_id and client_secret is checked here, so any non-empty
            // pair passes, unlike the Aeris API, which rejects credentials it has not issued.
            if (q.getOrDefault("client_id", "").isEmpty() || q.getOrDefault("client_secret", "").isEmpty()) throw new AerisError("invalid_client", "client_id and client_secret are required.");
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            if (path.length != 2) throw new AerisError("invalid_request", "Unknown request: " + exchange.getRequestURI().getPath());
            double[] at = location(path[1]);
            List<?> response;
            switch (path[0]) {
                case "forecasts": response = Collections.singletonList(forecast(at[0], at[1], q)); break;
                case "fires": response = near(fires(), at, q); break;
                case "stormcells": response = near(stormCells(), at, q); break;
                case "lightning": response = near(lightning(), at, q); break;
                default: throw new AerisError("invalid_request", "Unknown endpoint: " + path[0]);
            }
            if (response.isEmpty()) body.put("error", m("code", "warn_no_data", "description", "Valid request. No results available based on your query parameters."));
            body.put("response", response);
        } catch (AerisError e) {
            body = m("success", false, "error", m("code", e.code, "description", e.getMessage()), "response", new ArrayList<>());
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    /** The nearest place's pattern, laid out as periods of the requested filter between from and to, at most limit. */
    private Map<String, Object> forecast(double lat, double lng, Map<String, String> q) throws AerisError {
        // Every forecast is built from whichever configured place lies nearest, however far away
        // that place is, so distant points that share a nearest place differ only by the jitter
        // below, unlike Aeris, which forecasts for the requested spot itself.
        Place p = Collections.min(data.places, Comparator.comparingDouble(pl -> km(lat, lng, pl.lat, pl.lng)));
        ZoneId zone = ZoneId.of(p.tz);
        ZonedDateTime now = ZonedDateTime.now(zone);
        ZonedDateTime from = Optional.ofNullable(time(q.get("from"), now, now, zone)).orElse(now), to = time(q.get("to"), now, from, zone);
        String filter = q.getOrDefault("filter", "").isEmpty() ? "day" : q.get("filter");
        Matcher kind = Pattern.compile("day|(\\d+)hr").matcher(filter);
        // Only "day" and "<N>hr" filters are understood here, and any other filter is answered
        // with invalid_filter, unlike Aeris, which also accepts further forecast filters such as
        // daynight.
        if (!kind.matches() || "0".equals(kind.group(1))) throw new AerisError("invalid_filter", "Unsupported forecast filter: " + filter);
        // Day periods run from 07:00 local as Aeris lays them out; hourly ones start at the hour that holds from.
        int step = kind.group(1) == null ? 24 : Integer.parseInt(kind.group(1));
        ZonedDateTime t = kind.group(1) == null ? from.toLocalDate().atTime(7, 0).atZone(zone) : from.truncatedTo(ChronoUnit.HOURS);
        int limit = number(q.get("limit"), Integer.MAX_VALUE);
        ZonedDateTime horizon = now.toLocalDate().plusDays(15).atStartOfDay(zone);
        // A small offset from the exact coordinates, so nearby points of one place do not read identical.
        double jitter = (Math.floorMod(Math.round(lat * 10) * 7 + Math.round(lng * 10) * 13, 5) - 2) * 0.5;
        List<Map<String, Object>> periods = new ArrayList<>();
        for (; periods.size() < limit && t.isBefore(horizon) && (to == null || t.isBefore(to)); t = t.plusHours(step)) periods.add(period(p, t, step, jitter));
        return m("loc", m("long", lng, "lat", lat), "periods", periods, "profile", m("tz", p.tz));
    }

    private Map<String, Object> period(Place p, ZonedDateTime t, int hours, double jitter) {
        LocalDate day = t.toLocalDate();
        double season = (1 - Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.25)) / 2;
        double low = p.jan[0] + (p.jul[0] - p.jan[0]) * season + jitter, high = p.jan[1] + (p.jul[1] - p.jan[1]) * season + jitter;
        String code = p.days[(int) Math.floorMod(day.toEpochDay(), (long) p.days.length)];
        Cond c = data.conditions.get(code);
        if (c.cold != null && (low + high) / 2 + c.dT <= 1) c = data.conditions.get(code = c.cold);
        low += c.dT;
        high += c.dT;
        long[] sun = sun(p.lat, p.lng, day);
        boolean daily = hours >= 24;
        // 0 at 03:00, 1 at 15:00 local: drives temperature, wind, humidity and showers over the day
        double warmth = daily ? 0.5 : (1 - Math.cos(2 * Math.PI * (t.getHour() + hours / 2.0 - 3) / 24)) / 2;
        double avg = daily ? (low + high) / 2 : low + (high - low) * warmth;
        double wind = p.windKPH * c.wind * (0.7 + 0.6 * warmth);
        long humidity = Math.max(5, Math.min(100, Math.round(p.hum + c.hum - 20 * (warmth - 0.5))));
        double feels = avg < 10 ? avg - wind / 8 : avg > 26 ? avg + (humidity - 40) / 10.0 : avg;
        double pressure = p.pressureMB + c.dP;
        long epoch = t.toEpochSecond();
        boolean isDay = daily || (epoch >= sun[0] && epoch < sun[1]);
        return m("dateTimeISO", ISO.format(t),
                "maxTempC", Math.round(daily ? high : avg), "maxTempF", Math.round(f(daily ? high : avg)),
                "minTempC", Math.round(daily ? low : avg), "minTempF", Math.round(f(daily ? low : avg)),
                "avgTempC", Math.round(avg), "avgTempF", Math.round(f(avg)),
                "pop", Math.round(c.pop * (daily ? 1 : 0.6 + 0.4 * warmth)),
                "feelslikeC", Math.round(feels), "feelslikeF", Math.round(f(feels)),
                "humidity", humidity, "pressureMB", Math.round(pressure), "pressureIN", Math.round(pressure * 2.953) / 100.0,
                "windSpeedKTS", Math.round(wind * 0.539957), "windSpeedKPH", Math.round(wind), "windSpeedMPH", Math.round(wind * 0.621371),
                "windDir", p.windDir, "weather", !isDay && c.night != null ? c.night : c.weather,
                "sunrise", sun[0], "sunriseISO", iso(sun[0], t.getZone()), "sunset", sun[1], "sunsetISO", iso(sun[1], t.getZone()),
                "icon", code + (isDay ? "" : "n") + ".png", "isDay", isDay);
    }

    /** Sunrise and sunset (epoch seconds) from the solar declination of that day. */
    private static long[] sun(double lat, double lng, LocalDate day) {
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + day.getDayOfYear()) / 365.0);
        double hourAngle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(declination)))));
        long noon = day.atStartOfDay(ZoneOffset.UTC).toEpochSecond() + Math.round((720 - 4 * lng) * 60);
        return new long[]{noon - Math.round(hourAngle * 240), noon + Math.round(hourAngle * 240)};
    }

    /** Aeris time values: "now", "today", "tomorrow", relative "+6hours" (to base), unix seconds, dates and ISO date-times. */
    private static ZonedDateTime time(String s, ZonedDateTime now, ZonedDateTime base, ZoneId zone) throws AerisError {
        if (s == null || s.isEmpty()) return null;
        if (s.equals("now")) return now;
        if (s.equals("today") || s.equals("tomorrow")) return now.toLocalDate().plusDays(s.equals("today") ? 0 : 1).atStartOfDay(zone);
        Matcher r = RELATIVE.matcher(s);
        if (r.matches()) return base.plus(Long.parseLong(r.group(1) + r.group(2)), ChronoUnit.valueOf(r.group(3).toUpperCase() + "S"));
        if (s.matches("\\d{9,}")) return Instant.ofEpochSecond(Long.parseLong(s)).atZone(zone);
        for (String pattern : Arrays.asList("yyyy/MM/dd", "yyyy-MM-dd", "MM/dd/yyyy")) {
            try { return LocalDate.parse(s, DateTimeFormatter.ofPattern(pattern)).atStartOfDay(zone); } catch (RuntimeException ignored) { }
        }
        try { return ZonedDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME).withZoneSameInstant(zone); } catch (RuntimeException ignored) { }
        try { return LocalDateTime.parse(s).atZone(zone); } catch (RuntimeException ignored) { }
        throw new AerisError("invalid_query", "Cannot read the time: " + s);
    }

    private List<Item> fires() {
        long now = Instant.now().getEpochSecond();
        List<Item> items = new ArrayList<>();
        for (Fire f : data.fires) {
            ZoneId zone = ZoneId.of(f.tz);
            // A fire report is rebuilt from the clock on each request: it is stamped at the last
            // full hour, started startDays before that hour and expected contained containDays
            // after it, while area and containment stay as configured, so the report never ages
            // from one request to the next, unlike Aeris fire reports.
            long updated = now - now % 3600, started = updated - f.startDays * 86400L, contained = updated + f.containDays * 86400L;
            Map<String, Object> report = m("id", f.id, "type", f.type, "timestamp", updated, "dateTimeISO", iso(updated, zone),
                    "name", f.name, "location", f.location, "startDateISO", iso(started, zone), "startTimestamp", started,
                    "conf", f.conf, "areaKM", f.areaKM, "areaMI", Math.round(f.areaKM * 38.6102) / 100.0, "areaAC", Math.round(f.areaKM * 247.105),
                    "perContained", f.perContained, "expContainedISO", iso(contained, zone), "expContainedTimestamp", contained,
                    "cause", f.cause, "imtType", f.imtType, "fuels", f.fuels, "terrain", f.terrain);
            Map<String, Object> profile = m("tz", f.tz, "type", f.type.equals("RX") ? "prescribed" : "wildfire", "confidence", f.conf);
            items.add(new Item(f.lat, f.lng, Arrays.asList("all", f.type.toLowerCase()), m("id", f.id, "loc", m("long", f.lng, "lat", f.lat),
                    "report", report, "place", place(f.place), "profile", profile)));
        }
        return items;
    }

    private List<Item> stormCells() {
        long now = Instant.now().getEpochSecond(), scan = now - now % 240;
        List<Item> items = new ArrayList<>();
        for (Cell c : data.stormcells) {
            ZoneId zone = ZoneId.of(c.tz);
            int to = (c.dirDEG + 180) % 360;
            List<Map<String, Object>> locs = new ArrayList<>();
            for (int minutes = 15; minutes <= 60; minutes += 15) {
                double[] ahead = move(c.lat, c.lng, to, c.speedKTS * 1.852 * minutes / 60);
                locs.add(m("lat", round(ahead[0], 4), "long", round(ahead[1], 4), "deg", Math.round(bearing(c.radarLat, c.radarLng, ahead[0], ahead[1])),
                        "NM", Math.round(km(c.radarLat, c.radarLng, ahead[0], ahead[1]) / 1.852), "timestamp", scan + minutes * 60, "dateTimeISO", iso(scan + minutes * 60, zone)));
            }
            // A cell's current position, movement and traits come straight from the data and only
            // the scan time follows the clock, so cpos stays the same across requests even though
            // movement gives a speed, unlike Aeris storm cells, which are tracked from radar.
            Map<String, Object> ob = m("radarID", c.radarID, "cellID", c.cellID,
                    "cpos", m("lat", c.lat, "long", c.lng, "deg", Math.round(bearing(c.radarLat, c.radarLng, c.lat, c.lng)), "NM", Math.round(km(c.radarLat, c.radarLng, c.lat, c.lng) / 1.852)),
                    "movement", m("dirDEG", c.dirDEG, "dir", compass(c.dirDEG), "dirToDEG", to, "dirTo", compass(to), "speedKTS", c.speedKTS,
                            "speedMPH", Math.round(c.speedKTS * 1.15078), "speedKMH", Math.round(c.speedKTS * 1.852), "speedKPH", Math.round(c.speedKTS * 1.852)),
                    "location", c.place[0] + ", " + c.place[1], "timestamp", scan, "dateTimeISO", iso(scan, zone));
            List<String> tags = Arrays.asList("all", c.traits.type, c.traits.hail > 0 ? "hail" : "", c.traits.rotating > 0 ? "rotating" : "", c.traits.tornado > 0 ? "tornado" : "");
            items.add(new Item(c.lat, c.lng, tags, m("id", c.radarID + "_" + c.cellID, "loc", m("long", c.lng, "lat", c.lat), "ob", ob,
                    "forecast", m("locs", locs, "errFcst", round(c.speedKTS * 0.06, 1), "errMean", round(c.speedKTS * 0.04, 1)),
                    "traits", c.traits, "place", place(c.place), "profile", m("tz", c.tz))));
        }
        return items;
    }

    /** Strikes of the last 15 minutes; each minute of each cluster is seeded by its own time, so a strike keeps its place and ages. */
    private List<Item> lightning() {
        long now = Instant.now().getEpochSecond(), minute = now / 60;
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < data.lightning.size(); i++) {
            Cluster c = data.lightning.get(i);
            ZoneId zone = ZoneId.of(c.tz);
            for (long slot = minute - 14; slot <= minute; slot++) {
                Random random = new Random(slot * 1_000_003L + i);
                for (int k = c.perMinute + random.nextInt(2); k > 0; k--) {
                    long at = slot * 60 + random.nextInt(60), received = at + 2 + random.nextInt(10);
                    double[] spot = move(c.lat, c.lng, random.nextInt(360), c.spreadKM * Math.sqrt(random.nextDouble()));
                    boolean ic = random.nextDouble() < c.ic;
                    int amp = ic ? 2000 + random.nextInt(15000) : -(5000 + random.nextInt(40000)), sensors = 4 + random.nextInt(16);
                    if (at > now) continue;
                    Map<String, Object> pulse = m("type", ic ? "ic" : "cg", "peakamp", amp, "numSensors", sensors, "icHeightM", ic ? 6000 + (sensors * 373) % 6000 : 0);
                    items.add(new Item(spot[0], spot[1], Arrays.asList("all", ic ? "ic" : "cg"), m("id", Long.toHexString(slot * 100_000 + i * 100 + k),
                            "loc", m("long", round(spot[1], 4), "lat", round(spot[0], 4)),
                            "ob", m("timestamp", at, "dateTimeISO", iso(at, zone), "age", now - at, "pulse", pulse),
                            "recTimestamp", received, "recISO", iso(received, zone), "age", now - at)));
                }
            }
        }
        return items;
    }

    /** The items within radius of the requested point that match filter, nearest first, at most limit, each with relativeTo. */
    private static List<Map<String, Object>> near(List<Item> items, double[] at, Map<String, String> q) throws AerisError {
        Matcher radius = Pattern.compile("(\\d+(?:\\.\\d+)?)(km|mi|m|ft)?").matcher(q.getOrDefault("radius", "").isEmpty() ? "25mi" : q.get("radius"));
        if (!radius.matches()) throw new AerisError("invalid_query", "Cannot read the radius: " + q.get("radius"));
        String unit = radius.group(2) == null ? "mi" : radius.group(2);
        double maxKm = Double.parseDouble(radius.group(1)) * (unit.equals("km") ? 1 : unit.equals("mi") ? 1.609344 : unit.equals("m") ? 0.001 : 0.0003048);
        List<String> filters = Arrays.asList(q.getOrDefault("filter", "").isEmpty() ? new String[]{"all"} : q.get("filter").split(","));
        List<Item> hits = new ArrayList<>();
        for (Item item : items) if (km(at[0], at[1], item.lat, item.lng) <= maxKm && !Collections.disjoint(filters, item.tags)) hits.add(item);
        hits.sort(Comparator.comparingDouble(item -> km(at[0], at[1], item.lat, item.lng)));
        List<Map<String, Object>> response = new ArrayList<>();
        for (Item item : hits.subList(0, Math.min(hits.size(), number(q.get("limit"), 1)))) {
            double distance = km(at[0], at[1], item.lat, item.lng);
            long bearing = Math.round(bearing(at[0], at[1], item.lat, item.lng)) % 360;
            item.json.put("relativeTo", m("lat", at[0], "long", at[1], "bearing", bearing, "bearingENG", compass(bearing),
                    "distanceKM", round(distance, 3), "distanceMI", round(distance / 1.609344, 3)));
            response.add(item.json);
        }
        return response;
    }

    private static double[] location(String s) throws AerisError {
        String[] parts = s.split(",");
        try {
            double lat = Double.parseDouble(parts[0]), lng = Double.parseDouble(parts[1]);
            if (parts.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180) return new double[]{lat, lng};
        } catch (RuntimeException ignored) { }
        // Only a "lat,lng" pair is read as a location, and anything else, such as a place name or
        // postal code that the Aeris API also accepts in this part of the path, gets
        // invalid_location.
        throw new AerisError("invalid_location", "The requested location was not valid: " + s);
    }

    private static int number(String s, int fallback) throws AerisError {
        if (s == null || s.isEmpty()) return fallback;
        try { return Math.max(0, Integer.parseInt(s)); } catch (NumberFormatException e) { throw new AerisError("invalid_query", "Cannot read the limit: " + s); }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return q;
    }

    private static Map<String, Object> place(String[] p) { return m("name", p[0], "state", p[1], "country", p[2]); }
    private static String iso(long epoch, ZoneId zone) { return ISO.format(Instant.ofEpochSecond(epoch).atZone(zone)); }
    private static double f(double celsius) { return celsius * 9 / 5 + 32; }
    private static double round(double v, int places) { double scale = Math.pow(10, places); return Math.round(v * scale) / scale; }
    private static String compass(double degrees) { return COMPASS[(int) Math.round(degrees / 22.5) % 16]; }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double f1 = Math.toRadians(lat1), f2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(f2), x = Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static double[] move(double lat, double lng, double bearingDeg, double km) {
        double d = km / 6371, b = Math.toRadians(bearingDeg), f1 = Math.toRadians(lat), l1 = Math.toRadians(lng);
        double f2 = Math.asin(Math.sin(f1) * Math.cos(d) + Math.cos(f1) * Math.sin(d) * Math.cos(b));
        double l2 = l1 + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(f1), Math.cos(d) - Math.sin(f1) * Math.sin(f2));
        return new double[]{Math.toDegrees(f2), (Math.toDegrees(l2) + 540) % 360 - 180};
    }

    private static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}
