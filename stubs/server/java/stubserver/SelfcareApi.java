// Stand-in server answers of the Selfcare tab (share data, toggles, SIM and scratch-card services, stores, uploads).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.FAILURE;
import static stubserver.StubServer.array;
import static stubserver.StubServer.normalize;
import static stubserver.StubServer.ok;

/** The server stand-in's answers for one area (see StubServer). */
final class SelfcareApi {
    private SelfcareApi() {
    }

    static void register(StubServer s) {
        s.on("api", "requestShareData", call -> shareData(s, call));
        s.on("api", "getInternetVelocityItems", call -> velocityItems(s, call));
        s.on("api", "chooseFuncInternetVelocity", call -> chooseVelocity(s, call));
        s.on("api", "requestOnOffRoaming", call -> toggle(call, "roamingState", "Roaming"));
        s.on("api", "requestActiveVolte", call -> toggle(call, "volteState", "VoLTE"));
        s.on("api", "pinPuk", call -> pinPuk(call));
        s.on("api", "subInfo", call -> subInfo(call));
        s.on("api", "scratchCardStatus", call -> cardStatus(s, call));
        s.on("api", "getListStores", call -> stores(s, call));
        s.on("api", "requestCheckChangeSim", call -> checkChangeSim(s, call));
        s.on("api", "preChange4gSim", call -> preChangeSim(s, call));
        s.on("api", "changeSim4g", call -> changeSim(s, call));
        s.on("api", "getRandomSerialESIM", call -> randomEsim(s, call));
        s.on("api", "requesteKYCCongig", call -> {
            call.subscriber();
            JsonObject o = ok();
            o.addProperty("ocrSim", cfg(s).get("ocrSim").getAsBoolean());
            return o;
        });
        s.on("api", "requestOCRChangeSim", call -> ocrSim(call));
        s.on("api", "requestOCRScratchCardSerial", call -> ocrCard(s, call));
        s.on("api", "getLPAString", call -> lpa(s, call));
        s.on("api", "preRecoverCard", call -> {
            call.subscriber();
            JsonObject rc = data(s).getAsJsonObject("recoverCard");
            JsonObject o = ok();
            for (String k : new String[]{"listAmount", "listLocations", "listReasons"}) o.add(k, rc.get(k).deepCopy());
            return o;
        });
        s.on("api", "recoverScratchCard", call -> recoverCard(s, call));
        s.on("api", "requestClearRefill", call -> clearRefill(s, call));
        s.on("api", "uploadImage", call -> upload(s, call, "SELFCARE"));
        s.on("api", "uploadImageV2", call -> upload(s, call, null));
    }

    // ---- helpers shared with FbbApi ----

    static JsonObject data(StubServer s) {
        return s.data().getAsJsonObject("selfcare");
    }

    private static JsonObject cfg(StubServer s) {
        return data(s).getAsJsonObject("changeSim");
    }

    static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static double num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : 0;
    }

    static String nineDigits(String value, String what) {
        String p = normalize(value);
        if (!p.matches("\\d{9}")) throw new ApiError(FAILURE, what + " must have 9 digits");
        return p;
    }

    static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date());
    }

    static byte[] decodeImage(String base64) {
        if (base64 == null || base64.trim().isEmpty()) throw new ApiError(FAILURE, "No image was sent");
        try {
            byte[] b = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "").trim());
            if (b.length < 16) throw new IllegalArgumentException();
            return b;
        } catch (IllegalArgumentException e) {
            throw new ApiError(FAILURE, "The image could not be read");
        }
    }

    static byte[] sha256(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when path is an uploaded file (full path) or the folder of one. */
    static boolean uploaded(StubServer s, String path) {
        if (path == null || path.isEmpty()) return false;
        for (JsonElement e : array(data(s), "uploads")) {
            String p = e.getAsJsonObject().get("path").getAsString();
            if (p.equals(path) || p.startsWith(path + "/")) return true;
        }
        return false;
    }

    // ---- handlers ----

    private static JsonObject shareData(StubServer s, StubServer.Call call) {
        JsonObject sub = call.subscriber();
        String to = nineDigits(call.require("shareIsdn"), "The receiving number");
        if (to.equals(str(sub, "phone"))) throw new ApiError(FAILURE, "You cannot share data with your own number");
        long mb = call.getLong("valueMB", 0);
        if (mb <= 0) throw new ApiError(FAILURE, "Enter the MB to share");
        s.checkOtp(str(sub, "phone"), "8", call.get("otpCode"));
        double have = num(sub, "data");
        if (have < mb) throw new ApiError(FAILURE, "Not enough data: you have " + (long) have + " MB");
        sub.addProperty("data", (long) have - mb);
        JsonObject other = s.subscriber(to);
        if (other != null) other.addProperty("data", (long) num(other, "data") + mb);
        s.sendSms(to, "You received " + mb + " MB of data from " + str(sub, "phone"));
        return ok("You shared " + mb + " MB with " + to + ". Data left: " + (long) (have - mb) + " MB");
    }

    private static JsonElement velocityItems(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonArray all = data(s).getAsJsonArray("velocityItems");
        int size = (int) call.getLong("size", 10), from = (int) call.getLong("page", 0) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            JsonObject item = all.get(i).getAsJsonObject(), o = new JsonObject();
            o.add("actionType", item.get("actionType"));
            o.add("title", item.get("title"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject chooseVelocity(StubServer s, StubServer.Call call) {
        JsonObject sub = call.subscriber();
        long type = call.getLong("actionType", -1);
        for (JsonElement e : data(s).getAsJsonArray("velocityItems")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("actionType").getAsLong() != type) continue;
            if (sub.has("internetVelocity") && sub.get("internetVelocity").getAsLong() == type) {
                throw new ApiError(FAILURE, "This option is already active: " + str(item, "title"));
            }
            sub.addProperty("internetVelocity", type);
            return ok("Internet speed changed: " + str(item, "title"));
        }
        throw new ApiError(FAILURE, "Unknown internet speed option");
    }

    private static JsonObject toggle(StubServer.Call call, String field, String name) {
        JsonObject sub = call.subscriber();
        String code = call.require("code").toUpperCase(Locale.US);
        if (!code.equals("ON") && !code.equals("OFF")) throw new ApiError(FAILURE, "The code must be ON or OFF");
        if (code.equals(str(sub, field))) throw new ApiError(FAILURE, name + " is already " + code);
        sub.addProperty(field, code);
        return ok(name + " is now " + code);
    }

    private static JsonObject pinPuk(StubServer.Call call) {
        JsonObject sub = call.subscriber();
        JsonObject p = new JsonObject();
        for (String k : new String[]{"pin1", "pin2", "puk1", "puk2"}) {
            if (str(sub, k) == null) throw new ApiError(FAILURE, "No PIN/PUK codes are recorded for this SIM");
            p.addProperty(k, str(sub, k));
        }
        JsonObject o = ok();
        o.add("pinPUK", p);
        return o;
    }

    private static JsonObject subInfo(StubServer.Call call) {
        JsonObject sub = call.subscriber();
        String name = str(sub, "customerName");
        if (name == null || name.isEmpty()) throw new ApiError(FAILURE, "This number has no registered owner");
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("idNo", str(sub, "idNumber") == null ? "" : str(sub, "idNumber"));
        for (String k : new String[]{"birthDate", "issueDate", "issuePlace", "address"}) {
            c.addProperty(k, str(sub, k) == null ? "" : str(sub, k));
        }
        JsonObject o = ok();
        o.add("customer", c);
        return o;
    }

    private static JsonObject findCard(StubServer s, String serial) {
        for (JsonElement e : data(s).getAsJsonArray("scratchCards")) {
            if (serial.trim().equals(str(e.getAsJsonObject(), "serial"))) return e.getAsJsonObject();
        }
        throw new ApiError(FAILURE, "No scratch card has the serial " + serial);
    }

    private static JsonObject cardStatus(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonObject card = findCard(s, call.require("serial"));
        StringBuilder info = new StringBuilder("Serial: " + str(card, "serial") + "<br/>Value: "
                + (long) num(card, "value") + " MT<br/>Expiry: " + str(card, "expiry") + "<br/>Status: ");
        switch (str(card, "status")) {
            case "USED":
                info.append("used by ").append(str(card, "usedBy")).append(" on ").append(str(card, "usedAt"));
                break;
            case "LOCKED":
                info.append("locked after wrong top-up attempts");
                break;
            case "DAMAGED":
                info.append("reported damaged");
                break;
            default:
                info.append("not used");
        }
        JsonObject o = ok();
        o.addProperty("cardInfo", info.toString());
        return o;
    }

    private static JsonObject stores(StubServer s, StubServer.Call call) {
        call.subscriber();
        double lat, lon;
        try {
            lat = Double.parseDouble(call.require("latitude"));
            lon = Double.parseDouble(call.require("longitude"));
        } catch (NumberFormatException e) {
            throw new ApiError(FAILURE, "Bad location");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data(s).getAsJsonArray("stores")) {
            JsonObject shop = e.getAsJsonObject().deepCopy();
            double km = distanceKm(lat, lon, num(shop, "latitude_2"), num(shop, "longitude_2"));
            shop.addProperty("distance", Math.round(km * 10) / 10.0);
            list.add(shop);
        }
        list.sort((a, b) -> Double.compare(num(a, "distance"), num(b, "distance")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        JsonObject o = ok();
        o.add("listShop", out);
        return o;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void addInstructions(StubServer s, JsonObject o) {
        for (String k : new String[]{"instruction", "instructionSteps", "contactsTitle", "boContacts"}) {
            o.add(k, cfg(s).get(k).deepCopy());
        }
    }

    private static JsonObject openSimRequest(StubServer s, String msisdn) {
        for (JsonElement e : array(data(s), "simRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (msisdn.equals(str(r, "msisdn")) && "OPEN".equals(str(r, "status"))) return r;
        }
        return null;
    }

    private static JsonObject checkChangeSim(StubServer s, StubServer.Call call) {
        JsonObject sub = call.subscriber();
        String msisdn = nineDigits(call.require("msisdn"), "The number");
        if (s.subscriber(msisdn) == null) throw new ApiError(FAILURE, "The number " + msisdn + " is not ours");
        JsonObject o = ok();
        o.addProperty("existRequest", openSimRequest(s, msisdn) != null);
        // Changing the SIM of another number needs a video call with the owner.
        o.addProperty("isVideoCall", !msisdn.equals(str(sub, "phone")));
        o.addProperty("idNoHint", str(cfg(s), "idNoHint"));
        addInstructions(s, o);
        return o;
    }

    private static JsonObject preChangeSim(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonArray questions = new JsonArray();
        for (JsonElement e : cfg(s).getAsJsonArray("questions")) {
            JsonObject q = new JsonObject();
            q.add("id", e.getAsJsonObject().get("id"));
            q.add("question", e.getAsJsonObject().get("question"));
            questions.add(q);
        }
        JsonObject o = ok();
        o.add("listQuestion", questions);
        o.addProperty("supportEsim", cfg(s).get("supportEsim").getAsBoolean());
        o.addProperty("custImg", "1".equals(call.get("isVideoCall")) || cfg(s).get("custImg").getAsBoolean());
        return o;
    }

    private static JsonObject changeSim(StubServer s, StubServer.Call call) {
        JsonObject sub = call.subscriber();
        String own = str(sub, "phone");
        String other = call.get("isdnOther");
        String msisdn = other == null || other.isEmpty() ? own : nineDigits(other, "The number");
        JsonObject target = s.subscriber(msisdn);
        if (target == null) throw new ApiError(FAILURE, "The number " + msisdn + " is not ours");
        String serial = call.require("serial").trim();
        if (!serial.matches("\\d{19,20}")) throw new ApiError(FAILURE, "The SIM serial must have 19 or 20 digits");
        if (serial.equals(str(target, "simSerial"))) throw new ApiError(FAILURE, "This SIM is already in use");
        String idNo = call.require("idNo").trim();
        if (str(target, "idNumber") != null && !idNo.equalsIgnoreCase(str(target, "idNumber"))) {
            throw new ApiError(FAILURE, "The ID number does not match the owner of " + msisdn);
        }
        verify(s, call, target);
        boolean video = "1".equals(call.get("isVideoCall"));
        for (String img : new String[]{"imgPortrait", "imgIdNumber"}) {
            String p = call.get(img);
            if (video && !uploaded(s, p)) throw new ApiError(FAILURE, "Please take the " + (img.equals("imgPortrait") ? "portrait" : "document") + " photo");
        }
        String email = call.get("email");
        if (email != null && !email.isEmpty()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(FAILURE, "The email is not valid");
            String wallet = call.get("isdnWallet");
            if (wallet != null && !wallet.isEmpty()) {
                long price = (long) num(cfg(s), "esimPrice");
                if (!s.wallet.pay(nineDigits(wallet, "The eMola number"), price, call.get("voucherCode"))) {
                    throw new ApiError(FAILURE, "eMola did not accept the payment of " + price + " MT for the eSIM");
                }
            }
        }
        JsonObject req = new JsonObject();
        req.addProperty("id", array(data(s), "simRequests").size() + 1);
        req.addProperty("msisdn", msisdn);
        req.addProperty("by", own);
        req.addProperty("serial", serial);
        req.addProperty("type", call.get("changeSimType"));
        req.addProperty("email", email);
        req.addProperty("time", now());
        req.addProperty("status", video ? "OPEN" : "DONE");
        array(data(s), "simRequests").add(req);
        if (video) {
            JsonObject o = ok("Your SIM change request was registered; complete it by video call");
            addInstructions(s, o);
            return o;
        }
        target.addProperty("simSerial", serial);
        s.sendSms(msisdn, "Your number now uses the SIM with serial " + serial);
        return ok("The SIM of " + msisdn + " was changed to serial " + serial);
    }

    /** The chosen proof of ownership: old card photo and digits, three called numbers, or answers. */
    private static void verify(StubServer s, StubServer.Call call, JsonObject target) {
        String type = call.get("changeSimType") == null ? "1" : call.get("changeSimType");
        switch (type) {
            case "2": {
                List<String> seen = new ArrayList<>();
                for (String k : new String[]{"isdn1", "isdn2", "isdn3"}) {
                    String n = nineDigits(call.require(k), "Each contact number");
                    if (seen.contains(n)) throw new ApiError(FAILURE, "Enter three different numbers");
                    seen.add(n);
                }
                break;
            }
            case "3": {
                JsonArray answers = new JsonParser().parse(call.require("lstQuestion")).getAsJsonArray();
                for (JsonElement q : cfg(s).getAsJsonArray("questions")) {
                    JsonObject qo = q.getAsJsonObject();
                    String expected = str(target, str(qo, "field"));
                    String given = null;
                    for (JsonElement a : answers) {
                        if (a.getAsJsonObject().get("id").getAsInt() == qo.get("id").getAsInt()) given = str(a.getAsJsonObject(), "answer");
                    }
                    if (expected == null || given == null || !expected.trim().equalsIgnoreCase(given.trim())) {
                        throw new ApiError(FAILURE, "The answer to \"" + str(qo, "question") + "\" is not correct");
                    }
                }
                break;
            }
            default: {
                String last = call.get("lastDigit");
                String old = str(target, "simSerial");
                if (last == null || last.trim().isEmpty()) throw new ApiError(FAILURE, "Enter the last digits of the old SIM serial");
                if (old != null && !old.endsWith(last.trim())) throw new ApiError(FAILURE, "The old SIM serial does not match");
                String img = call.get("imgCardBroken");
                if (img != null && !uploaded(s, img)) throw new ApiError(FAILURE, "Please take the photo of the old SIM card");
            }
        }
    }

    private static JsonObject randomEsim(StubServer s, StubServer.Call call) {
        JsonObject sub = call.subscriber();
        StringBuilder serial = new StringBuilder("8925803");
        while (serial.length() < 19) serial.append(s.random.nextInt(10));
        sub.addProperty("pendingEsimSerial", serial.toString());
        JsonObject o = ok();
        o.addProperty("serialSim", serial.toString());
        o.addProperty("priceOfSim", num(cfg(s), "esimPrice"));
        return o;
    }

    /** Reads a serial: digits written in the image file if any, else a value derived from its bytes. */
    private static String readDigits(byte[] image, int min) {
        Matcher m = Pattern.compile("\\d{" + min + ",20}").matcher(new String(image, StandardCharsets.ISO_8859_1));
        return m.find() ? m.group() : null;
    }

    private static JsonObject ocrSim(StubServer.Call call) {
        call.subscriber();
        byte[] image = decodeImage(call.get("base64"));
        String serial = readDigits(image, 19);
        if (serial == null) {
            StringBuilder b = new StringBuilder("89258");
            for (byte x : sha256(image)) {
                if (b.length() >= 19) break;
                b.append((x & 0xff) % 10);
            }
            serial = b.toString();
        }
        JsonObject o = ok();
        o.addProperty("serialNumber", serial);
        return o;
    }

    private static JsonObject ocrCard(StubServer s, StubServer.Call call) {
        call.subscriber();
        byte[] image = decodeImage(call.get("base64"));
        String serial = readDigits(image, 14);
        if (serial == null) {
            JsonArray cards = data(s).getAsJsonArray("scratchCards");
            byte[] h = sha256(image);
            int i = ((h[0] & 0xff) << 8 | (h[1] & 0xff)) % cards.size();
            serial = str(cards.get(i).getAsJsonObject(), "serial");
        }
        JsonObject o = ok();
        o.addProperty("serialNumber", serial);
        return o;
    }

    private static JsonObject lpa(StubServer s, StubServer.Call call) {
        call.subscriber();
        String idNo = call.require("idNo").trim();
        String msisdn = nineDigits(call.require("msisdn"), "The number");
        String email = call.require("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(FAILURE, "The email is not valid");
        JsonObject target = s.subscriber(msisdn);
        if (target == null) throw new ApiError(FAILURE, "The number " + msisdn + " is not ours");
        if (str(target, "idNumber") != null && !idNo.equalsIgnoreCase(str(target, "idNumber"))) {
            throw new ApiError(FAILURE, "The ID number does not match the owner of " + msisdn);
        }
        String serial = str(target, "pendingEsimSerial") != null ? str(target, "pendingEsimSerial") : msisdn;
        StringBuilder code = new StringBuilder();
        for (byte b : sha256((msisdn + "/" + serial + "/" + email).getBytes(StandardCharsets.UTF_8))) {
            if (code.length() >= 32) break;
            code.append(String.format("%02X", b));
        }
        target.addProperty("esimActivationCode", code.toString());
        s.sendSms(msisdn, "Your eSIM QR code was sent to " + email);
        return ok("LPA:1$" + str(data(s), "lpaServer") + "$" + code);
    }

    private static boolean inList(JsonArray list, String field, String value) {
        for (JsonElement e : list) if (value != null && value.equals(str(e.getAsJsonObject(), field))) return true;
        return false;
    }

    private static JsonObject recoverCard(StubServer s, StubServer.Call call) {
        call.subscriber();
        String isdn = nineDigits(call.require("refillIsdn"), "The number");
        JsonObject card = findCard(s, call.require("refillSerial"));
        if (!uploaded(s, call.get("imgPath"))) throw new ApiError(FAILURE, "Please take a photo of the back of the card");
        JsonObject rc = data(s).getAsJsonObject("recoverCard");
        if (!inList(rc.getAsJsonArray("listReasons"), "reasonCode", call.get("reasonBroken"))) throw new ApiError(FAILURE, "Choose a reason");
        if (!inList(rc.getAsJsonArray("listLocations"), "locationCode", call.get("location"))) throw new ApiError(FAILURE, "Choose a location");
        call.require("signature");
        String status = str(card, "status");
        if ("USED".equals(status)) throw new ApiError(FAILURE, "This card was already used");
        if ("LOCKED".equals(status)) throw new ApiError(FAILURE, "This card is locked; unlock it first");
        JsonObject target = s.subscriber(isdn);
        if (target == null) throw new ApiError(FAILURE, "The number " + isdn + " is not ours");
        double value = num(card, "value");
        target.addProperty("main", num(target, "main") + value);
        card.addProperty("status", "USED");
        card.addProperty("usedBy", isdn);
        card.addProperty("usedAt", now());
        JsonObject r = new JsonObject();
        r.addProperty("serial", str(card, "serial"));
        r.addProperty("isdn", isdn);
        r.addProperty("reason", call.get("reasonBroken"));
        r.addProperty("location", call.get("location"));
        r.addProperty("image", call.get("imgPath"));
        r.addProperty("time", now());
        array(data(s), "recoverRequests").add(r);
        s.sendSms(isdn, "Your account was topped up with " + (long) value + " MT from card " + str(card, "serial"));
        return ok("Card recovered: " + (long) value + " MT added to " + isdn);
    }

    private static JsonObject clearRefill(StubServer s, StubServer.Call call) {
        JsonObject sub = call.subscriber();
        String isdn = nineDigits(call.get("isdn") == null || call.get("isdn").isEmpty() ? str(sub, "phone") : call.get("isdn"), "The number");
        JsonObject card = findCard(s, call.require("serial"));
        if (!"LOCKED".equals(str(card, "status"))) throw new ApiError(FAILURE, "This card is not locked");
        if (str(card, "lockedFor") != null && !isdn.equals(str(card, "lockedFor"))) {
            throw new ApiError(FAILURE, "This card was locked for another number");
        }
        card.addProperty("status", "UNUSED");
        card.remove("lockedFor");
        return ok("Card " + str(card, "serial") + " is unlocked; you can top up with it again");
    }

    private static JsonObject upload(StubServer s, StubServer.Call call, String defaultRole) {
        JsonObject sub = call.subscriber();
        byte[] image = decodeImage(call.get("base64"));
        String name = call.require("imgName");
        if (!name.matches("[\\w.-]+")) throw new ApiError(FAILURE, "Bad image name");
        String role = call.get("userrole") == null || call.get("userrole").isEmpty() ? defaultRole : call.get("userrole");
        if (role == null) throw new ApiError(FAILURE, "Missing userrole");
        String dir = "/uploads/" + role.toLowerCase(Locale.US) + "/" + str(sub, "phone");
        JsonObject u = new JsonObject();
        u.addProperty("path", dir + "/" + name);
        u.addProperty("bytes", image.length);
        u.addProperty("time", now());
        array(data(s), "uploads").add(u);
        JsonObject o = ok("Image uploaded");
        o.addProperty("imgPath", dir);
        return o;
    }
}
