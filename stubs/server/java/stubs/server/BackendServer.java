/*
 * Stand-in for the app's backend, which can't be had: a small working HTTP server on 127.0.0.1 that answers the
 * requests of NebulaApi (com.prilelor.uvnative.data.remote) and AuthServiceAPI (com.syrania.library.network.api)
 * with the JSON names of the app's DTOs. It lives on the test class path only (tests, the app-start command).
 *
 * Replies are the bare DTO JSON (no wrapper object); a failure is a non-2xx status with {"code", "message"}, the
 * ErrorDto that ExceptionExtention.toServerError reads. Calls with no reply DTO get 200 and "{}".
 *
 * What it keeps, in memory, per server object:
 * - accounts by e-mail, reached with one-time codes sent by "mail": each code is written to standard output and
 *   kept in an outbox (lastCodeSentTo); guest accounts keyed by the device id, which also serve a request that
 *   carries no token but the device's X-Guest-Id; invite codes;
 * - Google sign-in: the stand-in takes the ID token as an opaque string naming the account's e-mail, written
 *   "google:<email>" (what the app's sign-in stand-in hands over); anything else is refused;
 * - sessions: Bearer access tokens (lifetime settable) and refresh tokens, renewal and logout;
 * - servers, protocols, plans, paywalls, surveys and app configurations from backend-data.json (classpath resource
 *   stubs/server/backend-data.json, or a file given to the constructor);
 * - VPN connection sessions (/vpns/connect, /vpns/status, /vpns/disconnect), with the config sealed for the
 *   app's X25519 key (Sealer);
 * - Play orders; an acknowledgement needs a purchase token that Google Play would confirm, and here only a token
 *   recorded through recordPlayPurchase (standing in for Play's own records) passes: nothing grants premium without
 *   one;
 * - TV pairing device codes, push tokens, Singular ids, failed domains, survey answers and the maintenance state;
 * - the connectivity check the app pings through the VPN core (GET /generate_204, answered 204 with no body); the
 *   configurations name it by a path, sent as a URL on this server.
 *
 * Start: new BackendServer().start(0); baseUrl(); stop(). Or run main with the port as first argument (0 = any).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** Classpath name of the data file (stubs/server is a test resource root with this target path). */
    public static final String DATA_RESOURCE = "stubs/server/backend-data.json";

    // ---------------------------------------------------------------- state

    private static final class Account {
        final String id = UUID.randomUUID().toString();
        final String email;          // null for a guest
        final String deviceId;       // guests only
        final String method;         // EMAIL, GOOGLE, GUEST
        final Instant createdAt;
        final String inviteCode;
        String invitedBy;
        int invitedCount;
        Instant updatedAt;
        final List<Subscription> subscriptions = new ArrayList<>();

        Account(String email, String deviceId, String method, Instant now, String inviteCode) {
            this.email = email;
            this.deviceId = deviceId;
            this.method = method;
            this.createdAt = now;
            this.updatedAt = now;
            this.inviteCode = inviteCode;
        }

        boolean guest() {
            return email == null;
        }
    }

    private static final class Session {
        final Account account;
        final String refreshToken;
        String accessToken;
        Instant accessExpires;

        Session(Account account, String refreshToken) {
            this.account = account;
            this.refreshToken = refreshToken;
        }
    }

    private record PendingCode(String code, Instant expires) {}

    /** One mail the server "sent": a one-time code to an address. */
    public record SentCode(String email, String type, String code, Instant sentAt) {}

    private static final class DeviceGrant {
        final String deviceCode;
        final String userCode;
        final String deviceName;
        final Instant expires;
        String status = "WAITING";
        Account account;

        DeviceGrant(String deviceCode, String userCode, String deviceName, Instant expires) {
            this.deviceCode = deviceCode;
            this.userCode = userCode;
            this.deviceName = deviceName;
            this.expires = expires;
        }
    }

    private static final class VpnSession {
        final String id = UUID.randomUUID().toString();
        final Account account;
        final String serverId;
        final String protocol;
        final Instant connectedAt;
        Instant disconnectedAt;
        final List<Integer> pings = new ArrayList<>();

        VpnSession(Account account, String serverId, String protocol, Instant connectedAt) {
            this.account = account;
            this.serverId = serverId;
            this.protocol = protocol;
            this.connectedAt = connectedAt;
        }
    }

    private static final class Order {
        final String orderId;
        final Account account;
        final JsonObject plan;
        final Instant createdAt;
        boolean acknowledged;

        Order(String orderId, Account account, JsonObject plan, Instant createdAt) {
            this.orderId = orderId;
            this.account = account;
            this.plan = plan;
            this.createdAt = createdAt;
        }
    }

    private record Transaction(String id, Instant createdAt, String currency, long priceMicros, String label,
                               String referenceId) {}

    private static final class Subscription {
        final String id = UUID.randomUUID().toString();
        final JsonObject plan;
        final Instant startsAt;
        final Instant expiresAt;
        final String purchaseToken;
        final List<Transaction> transactions = new ArrayList<>();

        Subscription(JsonObject plan, Instant startsAt, Instant expiresAt, String purchaseToken) {
            this.plan = plan;
            this.startsAt = startsAt;
            this.expiresAt = expiresAt;
            this.purchaseToken = purchaseToken;
        }
    }

    private final Object lock = new Object();
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Sealer sealer = new Sealer();
    private volatile PrintStream mailOut = System.out;
    private volatile PrintStream requestLog;

    private Clock clock = Clock.systemUTC();
    private Duration accessTokenLifetime = Duration.ofHours(1);

    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Account> guestsByDevice = new HashMap<>();
    private final Map<String, Account> accountsByInviteCode = new HashMap<>();
    private final Map<String, Session> sessionsByAccess = new HashMap<>();
    private final Map<String, Session> sessionsByRefresh = new HashMap<>();
    private final Map<String, PendingCode> pendingCodes = new HashMap<>();
    private final List<SentCode> outbox = new ArrayList<>();
    private final Map<String, DeviceGrant> grantsByUserCode = new HashMap<>();
    private final Map<String, DeviceGrant> grantsByDeviceCode = new HashMap<>();
    private final Map<String, VpnSession> vpnSessions = new LinkedHashMap<>();
    private final List<String> vpnEvents = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String> playPurchases = new HashMap<>();   // purchase token -> product id
    private final Map<String, String> pushTokens = new LinkedHashMap<>(); // client id (or account / guest id) -> token
    private final Map<String, String> singularIds = new LinkedHashMap<>(); // account id -> sdid
    private final List<String> failedDomains = new ArrayList<>();
    private final List<JsonObject> surveyAnswers = new ArrayList<>();
    private JsonObject maintenance = maintenanceOff();
    private int acknowledgeFailures;
    private String stripePortalLink;
    private String updateStatus;

    private HttpServer http;
    private ExecutorService executor;

    /** Data from the classpath resource {@value #DATA_RESOURCE}. */
    public BackendServer() {
        this(readResource());
    }

    /** Data from a JSON file in the format of stubs/server/backend-data.json. */
    public BackendServer(Path dataFile) {
        this(readFile(dataFile));
    }

    private BackendServer(JsonObject data) {
        this.data = data;
    }

    private static JsonObject readResource() {
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            throw new IllegalStateException(DATA_RESOURCE + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_RESOURCE, e);
        }
    }

    private static JsonObject readFile(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    // ---------------------------------------------------------------- lifecycle

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public BackendServer start(int port) {
        synchronized (lock) {
            if (http != null) {
                throw new IllegalStateException("already started on port " + port());
            }
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
            }
            executor = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.createContext("/", this::handle);
            http.start();
            return this;
        }
    }

    public void stop() {
        synchronized (lock) {
            if (http != null) {
                http.stop(0);
                executor.shutdownNow();
                http = null;
                executor = null;
            }
        }
    }

    /** The bound port; -1 when not started. */
    public int port() {
        synchronized (lock) {
            return http == null ? -1 : http.getAddress().getPort();
        }
    }

    /** "http://127.0.0.1:<port>/", the base URL to give Retrofit. */
    public String baseUrl() {
        int port = port();
        if (port < 0) {
            throw new IllegalStateException("not started");
        }
        return "http://127.0.0.1:" + port + "/";
    }

    /** Runs the server until the process ends: args[0] = port (default 0), args[1] = optional data file. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = args.length > 1 ? new BackendServer(Path.of(args[1])) : new BackendServer();
        server.setRequestLog(System.out);
        server.start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test-side API

    /** Where mail (one-time codes) and TV screens are printed; System.out by default. */
    public void setMailOut(PrintStream out) {
        this.mailOut = out;
    }

    /** Where each request is logged as "METHOD path -> status"; null (the default) logs nothing. */
    public void setRequestLog(PrintStream out) {
        this.requestLog = out;
    }

    /** The code most recently sent to this address (any type), or null. */
    public String lastCodeSentTo(String email) {
        String to = normalizeEmail(email);
        synchronized (lock) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i).email().equals(to)) {
                    return outbox.get(i).code();
                }
            }
            return null;
        }
    }

    /** Every code sent so far, oldest first. */
    public List<SentCode> outbox() {
        synchronized (lock) {
            return List.copyOf(outbox);
        }
    }

    /** Requests a pairing code as the TV would (GET /auth/device-codes) and returns the user code shown on it. */
    public String requestDeviceCode(String deviceName) {
        synchronized (lock) {
            return newDeviceGrant(deviceName).userCode;
        }
    }

    /** The TV's secret device code behind a user code (what the TV polls /auth/device-codes/verifications with). */
    public String deviceCodeFor(String userCode) {
        synchronized (lock) {
            DeviceGrant grant = grantsByUserCode.get(normalizeUserCode(userCode));
            return grant == null ? null : grant.deviceCode;
        }
    }

    /** Status of a pairing code: WAITING, APPROVED, REJECTED, EXPIRED, or null when unknown or already used. */
    public String deviceCodeStatus(String userCode) {
        synchronized (lock) {
            DeviceGrant grant = grantsByUserCode.get(normalizeUserCode(userCode));
            return grant == null ? null : currentStatus(grant);
        }
    }

    /** Turns maintenance on with these texts (estimatedLiftTime and pollingIntervalSeconds may be null). */
    public void setMaintenance(String title, String subtitle, String reasonCode, Instant estimatedLiftTime,
                               Integer pollingIntervalSeconds) {
        JsonObject m = new JsonObject();
        m.addProperty("exists", true);
        m.addProperty("title", title);
        m.addProperty("subtitle", subtitle);
        m.addProperty("reasonCode", reasonCode);
        m.addProperty("estimatedLiftTime", estimatedLiftTime == null ? null : estimatedLiftTime.toString());
        m.addProperty("pollingIntervalSeconds", pollingIntervalSeconds);
        synchronized (lock) {
            maintenance = m;
        }
    }

    /** Sets a free session's length and when its first warning shows, in seconds, as /vpns/connect gives them. */
    public void setFreeSession(int sessionTimeSeconds, int warningAfterSeconds) {
        synchronized (lock) {
            JsonObject ads = data.getAsJsonObject("connection").getAsJsonObject("freeAdvertisement");
            ads.getAsJsonObject("duration").addProperty("sessionTimeSeconds", sessionTimeSeconds);
            ads.getAsJsonArray("warnings").get(0).getAsJsonObject().addProperty("showAfterSeconds", warningAfterSeconds);
        }
    }

    /** Turns maintenance on (with default texts) or off. */
    public void setMaintenance(boolean on) {
        if (on) {
            setMaintenance("Under maintenance", "We are updating our servers.", "SCHEDULED_MAINTENANCE",
                    null, 30);
        } else {
            synchronized (lock) {
                maintenance = maintenanceOff();
            }
        }
    }

    public boolean isMaintenance() {
        synchronized (lock) {
            return maintenance.get("exists").getAsBoolean();
        }
    }

    /**
     * Records a purchase as Google Play holds it (token and product id). Only such a token passes an order's
     * acknowledgement, once.
     */
    public void recordPlayPurchase(String purchaseToken, String productId) {
        synchronized (lock) {
            playPurchases.put(purchaseToken, productId);
        }
    }

    /** The next [calls] order acknowledgements fail with 503, as a server briefly down would answer. */
    public void failAcknowledgements(int calls) {
        synchronized (lock) {
            acknowledgeFailures = calls;
        }
    }

    /** Subscription details give this Stripe customer-portal link (null: none, as for Play purchases). */
    public void setStripePortalLink(String link) {
        synchronized (lock) {
            stripePortalLink = link;
        }
    }

    /**
     * The update the configuration offers (the data's newer version with its release notes): "OPTIONAL", "FORCE",
     * or null (the default) for none.
     */
    public void setUpdateStatus(String status) {
        synchronized (lock) {
            updateStatus = status;
        }
    }

    /** The clock the server reads (code and token expiry, subscriptions). */
    public void setClock(Clock clock) {
        synchronized (lock) {
            this.clock = clock;
        }
    }

    public void setAccessTokenLifetime(Duration lifetime) {
        synchronized (lock) {
            this.accessTokenLifetime = lifetime;
        }
    }

    /** Whether the account with this e-mail exists. */
    public boolean hasAccount(String email) {
        synchronized (lock) {
            return accountsByEmail.containsKey(normalizeEmail(email));
        }
    }

    /** The invite code of the account with this e-mail, or null. */
    public String inviteCodeOf(String email) {
        synchronized (lock) {
            Account a = accountsByEmail.get(normalizeEmail(email));
            return a == null ? null : a.inviteCode;
        }
    }

    /** Whether the account with this e-mail has an unexpired subscription. */
    public boolean isPremium(String email) {
        synchronized (lock) {
            Account a = accountsByEmail.get(normalizeEmail(email));
            return a != null && premium(a);
        }
    }

    /** VPN events in order: "connect <session> <server> <protocol>", "status <session> <ping>", "disconnect <session>". */
    public List<String> vpnEvents() {
        synchronized (lock) {
            return List.copyOf(vpnEvents);
        }
    }

    /** Push tokens by client id (by account id, or the device's X-Guest-Id, when the app sends no client id). */
    public Map<String, String> pushTokens() {
        synchronized (lock) {
            return Map.copyOf(pushTokens);
        }
    }

    /** Singular device ids by account id (or X-Device-Id when not signed in). */
    public Map<String, String> singularIds() {
        synchronized (lock) {
            return Map.copyOf(singularIds);
        }
    }

    public List<String> failedDomains() {
        synchronized (lock) {
            return List.copyOf(failedDomains);
        }
    }

    /** Survey answer bodies as received, each with "accountId" added (null when not signed in). */
    public List<String> surveyAnswers() {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : surveyAnswers) {
                out.add(gson.toJson(o));
            }
            return out;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class HttpError extends RuntimeException {
        final int status;
        final String code;

        HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private record Reply(int status, JsonElement body) {}

    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        final String rawBody;
        JsonObject json;

        Request(HttpExchange exchange, String rawBody) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = exchange.getRequestURI().getRawPath();
            // "/plans/" and a relative "auth/..." arrive as "/plans" and "/auth/..."
            while (p.length() > 1 && p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            this.path = p;
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            this.rawBody = rawBody;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject body() {
            if (json == null) {
                if (rawBody.isBlank()) {
                    throw new HttpError(400, "INVALID_BODY", "A JSON body is required");
                }
                try {
                    JsonElement e = JsonParser.parseString(rawBody);
                    if (!e.isJsonObject()) {
                        throw new HttpError(400, "INVALID_BODY", "The body must be a JSON object");
                    }
                    json = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new HttpError(400, "INVALID_BODY", "The body is not JSON");
                }
            }
            return json;
        }

        /** A string field of the body, or null when absent or JSON null. */
        String str(String field) {
            JsonElement e = body().get(field);
            if (e == null || e.isJsonNull()) return null;
            if (!e.isJsonPrimitive()) {
                throw new HttpError(400, "INVALID_FIELD", field + " must be a string");
            }
            return e.getAsString();
        }

        String requiredStr(String field) {
            String s = str(field);
            if (s == null || s.isBlank()) {
                throw new HttpError(400, "MISSING_FIELD", field + " is required");
            }
            return s;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Request req = new Request(exchange, raw);
            try {
                synchronized (lock) {
                    reply = route(req);
                }
            } catch (HttpError e) {
                reply = error(e.status, e.code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = error(500, "INTERNAL_ERROR", String.valueOf(e));
            }
            PrintStream log = requestLog;
            if (log != null) {
                log.println("[http] " + req.method + " " + exchange.getRequestURI() + " -> " + reply.status());
            }
            if (reply.status() == 204) {
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            byte[] bytes = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static Reply error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Reply(status, o);
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply done() {
        return new Reply(200, new JsonObject());
    }

    private static final Pattern SUBSCRIPTION = Pattern.compile("/users/me/subscriptions/([^/]+)");
    private static final Pattern ACKNOWLEDGE = Pattern.compile("/play/iap/orders/([^/]+)/acknowledge");

    private Reply route(Request r) {
        String key = r.method + " " + r.path;
        // The connectivity check stands for a separate ping host: it answers in maintenance too.
        if (key.equals("GET /generate_204")) return new Reply(204, null);
        // While in maintenance every call but the maintenance status answers with the maintenance error.
        if (maintenance.get("exists").getAsBoolean() && !key.equals("GET /maintenance")) {
            return error(503, "maintenance.MAINTENANCE", "Under maintenance");
        }
        switch (key) {
            case "POST /auth/guests": return authGuest(r);
            case "POST /otps": return sendOtp(r);
            case "POST /otps/verifications": return verifyOtp(r);
            case "POST /auth/invite-codes": return useInviteCode(r);
            case "POST /auth/google/tokens": return googleSignIn(r);
            case "POST /auth/sessions/renewals": return renew(r, false);
            case "POST /auth/sessions/renewals/guests": return renew(r, true);
            case "POST /auth/sessions/logout": return logout(r);
            case "GET /users/me": return userMe(r);
            case "POST /users/me/deletion": return deleteAccount(r);
            case "GET /users/me/sorted-subscriptions": return sortedSubscriptions(r);
            case "GET /vpns/servers": return servers(r);
            case "GET /vpns/servers/protocols": return protocols(r);
            case "POST /vpns/connect": return connect(r);
            case "POST /vpns/disconnect": return disconnect(r);
            case "POST /vpns/status": return status(r);
            case "GET /app/configurations": return appConfigurations(r);
            case "GET /maintenance": return ok(maintenance.deepCopy());
            case "GET /paywalls": return paywall(r);
            case "GET /plans": return plans();
            case "POST /play/iap/orders": return createOrder(r);
            case "GET /surveys": return survey(r);
            case "POST /surveys/answers": return surveyAnswer(r);
            case "GET /auth/device-codes": return deviceCode(r);
            case "POST /auth/device-codes/status": return deviceCodeStatus(r);
            case "POST /auth/device-codes/decisions": return deviceCodeDecision(r);
            case "POST /auth/device-codes/verifications": return deviceCodeVerification(r);
            case "POST /push/signal/tokens": return pushToken(r);
            case "POST /devices/singular-sdid": return singular(r);
            case "POST /failed-domains": return failedDomains(r);
            default: break;
        }
        Matcher m = SUBSCRIPTION.matcher(r.path);
        if (m.matches() && r.method.equals("GET")) {
            return subscriptionDetail(r, decode(m.group(1)));
        }
        m = ACKNOWLEDGE.matcher(r.path);
        if (m.matches() && r.method.equals("POST")) {
            return acknowledge(r, decode(m.group(1)));
        }
        throw new HttpError(404, "NOT_FOUND", "No route for " + key);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- helpers

    private Instant now() {
        return clock.instant();
    }

    private String token(String prefix, int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static final String CODE_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private String randomCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CODE_ALPHABET.charAt(random.nextInt(CODE_ALPHABET.length())));
        }
        return sb.toString();
    }

    private static String normalizeEmail(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private static String validEmail(String email) {
        String e = normalizeEmail(email);
        if (e == null || !EMAIL.matcher(e).matches()) {
            throw new HttpError(400, "INVALID_EMAIL", "A valid e-mail address is required");
        }
        return e;
    }

    private JsonObject mailSetting() {
        return data.getAsJsonObject("mail");
    }

    private static JsonObject maintenanceOff() {
        JsonObject m = new JsonObject();
        m.addProperty("exists", false);
        m.addProperty("title", "");
        m.add("subtitle", JsonNull.INSTANCE);
        m.addProperty("reasonCode", "");
        m.add("estimatedLiftTime", JsonNull.INSTANCE);
        m.add("pollingIntervalSeconds", JsonNull.INSTANCE);
        return m;
    }

    private Account newAccount(String email, String deviceId, String method) {
        String code;
        do {
            code = randomCode(8);
        } while (accountsByInviteCode.containsKey(code));
        Account a = new Account(email, deviceId, method, now(), code);
        accountsByInviteCode.put(code, a);
        if (email != null) {
            accountsByEmail.put(email, a);
        } else {
            guestsByDevice.put(deviceId, a);
        }
        return a;
    }

    private Session newSession(Account account) {
        Session s = new Session(account, token("rt_", 32));
        s.accessToken = token("at_", 32);
        s.accessExpires = now().plus(accessTokenLifetime);
        sessionsByRefresh.put(s.refreshToken, s);
        sessionsByAccess.put(s.accessToken, s);
        return s;
    }

    private JsonObject loginResponse(Session s, String state) {
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", s.accessToken);
        o.addProperty("refreshToken", s.refreshToken);
        if (state != null) {
            o.addProperty("state", state);
        }
        return o;
    }

    private void endSessions(Account account) {
        sessionsByRefresh.values().removeIf(s -> s.account == account);
        sessionsByAccess.values().removeIf(s -> s.account == account);
    }

    /** The caller's session from "Authorization: Bearer <access token>", or null when there is none. */
    private Session optionalSession(Request r) {
        String h = r.header("Authorization");
        if (h == null || h.isBlank()) {
            return null;
        }
        String t = h.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) {
            t = t.substring(7).trim();
        }
        Session s = sessionsByAccess.get(t);
        if (s == null || !now().isBefore(s.accessExpires)) {
            throw new HttpError(401, "UNAUTHORIZED", "The access token is invalid or expired");
        }
        return s;
    }

    /** The caller's account: its session's, or for a request without a token the device's guest (X-Guest-Id). */
    private Account caller(Request r) {
        Session s = optionalSession(r);
        if (s != null) {
            return s.account;
        }
        String deviceId = r.header("X-Guest-Id");
        if (deviceId == null || deviceId.isBlank()) {
            throw new HttpError(401, "UNAUTHORIZED", "Sign-in required");
        }
        return deviceGuest(deviceId);
    }

    private Account deviceGuest(String deviceId) {
        Account guest = guestsByDevice.get(deviceId);
        return guest != null ? guest : newAccount(null, deviceId, "GUEST");
    }

    private Account registeredCaller(Request r) {
        Account a = caller(r);
        if (a.guest()) {
            throw new HttpError(403, "REGISTRATION_REQUIRED", "This needs a registered account");
        }
        return a;
    }

    private boolean premium(Account a) {
        Instant now = now();
        return a.subscriptions.stream().anyMatch(s -> s.expiresAt.isAfter(now));
    }

    // ---------------------------------------------------------------- auth

    private Reply authGuest(Request r) {
        String key = r.requiredStr("key");
        String deviceId = r.str("guestId");
        if (deviceId == null || deviceId.isBlank()) {
            deviceId = r.header("X-Guest-Id");
        }
        if (deviceId == null || deviceId.isBlank()) {
            throw new HttpError(400, "MISSING_FIELD", "guestId is required");
        }
        Session s = newSession(deviceGuest(deviceId));
        return ok(sealed(key, loginResponse(s, null)));
    }

    private JsonObject sealed(String clientKey, JsonObject plaintext) {
        Sealer.Sealed sealed;
        try {
            sealed = sealer.seal(clientKey, gson.toJson(plaintext));
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "INVALID_KEY", e.getMessage());
        }
        JsonObject o = new JsonObject();
        o.addProperty("key", sealed.key());
        o.addProperty("nonce", sealed.nonce());
        o.addProperty("ciphertext", sealed.ciphertext());
        return o;
    }

    private Reply sendOtp(Request r) {
        String type = r.query.getOrDefault("type", "DEFAULT");
        String email;
        switch (type) {
            case "DEFAULT" -> email = validEmail(r.str("email"));
            case "DELETE_ACCOUNT" -> email = registeredCaller(r).email;
            default -> throw new HttpError(400, "INVALID_TYPE", "Unknown code type " + type);
        }
        int lifetime = mailSetting().get("otpLifetimeSeconds").getAsInt();
        // Five digits: the app's code entry (VerifyEmailScreen, CodeInput) has five slots.
        String code = String.format("%05d", random.nextInt(100_000));
        Instant now = now();
        pendingCodes.put(type + ":" + email, new PendingCode(code, now.plusSeconds(lifetime)));
        outbox.add(new SentCode(email, type, code, now));
        String purpose = type.equals("DELETE_ACCOUNT") ? "confirm the deletion of your account" : "sign in";
        mailOut.println("[mail] To: " + email + " | Subject: Your code | Your code to " + purpose + " is " + code
                + " (valid " + lifetime + " s)");
        mailOut.flush();
        JsonObject o = new JsonObject();
        o.addProperty("expireTimeInSecond", lifetime);
        return ok(o);
    }

    /** Checks and uses up a one-time code; a wrong code leaves it pending until it expires. */
    private void useCode(String type, String email, String code) {
        String k = type + ":" + email;
        PendingCode p = pendingCodes.get(k);
        if (p == null) {
            throw new HttpError(400, "INVALID_OTP", "No code was sent to this address");
        }
        if (!now().isBefore(p.expires())) {
            pendingCodes.remove(k);
            throw new HttpError(400, "OTP_EXPIRED", "The code has expired");
        }
        if (code == null || !p.code().equals(code.trim())) {
            throw new HttpError(400, "INVALID_OTP", "The code is not correct");
        }
        pendingCodes.remove(k);
    }

    private Reply verifyOtp(Request r) {
        String email = validEmail(r.str("email"));
        useCode("DEFAULT", email, r.requiredStr("otp"));
        return ok(signIn(email, "EMAIL"));
    }

    private JsonObject signIn(String email, String method) {
        Account a = accountsByEmail.get(email);
        String state = "REGISTERED";
        if (a == null) {
            a = newAccount(email, null, method);
            state = "SET_INVITE_CODE";
        }
        return loginResponse(newSession(a), state);
    }

    private Reply googleSignIn(Request r) {
        String idToken = r.requiredStr("idToken").trim();
        // A real Google ID token is a signed JWT whose signature, audience and expiry a server
        // checks against Google's public keys. This stub checks none of that: any "google:" string
        // that names a well-formed e-mail signs in, and the account is created on first use.
        if (!idToken.startsWith("google:")) {
            throw new HttpError(401, "INVALID_ID_TOKEN", "The Google ID token is not valid");
        }
        String email;
        try {
            email = validEmail(idToken.substring("google:".length()));
        } catch (HttpError e) {
            throw new HttpError(401, "INVALID_ID_TOKEN", "The Google ID token names no e-mail address");
        }
        return ok(signIn(email, "GOOGLE"));
    }

    private Reply useInviteCode(Request r) {
        Account a = registeredCaller(r);
        String given = r.str("inviteCode");
        if (given == null || given.isBlank()) {
            return done(); // an empty code skips the invite-code step
        }
        String code = given.trim().toUpperCase(Locale.ROOT);
        Account inviter = accountsByInviteCode.get(code);
        if (inviter == null || inviter.guest()) {
            throw new HttpError(404, "INVALID_INVITE_CODE", "The invite code does not exist");
        }
        if (inviter == a) {
            throw new HttpError(400, "OWN_INVITE_CODE", "You cannot use your own invite code");
        }
        if (a.invitedBy != null) {
            throw new HttpError(409, "INVITE_CODE_ALREADY_SET", "An invite code was already used");
        }
        a.invitedBy = inviter.id;
        a.updatedAt = now();
        inviter.invitedCount++;
        return done();
    }

    private Reply renew(Request r, boolean guestEndpoint) {
        Session s = sessionsByRefresh.get(r.requiredStr("refreshToken"));
        if (s == null) {
            throw new HttpError(401, "INVALID_REFRESH_TOKEN", "The refresh token is invalid");
        }
        if (s.account.guest() != guestEndpoint) {
            throw new HttpError(403, "WRONG_SESSION_KIND",
                    guestEndpoint ? "Not a guest session" : "Guest sessions renew at /auth/sessions/renewals/guests");
        }
        sessionsByAccess.remove(s.accessToken);
        s.accessToken = token("at_", 32);
        s.accessExpires = now().plus(accessTokenLifetime);
        sessionsByAccess.put(s.accessToken, s);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", s.accessToken);
        return ok(o);
    }

    private Reply logout(Request r) {
        Session s = sessionsByRefresh.remove(r.requiredStr("refreshToken"));
        if (s != null) {
            sessionsByAccess.remove(s.accessToken);
        }
        return done();
    }

    // ---------------------------------------------------------------- user

    private Reply userMe(Request r) {
        Account a = caller(r);
        Instant now = now();
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("email", a.email);
        o.addProperty("isPremium", premium(a));
        o.addProperty("inviteCode", a.guest() ? null : a.inviteCode);
        o.addProperty("invitedCount", a.invitedCount);
        o.addProperty("isAffiliate", false);
        o.addProperty("registrationMethod", a.method);
        o.addProperty("registrationDevice", "ANDROID");
        o.addProperty("createdAt", iso(a.createdAt));
        o.addProperty("updatedAt", iso(a.updatedAt));
        Subscription active = activeSubscription(a);
        o.addProperty("remainingDays", active == null ? 0 : remainingDays(active, now));
        o.addProperty("totalDays", active == null ? 0 : totalDays(active));
        if (active == null) {
            o.add("subscription", JsonNull.INSTANCE);
        } else {
            JsonObject s = new JsonObject();
            s.addProperty("id", active.id);
            s.addProperty("planId", str(active.plan, "id"));
            s.addProperty("name", str(active.plan, "name"));
            s.addProperty("remainingDays", remainingDays(active, now));
            s.addProperty("totalDays", totalDays(active));
            s.addProperty("expireAtLabel", expireLabel(active));
            s.addProperty("status", "ACTIVE");
            s.addProperty("state", "PREMIUM");
            s.addProperty("isTrial", false);
            o.add("subscription", s);
        }
        return ok(o);
    }

    private Reply deleteAccount(Request r) {
        Account a = registeredCaller(r);
        useCode("DELETE_ACCOUNT", a.email, r.requiredStr("otp"));
        accountsByEmail.remove(a.email);
        accountsByInviteCode.remove(a.inviteCode);
        endSessions(a);
        for (VpnSession v : vpnSessions.values()) {
            if (v.account == a && v.disconnectedAt == null) {
                v.disconnectedAt = now();
                vpnEvents.add("disconnect " + v.id);
            }
        }
        return done();
    }

    // ---------------------------------------------------------------- subscriptions and orders

    private static final DateTimeFormatter ISO_MILLIS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter PLAIN =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    private static String iso(Instant t) {
        return ISO_MILLIS.format(t);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Subscription activeSubscription(Account a) {
        Instant now = now();
        return a.subscriptions.stream().filter(s -> s.expiresAt.isAfter(now))
                .max(Comparator.comparing(s -> s.expiresAt)).orElse(null);
    }

    private static int remainingDays(Subscription s, Instant now) {
        long seconds = Duration.between(now, s.expiresAt).getSeconds();
        return seconds <= 0 ? 0 : (int) ((seconds + 86_399) / 86_400);
    }

    private static int totalDays(Subscription s) {
        return (int) Math.max(1, Duration.between(s.startsAt, s.expiresAt).toDays());
    }

    private String expireLabel(Subscription s) {
        return (s.expiresAt.isAfter(now()) ? "Expires on " : "Expired on ") + DAY.format(s.expiresAt);
    }

    private JsonObject subscriptionItem(Subscription s) {
        boolean active = s.expiresAt.isAfter(now());
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("planId", str(s.plan, "id"));
        o.addProperty("name", str(s.plan, "name"));
        o.addProperty("remainingDays", remainingDays(s, now()));
        o.addProperty("totalDays", totalDays(s));
        o.addProperty("status", active ? "ACTIVE" : "EXPIRED");
        o.addProperty("statusLabel", active ? "Active" : "Expired");
        o.addProperty("expireAtLabel", expireLabel(s));
        o.addProperty("expiresAt", iso(s.expiresAt));
        return o;
    }

    private Reply sortedSubscriptions(Request r) {
        Account a = caller(r);
        Subscription active = activeSubscription(a);
        List<Subscription> others = new ArrayList<>(a.subscriptions);
        others.remove(active);
        others.sort(Comparator.comparing((Subscription s) -> s.expiresAt).reversed());
        JsonArray items = new JsonArray();
        for (Subscription s : others) {
            items.add(subscriptionItem(s));
        }
        JsonObject inactive = new JsonObject();
        inactive.add("items", items);
        JsonObject o = new JsonObject();
        o.add("activeSubscription", active == null ? JsonNull.INSTANCE : subscriptionItem(active));
        o.add("inactiveSubscriptions", inactive);
        return ok(o);
    }

    private Reply subscriptionDetail(Request r, String id) {
        Account a = caller(r);
        Subscription s = a.subscriptions.stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> new HttpError(404, "SUBSCRIPTION_NOT_FOUND", "No such subscription"));
        boolean active = s.expiresAt.isAfter(now());
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("planId", str(s.plan, "id"));
        o.addProperty("name", str(s.plan, "name"));
        o.addProperty("expiresAt", PLAIN.format(s.expiresAt));
        o.addProperty("firstPaymentDate", PLAIN.format(s.startsAt));
        o.addProperty("expireAtLabel", expireLabel(s));
        o.addProperty("isActive", active);
        o.addProperty("status", active ? "ACTIVE" : "EXPIRED");
        o.addProperty("statusLabel", active ? "Active" : "Expired");
        o.addProperty("orderType", "PLAY");
        o.addProperty("paymentMethod", "GOOGLE_PLAY");
        o.addProperty("price", String.valueOf(s.plan.get("priceMicros").getAsLong()));
        o.addProperty("subscriptionId", str(s.plan, "playSkuId"));
        o.addProperty("autoRenew", false);
        JsonObject portal = new JsonObject();
        portal.addProperty("link", stripePortalLink);
        o.add("stripePortalDetails", stripePortalLink == null ? JsonNull.INSTANCE : portal);
        JsonArray txs = new JsonArray();
        for (Transaction t : s.transactions) {
            JsonObject tx = new JsonObject();
            tx.addProperty("id", t.id());
            tx.addProperty("createdAt", iso(t.createdAt()));
            tx.addProperty("currency", t.currency());
            tx.addProperty("label", t.label());
            tx.addProperty("priceMicros", String.valueOf(t.priceMicros()));
            tx.addProperty("referenceId", t.referenceId());
            txs.add(tx);
        }
        o.add("transactions", txs);
        return ok(o);
    }

    private JsonObject findPlan(String id) {
        for (JsonElement e : data.getAsJsonObject("plans").getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(str(p, "planDetailsId")) || id.equals(str(p, "id"))) {
                return p;
            }
        }
        return null;
    }

    private Reply plans() {
        return ok(data.getAsJsonObject("plans").deepCopy());
    }

    private Reply createOrder(Request r) {
        Account a = registeredCaller(r);
        String planId = r.requiredStr("planDetailId");
        JsonObject plan = findPlan(planId);
        if (plan == null) {
            throw new HttpError(404, "PLAN_NOT_FOUND", "No plan " + planId);
        }
        // The order id only borrows Google Play's "GPA." prefix. The rest is 16 base64url
        // characters drawn from 12 random bytes, not Play's dash-separated digit groups, so it
        // matches Play's format in its prefix alone.
        Order order = new Order(token("GPA.", 12), a, plan, now());
        orders.put(order.orderId, order);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.orderId);
        o.addProperty("packageName", data.get("packageName").getAsString());
        o.addProperty("productId", str(plan, "playSkuId"));
        o.addProperty("subscriptionId", str(plan, "playBasePlanId"));
        o.add("offerId", JsonNull.INSTANCE);
        return ok(o);
    }

    private Reply acknowledge(Request r, String orderId) {
        if (acknowledgeFailures > 0) {
            acknowledgeFailures--;
            throw new HttpError(503, "SERVICE_UNAVAILABLE", "Try again later");
        }
        Account a = registeredCaller(r);
        Order order = orders.get(orderId);
        if (order == null || order.account != a) {
            throw new HttpError(404, "ORDER_NOT_FOUND", "No such order");
        }
        if (order.acknowledged) {
            throw new HttpError(409, "ORDER_ALREADY_ACKNOWLEDGED", "The order was already acknowledged");
        }
        JsonElement timeout = order.plan.get("orderTimeout");
        if (timeout != null && !now().isBefore(order.createdAt.plusSeconds(timeout.getAsLong()))) {
            throw new HttpError(410, "ORDER_EXPIRED", "The order has expired");
        }
        String purchaseToken = r.requiredStr("purchaseToken");
        // Google Play would confirm the token through its developer API. Here the lookup is only
        // in playPurchases, and the token is then dropped (below), so one recorded token passes
        // one acknowledgement. A product that differs from the plan's playSkuId gives 402 just as
        // an unknown token does.
        String product = playPurchases.get(purchaseToken);
        if (product == null || !product.equals(str(order.plan, "playSkuId"))) {
            throw new HttpError(402, "PURCHASE_NOT_VERIFIED", "Google Play holds no such purchase");
        }
        playPurchases.remove(purchaseToken);
        order.acknowledged = true;
        Instant start = now();
        ZonedDateTime from = start.atZone(ZoneOffset.UTC);
        int count = order.plan.has("durationCount") ? order.plan.get("durationCount").getAsInt() : 1;
        ZonedDateTime to = switch (String.valueOf(str(order.plan, "durationType"))) {
            case "DAY" -> from.plusDays(count);
            case "WEEK" -> from.plusWeeks(count);
            case "YEAR" -> from.plusYears(count);
            default -> from.plusMonths(count);
        };
        Subscription s = new Subscription(order.plan, start, to.toInstant(), purchaseToken);
        long micros = order.plan.get("priceMicros").getAsLong();
        String currency = str(order.plan, "currency");
        Transaction t = new Transaction(UUID.randomUUID().toString(), start, currency, micros,
                str(order.plan, "name") + " subscription", order.orderId);
        s.transactions.add(t);
        a.subscriptions.add(s);
        a.updatedAt = start;
        JsonObject o = new JsonObject();
        o.addProperty("currency", currency);
        o.addProperty("priceMicros", micros);
        o.addProperty("transactionId", t.id());
        o.addProperty("userPlanSubscriptionId", s.id);
        return ok(o);
    }

    // ---------------------------------------------------------------- servers and connections

    private static int qualityRank(String q) {
        return switch (q) {
            case "HIGH" -> 0;
            case "MEDIUM" -> 1;
            default -> 2;
        };
    }

    private JsonObject protocolInfo(String value) {
        for (JsonElement e : data.getAsJsonArray("protocols")) {
            JsonObject p = e.getAsJsonObject();
            if (value.equalsIgnoreCase(str(p, "value")) || value.equalsIgnoreCase(str(p, "name"))) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject protocolDto(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"value", "name", "description", "isPremium", "isComingSoon"}) {
            o.add(f, p.get(f));
        }
        return o;
    }

    private record Server(JsonObject country, JsonObject server) {
        String id() {
            return server.get("id").getAsString();
        }

        boolean premium() {
            return server.get("isPremium").getAsBoolean();
        }

        boolean online() {
            return "ONLINE".equals(server.get("status").getAsString());
        }

        List<String> protocols() {
            List<String> out = new ArrayList<>();
            server.getAsJsonArray("protocols").forEach(e -> out.add(e.getAsString()));
            return out;
        }
    }

    private List<Server> allServers() {
        List<Server> out = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("countries")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("servers")) {
                out.add(new Server(c.getAsJsonObject(), s.getAsJsonObject()));
            }
        }
        return out;
    }

    private Reply servers(Request r) {
        Session session = optionalSession(r);
        boolean premium = session != null && premium(session.account);
        JsonArray top = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement ce : data.getAsJsonArray("countries")) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject dto = new JsonObject();
            dto.add("countryCode", c.get("countryCode"));
            dto.add("countryName", c.get("countryName"));
            dto.add("imageURL", c.get("imageURL"));
            JsonArray servers = new JsonArray();
            for (JsonElement se : c.getAsJsonArray("servers")) {
                Server s = new Server(c, se.getAsJsonObject());
                JsonObject sd = new JsonObject();
                sd.addProperty("id", s.id());
                sd.add("name", s.server.get("name"));
                sd.add("status", s.server.get("status"));
                sd.addProperty("isPremium", s.premium());
                sd.add("quality", s.server.get("quality"));
                sd.addProperty("isSelectable", s.online() && (premium || !s.premium()));
                JsonArray protocols = new JsonArray();
                for (String p : s.protocols()) {
                    protocols.add(protocolDto(protocolInfo(p)));
                }
                sd.add("protocols", protocols);
                servers.add(sd);
            }
            dto.add("servers", servers);
            all.add(dto);
            if (c.has("top") && c.get("top").getAsBoolean()) {
                top.add(dto.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("topServers", top);
        o.add("allServers", all);
        return ok(o);
    }

    private Reply protocols(Request r) {
        String id = r.query.get("id");
        boolean auto = Boolean.parseBoolean(r.query.get("auto")) || id == null || id.isBlank()
                || id.equalsIgnoreCase("AUTO");
        List<String> offered = new ArrayList<>();
        String serverId;
        if (auto) {
            serverId = "AUTO";
            for (Server s : allServers()) {
                if (s.online()) offered.addAll(s.protocols());
            }
        } else {
            Server s = allServers().stream().filter(x -> x.id().equals(id)).findFirst()
                    .orElseThrow(() -> new HttpError(404, "SERVER_NOT_FOUND", "No server " + id));
            serverId = s.id();
            offered.addAll(s.protocols());
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("protocols")) {
            JsonObject p = e.getAsJsonObject();
            boolean comingSoon = p.get("isComingSoon").getAsBoolean();
            if (comingSoon || offered.contains(str(p, "value"))) {
                list.add(protocolDto(p));
            }
        }
        JsonObject o = new JsonObject();
        o.add("protocols", list);
        o.addProperty("serverId", serverId);
        return ok(o);
    }

    private Reply connect(Request r) {
        Account a = caller(r);
        boolean premium = premium(a);
        String clientKey = r.requiredStr("key");
        String wanted = r.str("serverId");
        String protocolWanted = r.str("protocol");
        boolean autoProtocol = protocolWanted == null || protocolWanted.isBlank()
                || protocolWanted.equalsIgnoreCase("AUTO");
        JsonObject protocol = null;
        if (!autoProtocol) {
            protocol = protocolInfo(protocolWanted);
            if (protocol == null || protocol.get("isComingSoon").getAsBoolean()) {
                throw new HttpError(400, "PROTOCOL_NOT_SUPPORTED", "Unknown protocol " + protocolWanted);
            }
            if (protocol.get("isPremium").getAsBoolean() && !premium) {
                throw new HttpError(403, "PREMIUM_REQUIRED", "This protocol needs premium");
            }
        }
        JsonElement autoField = r.body().get("auto");
        boolean autoServer = wanted == null || wanted.isBlank() || wanted.equalsIgnoreCase("AUTO")
                || (autoField != null && autoField.isJsonPrimitive() && autoField.getAsBoolean());

        Server server;
        Server exact = autoServer ? null
                : allServers().stream().filter(s -> s.id().equals(wanted)).findFirst().orElse(null);
        if (exact != null) {
            if (!exact.online()) {
                throw new HttpError(409, "SERVER_UNAVAILABLE", "The server is not online");
            }
            if (exact.premium() && !premium) {
                throw new HttpError(403, "PREMIUM_REQUIRED", "This server needs premium");
            }
            server = exact;
        } else {
            // AUTO, or a country code: the best allowed online server (quality, then fewest open sessions)
            List<Server> candidates = new ArrayList<>();
            boolean countryKnown = autoServer;
            for (Server s : allServers()) {
                if (!autoServer && !s.country.get("countryCode").getAsString().equalsIgnoreCase(wanted)) continue;
                countryKnown = true;
                if (!s.online() || (s.premium() && !premium)) continue;
                if (protocol != null && !s.protocols().contains(str(protocol, "value"))) continue;
                candidates.add(s);
            }
            if (!countryKnown) {
                throw new HttpError(404, "SERVER_NOT_FOUND", "No server or country " + wanted);
            }
            Map<String, Long> load = new HashMap<>();
            for (VpnSession v : vpnSessions.values()) {
                if (v.disconnectedAt == null) load.merge(v.serverId, 1L, Long::sum);
            }
            server = candidates.stream()
                    .min(Comparator.comparingInt((Server s) -> qualityRank(s.server.get("quality").getAsString()))
                            .thenComparingLong(s -> load.getOrDefault(s.id(), 0L)))
                    .orElseThrow(() -> new HttpError(premium ? 409 : 403,
                            premium ? "SERVER_UNAVAILABLE" : "PREMIUM_REQUIRED",
                            "No server available to this account"));
        }
        if (protocol == null) {
            for (String p : server.protocols()) {
                JsonObject info = protocolInfo(p);
                if (premium || !info.get("isPremium").getAsBoolean()) {
                    protocol = info;
                    break;
                }
            }
            if (protocol == null) {
                throw new HttpError(403, "PREMIUM_REQUIRED", "Every protocol of this server needs premium");
            }
        } else if (!server.protocols().contains(str(protocol, "value"))) {
            throw new HttpError(400, "PROTOCOL_NOT_SUPPORTED", "The server does not offer " + str(protocol, "value"));
        }

        String xray = str(protocol, "xray");
        String secret = xray.equals("trojan") ? token("", 18) : UUID.randomUUID().toString();
        String host = server.server.get("host").getAsString();
        String remarks = server.country.get("countryName").getAsString() + " - " + server.server.get("name").getAsString();
        String config = VpnConfigs.xrayConfig(remarks, xray, host, protocol.get("port").getAsInt(), secret);

        VpnSession v = new VpnSession(a, server.id(), str(protocol, "value"), now());
        vpnSessions.put(v.id, v);
        vpnEvents.add("connect " + v.id + " " + v.serverId + " " + v.protocol);

        JsonObject connection = data.getAsJsonObject("connection");
        JsonObject plain = new JsonObject();
        plain.addProperty("config", config);
        plain.addProperty("sessionId", v.id);
        plain.add("serverName", server.server.get("name"));
        plain.add("serverCountryCode", server.country.get("countryCode"));
        plain.add("quality", server.server.get("quality"));
        plain.addProperty("serverId", server.id());
        plain.add("KillSwitchFirstCheckMs", connection.get("killSwitchFirstCheckMs"));
        if (premium) {
            JsonObject ads = new JsonObject();
            ads.addProperty("shouldWatch", false);
            ads.add("duration", JsonNull.INSTANCE);
            ads.add("warnings", JsonNull.INSTANCE);
            plain.add("advertisementInfo", ads);
        } else {
            plain.add("advertisementInfo", connection.getAsJsonObject("freeAdvertisement").deepCopy());
        }
        return ok(sealed(clientKey, plain));
    }

    private VpnSession ownVpnSession(Account a, String sessionId) {
        VpnSession v = sessionId == null ? null : vpnSessions.get(sessionId);
        if (v == null || v.account != a) {
            throw new HttpError(404, "SESSION_NOT_FOUND", "No such connection session");
        }
        return v;
    }

    private Reply disconnect(Request r) {
        Account a = caller(r);
        String sessionId = r.str("sessionId");
        List<VpnSession> closing = new ArrayList<>();
        if (sessionId == null || sessionId.isBlank()) {
            for (VpnSession v : vpnSessions.values()) {
                if (v.account == a && v.disconnectedAt == null) closing.add(v);
            }
        } else {
            VpnSession v = ownVpnSession(a, sessionId);
            if (v.disconnectedAt != null) {
                throw new HttpError(409, "SESSION_CLOSED", "The session is already disconnected");
            }
            closing.add(v);
        }
        for (VpnSession v : closing) {
            v.disconnectedAt = now();
            vpnEvents.add("disconnect " + v.id);
        }
        return done();
    }

    private Reply status(Request r) {
        Account a = caller(r);
        VpnSession v = ownVpnSession(a, r.requiredStr("sessionId"));
        if (v.disconnectedAt != null) {
            throw new HttpError(409, "SESSION_CLOSED", "The session is disconnected");
        }
        JsonElement ping = r.body().get("ping");
        if (ping == null || !ping.isJsonPrimitive() || !ping.getAsJsonPrimitive().isNumber()) {
            throw new HttpError(400, "MISSING_FIELD", "ping is required");
        }
        v.pings.add(ping.getAsInt());
        vpnEvents.add("status " + v.id + " " + ping.getAsInt());
        return done();
    }

    // ---------------------------------------------------------------- app content

    private Reply appConfigurations(Request r) {
        String channel = r.header("X-Release-Channel");
        if (channel == null || channel.isBlank()) {
            throw new HttpError(400, "MISSING_HEADER", "X-Release-Channel is required");
        }
        JsonObject configs = data.getAsJsonObject("appConfigurations");
        JsonObject config = configs.getAsJsonObject(channel.trim().toUpperCase(Locale.ROOT));
        if (config == null) {
            throw new HttpError(400, "UNKNOWN_RELEASE_CHANNEL", "No configuration for channel " + channel);
        }
        JsonObject reply = config.deepCopy();
        JsonElement update = reply.remove("update");
        if (updateStatus != null && update != null) {
            update.getAsJsonObject().addProperty("status", updateStatus);
            reply.add("update", update);
        }
        JsonObject ping = reply.getAsJsonObject("pingInfo");
        if (ping != null && str(ping, "url") != null && str(ping, "url").startsWith("/")) {
            ping.addProperty("url", baseUrl() + str(ping, "url").substring(1));
        }
        return ok(reply);
    }

    private Reply paywall(Request r) {
        JsonObject paywalls = data.getAsJsonObject("paywalls");
        String type = r.query.get("type");
        JsonObject p = type == null ? null : paywalls.getAsJsonObject(type.toUpperCase(Locale.ROOT));
        return ok((p == null ? paywalls.getAsJsonObject("default") : p).deepCopy());
    }

    private JsonObject findSurvey(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("surveys")) {
            JsonObject s = e.getAsJsonObject();
            if (value.equalsIgnoreCase(str(s, field)) && s.get("active").getAsBoolean()) {
                return s;
            }
        }
        return null;
    }

    private Reply survey(Request r) {
        String type = r.query.get("type");
        if (type == null || type.isBlank()) {
            throw new HttpError(400, "MISSING_QUERY", "type is required");
        }
        JsonObject s = findSurvey("type", type);
        if (s == null) {
            throw new HttpError(404, "SURVEY_NOT_FOUND", "No survey of type " + type);
        }
        return ok(s.deepCopy());
    }

    private Reply surveyAnswer(Request r) {
        Session session = optionalSession(r);
        String surveyId = r.requiredStr("surveyId");
        JsonObject survey = findSurvey("id", surveyId);
        if (survey == null) {
            throw new HttpError(404, "SURVEY_NOT_FOUND", "No survey " + surveyId);
        }
        JsonElement answersEl = r.body().get("answers");
        if (answersEl == null || !answersEl.isJsonArray()) {
            throw new HttpError(400, "MISSING_FIELD", "answers is required");
        }
        Map<String, JsonObject> questions = new HashMap<>();
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            questions.put(str(q.getAsJsonObject(), "id"), q.getAsJsonObject());
        }
        List<String> answered = new ArrayList<>();
        for (JsonElement ae : answersEl.getAsJsonArray()) {
            JsonObject ans = ae.getAsJsonObject();
            String qid = str(ans, "questionId");
            JsonObject q = qid == null ? null : questions.get(qid);
            if (q == null) {
                throw new HttpError(400, "UNKNOWN_QUESTION", "No question " + qid + " in survey " + surveyId);
            }
            String itemId = str(ans, "itemId");
            String text = str(ans, "answerText");
            if (itemId != null) {
                boolean found = false;
                JsonElement items = q.get("items");
                if (items != null && items.isJsonArray()) {
                    for (JsonElement it : items.getAsJsonArray()) {
                        found |= itemId.equals(str(it.getAsJsonObject(), "id"));
                    }
                }
                if (!found) {
                    throw new HttpError(400, "UNKNOWN_ITEM", "No item " + itemId + " in question " + qid);
                }
            } else if (text == null || text.isBlank()) {
                throw new HttpError(400, "EMPTY_ANSWER", "The answer to " + qid + " is empty");
            }
            answered.add(qid);
        }
        for (JsonObject q : questions.values()) {
            if (!q.get("optional").getAsBoolean() && !answered.contains(str(q, "id"))) {
                throw new HttpError(400, "MISSING_ANSWER", "Question " + str(q, "id") + " needs an answer");
            }
        }
        JsonObject stored = r.body().deepCopy();
        stored.addProperty("accountId", session == null ? null : session.account.id);
        surveyAnswers.add(stored);
        return done();
    }

    // ---------------------------------------------------------------- TV pairing

    private static String normalizeUserCode(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : value.trim().toUpperCase(Locale.ROOT).toCharArray()) {
            if (Character.isLetterOrDigit(c)) sb.append(c);
        }
        String code = sb.toString();
        return code.length() == 8 ? code.substring(0, 4) + "-" + code.substring(4) : code;
    }

    private DeviceGrant newDeviceGrant(String deviceName) {
        if (deviceName == null || deviceName.isBlank()) {
            throw new HttpError(400, "MISSING_HEADER", "X-Device-Name is required");
        }
        JsonObject mail = mailSetting();
        String userCode;
        do {
            String c = randomCode(8);
            userCode = c.substring(0, 4) + "-" + c.substring(4);
        } while (grantsByUserCode.containsKey(userCode));
        DeviceGrant g = new DeviceGrant(token("dc_", 32), userCode, deviceName.trim(),
                now().plusSeconds(mail.get("deviceCodeLifetimeSeconds").getAsInt()));
        grantsByUserCode.put(g.userCode, g);
        grantsByDeviceCode.put(g.deviceCode, g);
        mailOut.println("[tv] " + g.deviceName + " shows pairing code " + g.userCode);
        mailOut.flush();
        return g;
    }

    private String currentStatus(DeviceGrant g) {
        if (g.status.equals("WAITING") && !now().isBefore(g.expires)) {
            g.status = "EXPIRED";
        }
        return g.status;
    }

    private Reply deviceCode(Request r) {
        DeviceGrant g = newDeviceGrant(r.header("X-Device-Name"));
        JsonObject mail = mailSetting();
        JsonObject o = new JsonObject();
        o.addProperty("deviceCode", g.deviceCode);
        o.addProperty("userCode", g.userCode);
        o.addProperty("verificationUriComplete", mail.get("pairingUri").getAsString() + g.userCode);
        o.addProperty("expireTimeInSecond", mail.get("deviceCodeLifetimeSeconds").getAsInt());
        o.addProperty("pollIntervalInSecond", mail.get("deviceCodePollSeconds").getAsInt());
        return ok(o);
    }

    private DeviceGrant waitingGrant(Request r) {
        DeviceGrant g = grantsByUserCode.get(normalizeUserCode(r.requiredStr("userCode")));
        if (g == null) {
            throw new HttpError(404, "DEVICE_CODE_NOT_FOUND", "No such pairing code");
        }
        String status = currentStatus(g);
        if (status.equals("EXPIRED")) {
            throw new HttpError(410, "DEVICE_CODE_EXPIRED", "The pairing code has expired");
        }
        if (!status.equals("WAITING")) {
            throw new HttpError(409, "DEVICE_CODE_USED", "The pairing code was already decided");
        }
        return g;
    }

    private Reply deviceCodeStatus(Request r) {
        registeredCaller(r);
        DeviceGrant g = waitingGrant(r);
        JsonObject o = new JsonObject();
        o.addProperty("deviceName", g.deviceName);
        o.addProperty("expireTimeInSecond", Math.max(0, Duration.between(now(), g.expires).getSeconds()));
        return ok(o);
    }

    private Reply deviceCodeDecision(Request r) {
        Account a = registeredCaller(r);
        DeviceGrant g = waitingGrant(r);
        JsonElement accepted = r.body().get("accepted");
        if (accepted == null || !accepted.isJsonPrimitive() || !accepted.getAsJsonPrimitive().isBoolean()) {
            throw new HttpError(400, "MISSING_FIELD", "accepted is required");
        }
        if (accepted.getAsBoolean()) {
            g.status = "APPROVED";
            g.account = a;
        } else {
            g.status = "REJECTED";
        }
        return done();
    }

    private Reply deviceCodeVerification(Request r) {
        DeviceGrant g = grantsByDeviceCode.get(r.requiredStr("deviceCode"));
        if (g == null) {
            throw new HttpError(404, "DEVICE_CODE_NOT_FOUND", "No such device code");
        }
        String status = currentStatus(g);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (status.equals("APPROVED")) {
            // the tokens go out once; the code is used up with them
            grantsByDeviceCode.remove(g.deviceCode);
            grantsByUserCode.remove(g.userCode);
            if (!accountsByEmail.containsValue(g.account)) {
                throw new HttpError(410, "ACCOUNT_DELETED", "The approving account no longer exists");
            }
            Session s = newSession(g.account);
            o.addProperty("accessToken", s.accessToken);
            o.addProperty("refreshToken", s.refreshToken);
            o.addProperty("state", "REGISTERED");
        } else if (!status.equals("WAITING")) {
            grantsByDeviceCode.remove(g.deviceCode);
            grantsByUserCode.remove(g.userCode);
        }
        return ok(o);
    }

    // ---------------------------------------------------------------- device records

    private Reply pushToken(Request r) {
        Session s = optionalSession(r);
        // The app sends its clientId setting, which nothing in it writes, so an empty one is common: the token then
        // belongs to the signed-in account, or to the device (X-Guest-Id).
        String owner = r.str("clientId");
        if (owner == null || owner.isBlank()) owner = s != null ? s.account.id : r.header("X-Guest-Id");
        if (owner == null || owner.isBlank()) {
            throw new HttpError(401, "UNAUTHORIZED", "Sign-in, clientId or X-Guest-Id required");
        }
        pushTokens.put(owner, r.requiredStr("token"));
        return done();
    }

    private Reply singular(Request r) {
        Session s = optionalSession(r);
        String owner = s != null ? s.account.id : r.header("X-Device-Id");
        if (owner == null || owner.isBlank()) {
            owner = caller(r).id;
        }
        singularIds.put(owner, r.requiredStr("sdid"));
        return done();
    }

    private Reply failedDomains(Request r) {
        optionalSession(r);
        JsonElement domains = r.body().get("domains");
        if (domains == null || !domains.isJsonArray()) {
            throw new HttpError(400, "MISSING_FIELD", "domains is required");
        }
        for (JsonElement d : domains.getAsJsonArray()) {
            if (d.isJsonPrimitive()) failedDomains.add(d.getAsString());
        }
        return done();
    }
}
