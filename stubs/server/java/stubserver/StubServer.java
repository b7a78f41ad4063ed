// Stand-in for the operator's server (main API, MeuBeat music, MovTv media): a small working server
// on this machine over the data files in stubs/server/data, speaking the protocol of ApiService.kt.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class StubServer {

    /** Answers a call: returns the JSON answer, or throws {@link ApiError}. */
    public interface Handler {
        JsonElement handle(Call call);
    }

    /** The eMola wallet, a billing service: the stand-in refuses every payment. */
    public interface Wallet {
        boolean pay(String phone, long amount, String pin);
    }

    /** Ends a call with an answer code other than 0. */
    public static final class ApiError extends RuntimeException {
        final int code;
        final int httpStatus;

        public ApiError(int code, String description) {
            this(code, description, 200);
        }

        public ApiError(int code, String description, int httpStatus) {
            super(description);
            this.code = code;
            this.httpStatus = httpStatus;
        }
    }

    public static final int FAILURE = 1;
    public static final int INVALID_TOKEN = 401;
    public static final int SUBSCRIPTION_REQUIRED = 402;
    public static final int CAPTCHA_REQUIRED = 403;

    final JsonObject data = new JsonObject();
    final Map<String, List<String>> inbox = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final List<String> log = new ArrayList<>();
    final Random random = new Random();
    Wallet wallet = (phone, amount, pin) -> false;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    /** Loads every data file of the folder (stubs/server/data), each under its own name. */
    public StubServer(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no data in " + dataDir);
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            data.add(f.getName().replace(".json", ""), new JsonParser().parse(text));
        }
        AccountApi.register(this);
        HomeApi.register(this);
        SelfcareApi.register(this);
        FbbApi.register(this);
        GamesApi.register(this);
        MediaApi.register(this);
    }

    /** Registers the answer to POST /{service}/{method}; service is api, meubeat or movtv. */
    public void on(String service, String method, Handler handler) {
        handlers.put(service + "/" + method, handler);
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL for app.api.baseUrl. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The tests' hook for the wallet; nothing in the server or its data sets it. */
    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public JsonObject data() {
        return data;
    }

    /** The SMS inbox of a phone: what the server "sent" it, oldest first. */
    public synchronized List<String> inbox(String phone) {
        return new ArrayList<>(inbox.getOrDefault(normalize(phone), new ArrayList<>()));
    }

    /** The last OTP sent to a phone, or null. */
    public synchronized String lastOtp(String phone) {
        return otps.get(normalize(phone));
    }

    /** The calls received, as "service/method", in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(log);
    }

    synchronized void sendSms(String phone, String text) {
        inbox.computeIfAbsent(normalize(phone), k -> new ArrayList<>()).add(text);
    }

    /** Makes a new six-digit OTP for a phone and sends it by SMS. */
    synchronized String newOtp(String phone, String purpose) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(normalize(phone) + "/" + purpose, otp);
        otps.put(normalize(phone), otp);
        sendSms(phone, "Your code for " + purpose + " is " + otp);
        return otp;
    }

    /** Checks and uses up the OTP of a phone for a purpose. */
    synchronized void checkOtp(String phone, String purpose, String otp) {
        String key = normalize(phone) + "/" + purpose;
        if (otp == null || otp.isEmpty() || !otp.equals(otps.get(key))) {
            throw new ApiError(FAILURE, "The OTP code is not correct");
        }
        otps.remove(key);
    }

    /** A phone number as the server keeps it: nine digits, no 0, 258 or +258 in front. */
    public static String normalize(String phone) {
        if (phone == null) return "";
        String p = phone.trim().replace(" ", "").replace("-", "");
        if (p.startsWith("+258")) p = p.substring(4);
        else if (p.startsWith("258") && p.length() == 12) p = p.substring(3);
        else if (p.startsWith("0") && p.length() == 10) p = p.substring(1);
        return p;
    }

    /** The subscriber with this phone number, or null. */
    JsonObject subscriber(String phone) {
        String p = normalize(phone);
        for (JsonElement e : data.getAsJsonObject("accounts").getAsJsonArray("subscribers")) {
            if (p.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("description", "Success");
        return o;
    }

    static JsonObject ok(String description) {
        JsonObject o = ok();
        o.addProperty("description", description);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Call call = new Call(this, path, ex);
        int status = 200;
        JsonElement answer;
        synchronized (this) {
            log.add(path);
            Handler h = handlers.get(path);
            try {
                if (h == null) throw new ApiError(404, "No such method: " + path, 404);
                answer = h.handle(call);
            } catch (ApiError e) {
                JsonObject o = new JsonObject();
                o.addProperty("code", e.code);
                o.addProperty("description", e.getMessage());
                o.addProperty("message", e.getMessage());
                answer = o;
                status = e.httpStatus;
            }
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One call: its parameters (form fields or a JSON body) and the Authorization header. */
    public static final class Call {
        final StubServer server;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final String authorization;

        Call(StubServer server, String path, HttpExchange ex) throws IOException {
            this.server = server;
            this.path = path;
            this.authorization = ex.getRequestHeaders().getFirst("Authorization");
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
                JsonObject o = new JsonParser().parse(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                String query = ex.getRequestURI().getRawQuery();
                for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
                    if (part.isEmpty()) continue;
                    int i = part.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), "UTF-8");
                    String v = i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), "UTF-8");
                    params.put(k, v);
                }
            }
        }

        /** A parameter, or null. */
        public String get(String name) {
            return params.get(name);
        }

        /** A parameter that must be there and not empty. */
        public String require(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(FAILURE, "Missing " + name);
            return v;
        }

        public long getLong(String name, long def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(FAILURE, "Bad number: " + name);
            }
        }

        /** The signed-in subscriber of phoneNumber and token (or the Bearer header): else 401. */
        public JsonObject subscriber() {
            String token = get("token");
            if ((token == null || token.isEmpty()) && authorization != null) {
                token = authorization.replaceFirst("^Bearer ", "");
            }
            String phone = get("phoneNumber");
            for (JsonElement e : server.data.getAsJsonObject("accounts").getAsJsonArray("subscribers")) {
                JsonObject s = e.getAsJsonObject();
                String t = s.has("token") && !s.get("token").isJsonNull() ? s.get("token").getAsString() : null;
                if (t != null && t.equals(token)
                        && (phone == null || normalize(phone).equals(s.get("phone").getAsString()))) {
                    return s;
                }
            }
            int status = path.startsWith("meubeat/") ? 401 : 200;
            throw new ApiError(INVALID_TOKEN, "Your session has expired, please log in again", status);
        }
    }

    /** Starts the server on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("stub server at " + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    static JsonArray array(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }
}
