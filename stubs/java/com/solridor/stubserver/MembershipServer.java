// Stand-in for the school's membership server, which can't be had here: seed data in memory, answers the app's form posts.
package com.solridor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class MembershipServer {

    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, String> form = new HashMap<>();
    private volatile boolean approveCards;

    private MembershipServer(HttpServer server, JsonObject db) {
        this.server = server;
        this.db = db;
    }

    public static MembershipServer start(int port, String seedPath) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final MembershipServer s = new MembershipServer(http, new JsonParser().parse(seed).getAsJsonObject());
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                s.handle(exchange);
            }
        });
        http.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test-only: payments are declined unless a test switches approvals on. */
    public void setApproveCards(boolean approve) {
        approveCards = approve;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        form.clear();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        byte[] out = answer().toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private JsonObject answer() {
        switch (p("action")) {
            case "checkEmail":
                return account(p("emailAddress"), null) == null ? error("No account found for " + p("emailAddress")) : ok("", new JsonObject());
            case "login": {
                JsonObject acc = account(p("emailAddress"), null);
                if (acc == null) return error("No account found for " + p("emailAddress"));
                if (!acc.get("password").getAsString().equals(p("password"))) return error("Incorrect password");
                return ok("", user(acc));
            }
            case "forgot":
                return account(p("emailAddress"), null) == null ? error("No account found for " + p("emailAddress"))
                        : ok("Password reset instructions sent to " + p("emailAddress").trim(), new JsonObject());
            case "changePassword": {
                JsonObject acc = account(null, p("contactID"));
                if (acc == null) return error("Unknown contact");
                acc.addProperty("password", p("password"));
                return ok("Password changed", new JsonObject());
            }
            case "getMenuSettings": return fromLocation("menuSettings");
            case "getEvents": return fromLocation("events");
            case "getCurriculums": return fromLocation("curriculums");
            case "getRosters": return fromLocation("roster");
            case "getClassSchedule": return fromLocation("classSchedule");
            case "getRateUs": return fromLocation("rateUs");
            case "getReferAFriend": return fromLocation("referAFriend");
            case "getCheckoutPageItems": {
                JsonObject page = at("salesPages", p("salesPageID"));
                return page == null ? error("Unknown sales page") : ok("", page.get("items"));
            }
            case "checkCouponCode": {
                JsonObject page = at("salesPages", p("salesPageID"));
                JsonElement coupon = page == null ? null : page.getAsJsonObject("coupons").get(p("couponCode").trim());
                return coupon == null ? error("Invalid coupon code") : ok("", coupon);
            }
            case "sendCreditCardAndShopItems": return pay();
            case "getMessages": return ok("", list("messages", p("contactID")));
            case "sendMessage": {
                JsonObject m = new JsonObject();
                m.addProperty("message", p("message"));
                m.addProperty("position", "right");
                list("messages", p("contactID")).add(m);
                return ok("Message sent", new JsonObject());
            }
            case "getCurriculumModules": return ok("", list("modules", p("curriculumID")));
            case "getCurriculumLessons": return ok("", list("lessons", p("moduleID")));
            case "getLessonDetail": return one("lessonDetails", p("lessonID"), "Unknown lesson");
            case "getPaymentHistory": return ok("", list("payments", p("contactID")));
            case "getInvoice": return one("invoices", p("invoiceID"), "Unknown invoice");
            case "getRanks": return ok("", list("ranks", p("contactID")));
            case "getAttendance": return ok("", list("attendance", p("contactID")));
            case "checkIn": return checkIn();
            case "postRateUs":
                record("ratings", "contactID", "rating", "comments");
                return ok("Thank you for your rating", new JsonObject());
            case "postReferAFriend":
                record("referrals", "contactID", "friendName", "friendEmail", "friendPhone");
                return ok("Referral sent for " + p("friendName"), new JsonObject());
            case "sendPushToken":
                db.getAsJsonObject("pushTokens").addProperty(p("contactID"), p("token"));
                return ok("Token saved", new JsonObject());
            default:
                return error("Unknown action");
        }
    }

    /** The user object: first login of the account, its location and the school's position. */
    private JsonObject user(JsonObject acc) {
        JsonArray logins = acc.getAsJsonArray("logins");
        JsonObject first = logins.get(0).getAsJsonObject(), loc = at("locations", acc.get("locationID").getAsString()), u = new JsonObject();
        u.add("contactID", first.get("contactID"));
        u.add("locationID", acc.get("locationID"));
        u.add("name", first.get("name"));
        u.add("latitude", loc.get("latitude"));
        u.add("longitude", loc.get("longitude"));
        u.add("logins", logins);
        return u;
    }

    /** Declined unless a test has switched approvals on. */
    private JsonObject pay() {
        if (at("salesPages", p("salesPageID")) == null) return error("Unknown sales page");
        return ok(approveCards ? "approved" : "declined", new JsonObject());
    }

    private JsonObject checkIn() {
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("locations").entrySet()) {
            JsonObject roster = e.getValue().getAsJsonObject().getAsJsonObject("roster");
            if (!roster.get("classRosterID").getAsString().equals(p("classRosterID"))) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("classDateTime", now());
            list("attendance", p("contactID")).add(entry);
            return ok("Checked in to " + roster.get("classRosterName").getAsString(), new JsonObject());
        }
        return error("Unknown class roster");
    }

    private String p(String name) {
        String v = form.get(name);
        return v == null ? "" : v;
    }

    /** The account whose address is the email (any case), or which holds the contact. */
    private JsonObject account(String email, String contactID) {
        for (JsonElement e : db.getAsJsonArray("accounts")) {
            JsonObject acc = e.getAsJsonObject();
            if (email != null && acc.get("emailAddress").getAsString().equalsIgnoreCase(email.trim())) return acc;
            for (JsonElement l : acc.getAsJsonArray("logins"))
                if (l.getAsJsonObject().get("contactID").getAsString().equals(contactID)) return acc;
        }
        return null;
    }

    private JsonObject at(String table, String key) {
        JsonElement e = db.getAsJsonObject(table).get(key);
        return e == null ? null : e.getAsJsonObject();
    }

    /** The array stored under key, created empty when missing so appends land in the data. */
    private JsonArray list(String table, String key) {
        JsonObject t = db.getAsJsonObject(table);
        if (!t.has(key)) t.add(key, new JsonArray());
        return t.getAsJsonArray(key);
    }

    private JsonObject fromLocation(String key) {
        JsonObject loc = at("locations", p("locationID"));
        return loc == null ? error("Unknown location") : ok("", loc.get(key));
    }

    private JsonObject one(String table, String key, String unknown) {
        JsonObject o = at(table, key);
        if (o == null) return error(unknown);
        JsonArray a = new JsonArray();
        a.add(o);
        return ok("", a);
    }

    private void record(String table, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, p(f));
        db.getAsJsonArray(table).add(o);
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static JsonObject ok(String message, JsonElement data) {
        return reply("success", message, data);
    }

    private static JsonObject error(String message) {
        return reply("error", message, new JsonObject());
    }

    private static JsonObject reply(String result, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }
}
