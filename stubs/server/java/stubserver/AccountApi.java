// Server stand-in, account area: config, device, login and passwords, balances, My account, notifications, complaints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import static stubserver.StubServer.CAPTCHA_REQUIRED;
import static stubserver.StubServer.FAILURE;
import static stubserver.StubServer.INVALID_TOKEN;

/** The server stand-in's answers for the account area (see StubServer). */
final class AccountApi {
    private AccountApi() {
    }

    /** Failed logins of a number after which a captcha is asked for. */
    private static final int CAPTCHA_AFTER = 3;
    /** The longest usage range served, in days. */
    private static final int MAX_RANGE_DAYS = 31;
    private static final DateTimeFormatter REQUEST_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter SHOWN_DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    static void register(StubServer s) {
        s.on("api", "getConfig", c -> config(s, c));
        s.on("api", "regDevice", c -> regDevice(s, c));
        s.on("api", "getQueryBalance", c -> balance(c.subscriber()));
        s.on("api", "updateSurveyClick", c -> {
            JsonObject sub = c.subscriber();
            sub.addProperty("surveyClicks", num(sub, "surveyClicks") + 1);
            return StubServer.ok();
        });

        s.on("api", "getUnreadNotificationCount", c -> {
            int count = 0;
            for (JsonElement e : StubServer.array(c.subscriber(), "notifications")) {
                if (!bool(e.getAsJsonObject(), "read")) count++;
            }
            JsonObject o = StubServer.ok();
            o.addProperty("count", count);
            return o;
        });
        s.on("api", "getListNotification", c -> notifications(c));
        s.on("api", "markReadNotification", c -> {
            JsonObject n = find(StubServer.array(c.subscriber(), "notifications"), "id", c.require("id"));
            if (n == null) throw new ApiError(FAILURE, "No such notification");
            n.addProperty("read", true);
            return StubServer.ok();
        });

        s.on("api", "requestOtp", c -> requestOtp(s, c));
        s.on("api", "requestCaptcha", c -> captcha(s));
        s.on("api", "loginPassword", c -> {
            JsonObject sub = registered(s, c.require("phoneNumber"));
            String password = c.require("password");
            return login(s, sub, c.get("captcha"), password.equals(str(sub, "password")),
                    "The phone number or the password is not correct");
        });
        s.on("api", "loginOtp", c -> {
            String phone = phone(c.require("phoneNumber"));
            JsonObject sub = s.subscriber(phone);
            if (sub == null) throw new ApiError(FAILURE, "This number is not a subscriber of the network");
            String otp = c.require("otp");
            return login(s, sub, c.get("captcha"), otpMatches(s, phone, "2", otp), "The OTP code is not correct");
        });
        s.on("api", "loginFaceId", c -> {
            JsonObject sub = registered(s, c.require("phoneNumber"));
            String token = c.require("token");
            if (!token.equals(str(sub, "token"))) {
                throw new ApiError(INVALID_TOKEN, "Your session has expired, please log in with OTP or password");
            }
            return signIn(s, sub);
        });
        s.on("api", "signUp", c -> signUp(s, c));
        s.on("api", "resetPassword", c -> {
            JsonObject sub = registered(s, c.require("phoneNumber"));
            s.checkOtp(str(sub, "phone"), "4", c.require("otp"));
            String password = digits(s, 6);
            sub.addProperty("password", password);
            s.sendSms(str(sub, "phone"), "Your new password is " + password);
            return StubServer.ok("Your new password was sent to you by SMS");
        });
        s.on("api", "changePassword", c -> {
            JsonObject sub = c.subscriber();
            String old = c.require("oldPassword");
            String password = c.require("newPassword");
            if (!old.equals(str(sub, "password"))) throw new ApiError(FAILURE, "The current password is not correct");
            checkNewPassword(password);
            if (password.equals(old)) throw new ApiError(FAILURE, "The new password must differ from the current one");
            sub.addProperty("password", password);
            return StubServer.ok("Your password was changed");
        });
        s.on("api", "loginMeuBeat", c -> {
            JsonObject o = StubServer.ok();
            o.addProperty("accessToken", str(c.subscriber(), "token"));
            return o;
        });

        s.on("api", "getAccountInfo", c -> accountInfo(s, c));
        s.on("api", "getAccountHistory", c -> history(c));
        s.on("api", "getDataUnlimitedServices", c -> {
            c.subscriber();
            long page = c.getLong("page", 0);
            long limit = c.getLong("limit", 10);
            if (page < 0 || limit <= 0) throw new ApiError(FAILURE, "Bad page");
            JsonArray all = StubServer.array(accounts(s), "dataUnlimitedServices");
            JsonArray items = new JsonArray();
            for (long i = page * limit; i < all.size() && i < (page + 1) * limit; i++) items.add(all.get((int) i));
            JsonObject o = StubServer.ok();
            o.add("items", items);
            return o;
        });
        s.on("api", "requestGetPostPaid", c -> postPaid(c.subscriber()));
        s.on("api", "requestActivePrepaidProduct", c -> {
            JsonObject product = prepaidProduct(c);
            int remain = num(product, "valueRemain");
            if (remain <= 0) {
                throw new ApiError(FAILURE, "No prepaid cycles are left for " + str(product, "productName"));
            }
            product.addProperty("valueRemain", remain - 1);
            JsonObject row = new JsonObject();
            row.addProperty("description", "Activated " + str(product, "productName"));
            row.addProperty("time", LocalDateTime.now().format(SHOWN_TIME));
            row.addProperty("valueRemain", String.valueOf(remain - 1));
            StubServer.array(product, "history").add(row);
            JsonObject o = StubServer.ok(str(product, "productName") + " was activated");
            o.addProperty("remainValue", String.valueOf(remain - 1));
            return o;
        });
        s.on("api", "requestGetActivePrepaidProductHistory", c -> {
            JsonArray rows = StubServer.array(prepaidProduct(c), "history");
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
            JsonObject o = StubServer.ok();
            o.add("prepaidHistory", newestFirst);
            return o;
        });

        s.on("api", "getComplainProblem", c -> {
            c.subscriber();
            JsonObject o = StubServer.ok();
            o.add("listProblem", StubServer.array(accounts(s), "complainProblems").deepCopy());
            return o;
        });
        s.on("api", "makeRequestComplain", c -> complain(s, c));
    }

    // Configuration and device

    private static JsonElement config(StubServer s, Call c) {
        JsonObject config = s.data().getAsJsonObject("config");
        boolean portuguese = c.get("locale") != null && c.get("locale").toLowerCase(Locale.ROOT).startsWith("pt");
        JsonArray funcs = new JsonArray();
        for (JsonElement e : StubServer.array(config, "listFunc")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            if (portuguese && !str(f, "funcNamePt").isEmpty()) f.addProperty("funcName", str(f, "funcNamePt"));
            f.remove("funcNamePt");
            funcs.add(f);
        }
        JsonObject o = StubServer.ok();
        o.add("listConfig", StubServer.array(config, "listConfig").deepCopy());
        o.add("listBanner", new JsonArray());
        o.add("listFunc", funcs);
        return o;
    }

    private static JsonElement regDevice(StubServer s, Call c) {
        String usid = c.require("usid");
        JsonArray devices = StubServer.array(accounts(s), "devices");
        JsonObject device = find(devices, "usid", usid);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("usid", usid);
            devices.add(device);
        }
        for (String name : new String[]{"regId", "clientType", "revision", "langCode", "osVersion"}) {
            device.addProperty(name, c.get(name));
        }
        String phone = null;
        if (c.get("token") != null) {
            try {
                phone = str(c.subscriber(), "phone");
            } catch (ApiError e) {
                // a stale session registers the device without a subscriber
            }
        }
        device.addProperty("phone", phone);
        return StubServer.ok("Device registered");
    }

    // Sign-up, login and passwords

    private static JsonElement requestOtp(StubServer s, Call c) {
        String phone = phone(c.require("phoneNumber"));
        long type = c.getLong("type", 0);
        JsonObject sub = s.subscriber(phone);
        if (type == 1 && sub != null && !str(sub, "password").isEmpty()) {
            throw new ApiError(FAILURE, "This number already has an account, please log in");
        }
        if (type == 2 && sub == null) throw new ApiError(FAILURE, "This number is not a subscriber of the network");
        if (type == 4 && (sub == null || str(sub, "password").isEmpty())) {
            throw new ApiError(FAILURE, "This number has no account, please sign up");
        }
        s.newOtp(phone, String.valueOf(type));
        return StubServer.ok("The OTP code was sent to " + phone + " by SMS");
    }

    private static JsonElement signUp(StubServer s, Call c) {
        String phone = phone(c.require("phoneNumber"));
        JsonObject sub = s.subscriber(phone);
        if (sub != null && !str(sub, "password").isEmpty()) {
            throw new ApiError(FAILURE, "This number already has an account, please log in");
        }
        String password = c.require("password");
        checkNewPassword(password);
        s.checkOtp(phone, "1", c.require("otp"));
        if (sub == null) {
            sub = newLine(s, phone);
            accounts(s).getAsJsonArray("subscribers").add(sub);
        }
        sub.addProperty("password", password);
        return signIn(s, sub);
    }

    /** A line new to the network: no balance yet, its own SIM codes. */
    private static JsonObject newLine(StubServer s, String phone) {
        JsonObject sub = new JsonObject();
        sub.addProperty("phone", phone);
        sub.addProperty("customerName", "");
        sub.addProperty("avatar", "");
        sub.addProperty("productCode", "PRE_BASIC");
        for (String name : new String[]{"main", "promo", "data", "sms", "voice"}) sub.addProperty(name, 0);
        for (String name : new String[]{"roamingState", "volteState"}) sub.addProperty(name, "OFF");
        sub.addProperty("volteWhiteList", "0");
        sub.addProperty("pin1", digits(s, 4));
        sub.addProperty("puk1", digits(s, 8));
        sub.addProperty("pin2", digits(s, 4));
        sub.addProperty("puk2", digits(s, 8));
        sub.addProperty("activeDate", LocalDate.now().format(SHOWN_DAY));
        return sub;
    }

    /** A password or OTP login: asks for a captcha after repeated failures, else signs in. */
    private static JsonElement login(StubServer s, JsonObject sub, String captcha, boolean ok, String failure) {
        int failed = num(sub, "failedLogins");
        if (failed >= CAPTCHA_AFTER) {
            if (captcha == null || captcha.trim().isEmpty()) {
                throw new ApiError(CAPTCHA_REQUIRED, "Please enter the code shown in the picture");
            }
            if (!useCaptcha(s, captcha.trim())) {
                throw new ApiError(CAPTCHA_REQUIRED, "The code of the picture is not correct");
            }
        }
        if (!ok) {
            sub.addProperty("failedLogins", failed + 1);
            throw new ApiError(failed + 1 >= CAPTCHA_AFTER ? CAPTCHA_REQUIRED : FAILURE, failure);
        }
        sub.addProperty("failedLogins", 0);
        return signIn(s, sub);
    }

    /** Gives the subscriber a fresh session token and answers its account (LoginResponse). */
    private static JsonObject signIn(StubServer s, JsonObject sub) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Character.forDigit(s.random.nextInt(16), 16));
        sub.addProperty("token", token.toString());
        JsonObject o = balance(sub);
        o.addProperty("description", ("Welcome " + str(sub, "customerName")).trim());
        return o;
    }

    private static boolean otpMatches(StubServer s, String phone, String purpose, String otp) {
        try {
            s.checkOtp(phone, purpose, otp);
            return true;
        } catch (ApiError e) {
            return false;
        }
    }

    private static void checkNewPassword(String password) {
        if (password.length() < 6) throw new ApiError(FAILURE, "The password must have at least 6 characters");
    }

    /** The subscriber of a number that has an app account (a password). */
    private static JsonObject registered(StubServer s, String phone) {
        JsonObject sub = s.subscriber(phone(phone));
        if (sub == null || str(sub, "password").isEmpty()) {
            throw new ApiError(FAILURE, "This number has no account, please sign up");
        }
        return sub;
    }

    // Captcha: a picture of a random code, drawn as seven-segment digits into a grey PNG

    private static final int[] SEGMENTS = {63, 6, 91, 79, 102, 109, 125, 7, 127, 111};

    private static JsonElement captcha(StubServer s) {
        String code = digits(s, 5);
        JsonArray codes = StubServer.array(accounts(s), "captchas");
        codes.add(code);
        while (codes.size() > 20) codes.remove(0);
        JsonObject o = StubServer.ok();
        o.addProperty("imgCaptcha", Base64.getEncoder().encodeToString(png(s, code)));
        return o;
    }

    /** Uses up an issued captcha code. */
    private static boolean useCaptcha(StubServer s, String code) {
        JsonArray codes = StubServer.array(accounts(s), "captchas");
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i).getAsString().equals(code)) {
                codes.remove(i);
                return true;
            }
        }
        return false;
    }

    private static byte[] png(StubServer s, String code) {
        int w = 16 + code.length() * 20, h = 40;
        byte[][] pixels = new byte[h][w];
        for (byte[] row : pixels) java.util.Arrays.fill(row, (byte) 235);
        for (int i = 0; i < w * h / 12; i++) {
            pixels[s.random.nextInt(h)][s.random.nextInt(w)] = (byte) (140 + s.random.nextInt(80));
        }
        for (int i = 0; i < code.length(); i++) {
            int x = 10 + i * 20 + s.random.nextInt(3), y = 6 + s.random.nextInt(5), dw = 14, dh = 26, t = 3;
            int seg = SEGMENTS[code.charAt(i) - '0'];
            int[][] rects = {{x, y, dw, t}, {x + dw - t, y, t, dh / 2}, {x + dw - t, y + dh / 2, t, dh / 2},
                    {x, y + dh - t, dw, t}, {x, y + dh / 2, t, dh / 2}, {x, y, t, dh / 2}, {x, y + dh / 2 - 1, dw, t}};
            for (int k = 0; k < 7; k++) {
                if ((seg & (1 << k)) == 0) continue;
                for (int yy = rects[k][1]; yy < rects[k][1] + rects[k][3] && yy < h; yy++) {
                    for (int xx = rects[k][0]; xx < rects[k][0] + rects[k][2] && xx < w; xx++) pixels[yy][xx] = 30;
                }
            }
        }
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (byte[] row : pixels) {
                    z.write(0);
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h,
                    8, 0, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new ApiError(FAILURE, "Cannot draw the captcha");
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }

    // Balance and My account

    /** The account as LoginResponse reads it, with the survey fields SurveyResponse reads. */
    private static JsonObject balance(JsonObject sub) {
        JsonObject o = StubServer.ok();
        String phone = str(sub, "phone");
        o.addProperty("phoneNumber", phone);
        o.addProperty("msisdn", phone);
        o.addProperty("phoneNumberLogin", phone);
        for (String name : new String[]{"token", "customerName", "avatar", "productCode", "roamingState",
                "volteState", "volteWhiteList", "androidGuideline"}) {
            o.addProperty(name, str(sub, name));
        }
        o.addProperty("main", money(sub, "main"));
        o.addProperty("promo", money(sub, "promo"));
        o.addProperty("data", String.valueOf(num(sub, "data")));
        o.addProperty("sms", String.valueOf(num(sub, "sms")));
        o.addProperty("voice", String.valueOf(num(sub, "voice")));
        // The survey fields are always sent, empty when there is no survey
        JsonObject survey = sub.has("survey") && sub.get("survey").isJsonObject() ? sub.getAsJsonObject("survey") : new JsonObject();
        o.addProperty("surveyEmbed", str(survey, "surveyEmbed"));
        o.addProperty("surveyType", str(survey, "surveyType"));
        o.addProperty("provinceName", str(sub, "province"));
        o.addProperty("districtName", str(sub, "district"));
        o.addProperty("precinctName", str(sub, "precinct"));
        return o;
    }

    private static JsonElement accountInfo(StubServer s, Call c) {
        JsonObject sub = c.subscriber();
        c.require("actionType");
        boolean postpaid = sub.has("postpaid") && sub.get("postpaid").isJsonObject();
        JsonArray rows = new JsonArray();
        label(rows, 0, "Subscriber information");
        label(rows, 1, "Phone number: <b>" + str(sub, "phone") + "</b>");
        label(rows, 1, "Name: <b>" + str(sub, "customerName") + "</b>");
        label(rows, 1, "Package: <b>" + str(sub, "productCode") + "</b>");
        label(rows, 1, "Subscriber type: <b>" + (postpaid ? "Postpaid" : "Prepaid") + "</b>");
        label(rows, 1, "Active since: <b>" + str(sub, "activeDate") + "</b>");
        label(rows, 0, "Balances");
        label(rows, 1, "Main balance: <b>" + money(sub, "main") + "</b>");
        label(rows, 1, "Promo balance: <b>" + money(sub, "promo") + "</b>");
        label(rows, 1, "Data: <b>" + num(sub, "data") + " MB</b>");
        label(rows, 1, "SMS: <b>" + num(sub, "sms") + "</b>");
        label(rows, 1, "Voice: <b>" + num(sub, "voice") + " min</b>");
        label(rows, 0, "Services");
        label(rows, 1, "Roaming: <b>" + ("ON".equals(str(sub, "roamingState")) ? "On" : "Off") + "</b>");
        label(rows, 1, "VoLTE: <b>" + ("ON".equals(str(sub, "volteState")) ? "On" : "Off") + "</b>");
        JsonArray prepaid = new JsonArray();
        for (JsonElement e : StubServer.array(sub, "prepaidProducts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            for (String name : new String[]{"productCode", "productName", "policy"}) {
                info.addProperty(name, str(p, name));
            }
            info.addProperty("valueRemain", String.valueOf(num(p, "valueRemain")));
            prepaid.add(info);
        }
        JsonObject o = StubServer.ok();
        o.add("listLabelInfo", rows);
        o.addProperty("dataUnlimited", StubServer.array(accounts(s), "dataUnlimitedServices").size() > 0);
        o.addProperty("isActivePrepaid", prepaid.size() > 0);
        o.add("listPrepaidInfo", prepaid);
        return o;
    }

    private static JsonElement postPaid(JsonObject sub) {
        if (!sub.has("postpaid") || !sub.get("postpaid").isJsonObject()) {
            throw new ApiError(FAILURE, "This number is not a postpaid subscriber");
        }
        JsonObject p = sub.getAsJsonObject("postpaid");
        double limit = dbl(p, "creditLimit"), charge = dbl(p, "currentCharge"), debt = dbl(p, "debt");
        JsonArray rows = new JsonArray();
        postPaidRow(rows, 0, "Postpaid account", null);
        postPaidRow(rows, 1, "Contract", str(p, "contractNo"));
        postPaidRow(rows, 1, "Bill cycle", str(p, "billCycle"));
        postPaidRow(rows, 1, "Credit limit", String.format(Locale.US, "%.2f MT", limit));
        postPaidRow(rows, 1, "Charges this cycle", String.format(Locale.US, "%.2f MT", charge));
        postPaidRow(rows, 1, "Debt", String.format(Locale.US, "%.2f MT", debt));
        double available = Math.max(0, limit - charge - debt);
        postPaidRow(rows, 1, "Available credit", String.format(Locale.US, "%.2f MT", available));
        postPaidRow(rows, 1, "Last payment", str(p, "lastPayment"));
        JsonObject o = StubServer.ok();
        o.add("listLabelInfoPostPaid", rows);
        return o;
    }

    private static JsonObject prepaidProduct(Call c) {
        JsonArray products = StubServer.array(c.subscriber(), "prepaidProducts");
        JsonObject product = find(products, "productCode", c.require("productCode"));
        if (product == null) throw new ApiError(FAILURE, "You have no such prepaid product");
        return product;
    }

    /** Usage of one kind in a date range: per day (chart), SUMMARY (charges) or *_DETAIL (rows by day). */
    private static JsonElement history(Call c) {
        JsonObject sub = c.subscriber();
        String type = c.require("itemType");
        LocalDate from = day(c.require("fromDate")), to = day(c.require("toDate"));
        if (from.isAfter(to)) throw new ApiError(FAILURE, "The start date must not be after the end date");
        if (ChronoUnit.DAYS.between(from, to) >= MAX_RANGE_DAYS) {
            throw new ApiError(FAILURE, "Please choose at most " + MAX_RANGE_DAYS + " days");
        }
        JsonObject o = StubServer.ok();
        if (type.equals("SUMMARY")) {
            double[] charges = new double[4];
            for (JsonObject u : usage(sub, null, from, to)) {
                charges[kindIndex(str(u, "kind"))] += dbl(u, "charge");
            }
            o.addProperty("totalChargeData", round(charges[1]));
            o.addProperty("totalChargeCall", round(charges[0]));
            o.addProperty("totalChargeSms", round(charges[2]));
            o.addProperty("totalChargeVas", round(charges[3]));
            o.addProperty("totalCharge", round(charges[0] + charges[1] + charges[2] + charges[3]));
            return o;
        }
        String kind = type.endsWith("_DETAIL") ? type.substring(0, type.length() - "_DETAIL".length()) : type;
        kindIndex(kind);
        JsonArray items = new JsonArray();
        String range = from.format(SHOWN_DAY) + " - " + to.format(SHOWN_DAY);
        for (LocalDate d = to; !d.isBefore(from); d = d.minusDays(1)) {
            java.util.List<JsonObject> rows = usage(sub, kind, d, d);
            if (kind.equals(type)) {
                double total = 0;
                for (JsonObject u : rows) total += kind.equals("VAS") ? dbl(u, "charge") : dbl(u, "quantity");
                JsonObject point = new JsonObject();
                point.addProperty("consumptionVal", round(kind.equals("CALL") ? total / 60 : total));
                point.addProperty("unit", unit(kind));
                point.addProperty("date", d.format(REQUEST_DAY));
                items.add(point);
            } else if (!rows.isEmpty()) {
                JsonArray lines = new JsonArray();
                for (JsonObject u : rows) {
                    JsonObject line = new JsonObject();
                    line.addProperty("calledNumber", str(u, "other"));
                    line.addProperty("totalCharge", String.format(Locale.US, "%.1f", dbl(u, "charge")));
                    line.addProperty("unit", "MT");
                    line.addProperty("durationInt", num(u, "quantity"));
                    String shown = kind.equals("CALL") ? " s" : kind.equals("VAS") ? "" : " " + unit(kind);
                    line.addProperty("duration", num(u, "quantity") + shown);
                    line.addProperty("startTime", d.format(SHOWN_DAY) + " " + str(u, "time"));
                    lines.add(line);
                }
                JsonObject box = new JsonObject();
                box.addProperty("titleHeader", range);
                box.addProperty("titleBox", d.format(SHOWN_DAY));
                box.add("items", lines);
                items.add(box);
            }
        }
        if (kind.equals(type)) {
            JsonArray oldestFirst = new JsonArray();
            for (int i = items.size() - 1; i >= 0; i--) oldestFirst.add(items.get(i));
            items = oldestFirst;
        }
        o.add("items", items);
        return o;
    }

    /** The usage rows of a kind (null: all) whose day, today minus daysAgo, is in [from, to]. */
    private static java.util.List<JsonObject> usage(JsonObject sub, String kind, LocalDate from, LocalDate to) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : StubServer.array(sub, "usage")) {
            JsonObject u = e.getAsJsonObject();
            LocalDate d = today.minusDays(num(u, "daysAgo"));
            if ((kind == null || kind.equals(str(u, "kind"))) && !d.isBefore(from) && !d.isAfter(to)) rows.add(u);
        }
        rows.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return rows;
    }

    private static int kindIndex(String kind) {
        switch (kind) {
            case "CALL": return 0;
            case "DATA": return 1;
            case "SMS": return 2;
            case "VAS": return 3;
            default: throw new ApiError(FAILURE, "Unknown usage type: " + kind);
        }
    }

    private static String unit(String kind) {
        return kind.equals("CALL") ? "min" : kind.equals("DATA") ? "MB" : kind.equals("SMS") ? "SMS" : "MT";
    }

    // Notifications and complaints

    private static JsonElement notifications(Call c) {
        JsonObject sub = c.subscriber();
        String type = c.get("type") == null ? "" : c.get("type").trim();
        long page = c.getLong("page", 0), size = c.getLong("size", 20);
        if (page < 0 || size <= 0) throw new ApiError(FAILURE, "Bad page");
        JsonArray items = new JsonArray();
        long index = 0;
        for (JsonElement e : StubServer.array(sub, "notifications")) {
            if (!type.isEmpty() && !type.equals(str(e.getAsJsonObject(), "type"))) continue;
            if (index >= page * size && index < (page + 1) * size) items.add(e.deepCopy());
            index++;
        }
        JsonObject o = StubServer.ok();
        o.add("items", items);
        return o;
    }

    private static JsonElement complain(StubServer s, Call c) {
        JsonObject sub = c.subscriber();
        String isdn = phone(c.require("complainIsdn"));
        if (!isdn.equals(str(sub, "phone"))) throw new ApiError(FAILURE, "You can only complain about your own number");
        JsonArray problems = StubServer.array(accounts(s), "complainProblems");
        JsonObject problem = find(problems, "problemId", c.require("complainProblem"));
        if (problem == null) throw new ApiError(FAILURE, "Please choose a problem");
        String content = c.require("content").trim();
        s.checkOtp(isdn, "7", c.require("otpCode"));
        JsonArray complaints = StubServer.array(sub, "complaints");
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", complaints.size() + 1);
        complaint.addProperty("problemId", problem.get("problemId").getAsLong());
        complaint.addProperty("problemName", str(problem, "problemName"));
        complaint.addProperty("content", content);
        complaint.addProperty("time", LocalDateTime.now().format(SHOWN_TIME));
        complaint.addProperty("status", "RECEIVED");
        complaints.add(complaint);
        return StubServer.ok("Your complaint no. " + complaints.size() + " was received, we will contact you soon");
    }

    // Small helpers

    private static JsonObject accounts(StubServer s) {
        return s.data().getAsJsonObject("accounts");
    }

    /** A phone number as kept (nine digits starting with 8), or a failure. */
    private static String phone(String phone) {
        String p = StubServer.normalize(phone);
        if (!p.matches("8\\d{8}")) throw new ApiError(FAILURE, "The phone number is not valid");
        return p;
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), REQUEST_DAY);
        } catch (DateTimeParseException e) {
            throw new ApiError(FAILURE, "Bad date: " + text);
        }
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static void label(JsonArray rows, int type, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("title", title);
        rows.add(row);
    }

    private static void postPaidRow(JsonArray rows, int type, String title, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("title", title);
        row.addProperty("value", value);
        rows.add(row);
    }

    private static String digits(StubServer s, int count) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count; i++) b.append(s.random.nextInt(10));
        return b.toString();
    }

    private static String money(JsonObject o, String name) {
        return String.format(Locale.US, "%.2f MT", dbl(o, name));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static int num(JsonObject o, String name) {
        return (int) dbl(o, name);
    }

    private static double dbl(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : 0;
    }

    private static boolean bool(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }
}
