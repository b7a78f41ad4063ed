// Stand-in for the operator's game services (Super Golo quiz, lucky wheel, Minha Sorte) over data/games.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.FAILURE;
import static stubserver.StubServer.array;
import static stubserver.StubServer.normalize;
import static stubserver.StubServer.ok;

/** The server stand-in's answers for the games (see StubServer); game state lives on the subscriber. */
final class GamesApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter SHOWN_DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private GamesApi() {
    }

    static void register(StubServer s) {
        // Super Golo quiz
        s.on("api", "getStatusGolo", call -> {
            JsonObject status = new JsonObject();
            status.addProperty("isActive", golo(call.subscriber()).get("active").getAsBoolean());
            JsonObject o = ok();
            o.add("status", status);
            return o;
        });
        s.on("api", "getRemainGolo", call -> {
            JsonObject o = ok();
            o.addProperty("statistics", golo(call.subscriber()).get("remain").getAsInt());
            return o;
        });
        s.on("api", "getQuestionGolo", call -> {
            JsonObject g = golo(call.subscriber());
            if (!g.get("active").getAsBoolean()) throw new ApiError(FAILURE, "Please register Super Golo first");
            int remain = g.get("remain").getAsInt();
            if (remain <= 0) throw new ApiError(FAILURE, "You have no questions left, please buy more questions");
            JsonArray questions = s.data().getAsJsonObject("games").getAsJsonObject("golo").getAsJsonArray("questions");
            int played = g.get("played").getAsInt();
            JsonObject q = questions.get(played % questions.size()).getAsJsonObject();
            g.addProperty("remain", remain - 1);
            g.addProperty("played", played + 1);
            g.addProperty("asked", q.get("id").getAsString());
            JsonObject o = ok();
            o.add("question", q.deepCopy());
            return o;
        });
        s.on("api", "answerQuestionGolo", call -> {
            JsonObject g = golo(call.subscriber());
            String id = call.require("question_id");
            if (!g.has("asked") || !id.equals(g.get("asked").getAsString())) {
                throw new ApiError(FAILURE, "This question is not waiting for an answer");
            }
            JsonObject q = find(s.data().getAsJsonObject("games").getAsJsonObject("golo").getAsJsonArray("questions"), "id", id);
            boolean right = q.get("answerCorrect").getAsString().equals(call.require("customer_answer").trim());
            g.remove("asked");
            int points = s.data().getAsJsonObject("games").getAsJsonObject("golo").get("pointsPerAnswer").getAsInt();
            if (right) g.addProperty("score", g.get("score").getAsInt() + points);
            JsonObject o = ok(right ? "Right answer: +" + points + " points" : "Wrong answer");
            o.addProperty("statistics", g.get("remain").getAsInt());
            return o;
        });
        s.on("api", "buyQuestionGolo", call -> {
            JsonObject sub = call.subscriber();
            JsonObject g = golo(sub);
            JsonObject golo = s.data().getAsJsonObject("games").getAsJsonObject("golo");
            if ("REGISTER".equals(call.require("command"))) {
                if (g.get("active").getAsBoolean()) throw new ApiError(FAILURE, "You are already registered to Super Golo");
                charge(sub, golo.get("registerPrice").getAsLong());
                g.addProperty("active", true);
                g.addProperty("remain", g.get("remain").getAsInt() + golo.get("registerQuestions").getAsInt());
                return ok("You are registered to Super Golo: " + golo.get("registerQuestions").getAsInt() + " questions to play");
            }
            if (!g.get("active").getAsBoolean()) throw new ApiError(FAILURE, "Please register Super Golo first");
            JsonObject pack = find(golo.getAsJsonArray("packs"), "code", call.require("category"));
            if (pack == null) throw new ApiError(FAILURE, "Unknown question package");
            charge(sub, pack.get("price").getAsLong());
            g.addProperty("remain", g.get("remain").getAsInt() + pack.get("questions").getAsInt());
            return ok("You bought " + pack.get("questions").getAsInt() + " questions");
        });
        s.on("api", "inviteFriendGolo", call -> {
            JsonObject sub = s.subscriber(call.require("msisdn"));
            if (sub == null) throw new ApiError(FAILURE, "Your number is not a subscriber");
            invite(s, sub, golo(sub), call.require("friend"), "Super Golo");
            return ok("Invitation sent");
        });
        s.on("api", "getRankGolo", call -> {
            JsonObject sub = call.subscriber();
            String phone = sub.get("phone").getAsString();
            int score = golo(sub).get("score").getAsInt();
            int rank = 1;
            for (JsonElement e : s.data().getAsJsonObject("games").getAsJsonObject("golo").getAsJsonArray("ranking")) {
                if (e.getAsJsonObject().get("score").getAsInt() > score) rank++;
            }
            for (JsonElement e : s.data().getAsJsonObject("accounts").getAsJsonArray("subscribers")) {
                JsonObject other = e.getAsJsonObject();
                if (other != sub && other.has("golo") && other.getAsJsonObject("golo").get("score").getAsInt() > score) rank++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("msisdn", phone);
            r.addProperty("score", String.valueOf(score));
            r.addProperty("rank", String.valueOf(rank));
            JsonObject o = ok();
            o.add("rank", r);
            return o;
        });
        s.on("api", "getRulesGolo", call -> {
            call.subscriber();
            return ok(s.data().getAsJsonObject("games").getAsJsonObject("golo").get("rules").getAsString());
        });

        // Lucky wheel
        s.on("api", "getTurnLuckyWheel", call -> {
            JsonObject o = ok();
            o.addProperty("numOfTurn", wheel(s, call.subscriber()).get("turns").getAsInt());
            return o;
        });
        s.on("api", "spinLuckyWheel", call -> {
            JsonObject w = wheel(s, call.subscriber());
            int turns = w.get("turns").getAsInt();
            if (turns <= 0) throw new ApiError(FAILURE, "You have no turns left");
            JsonObject gift = pickGift(s);
            turns--;
            if ("ADDTURN".equals(gift.get("giftCode").getAsString())) turns++;
            w.addProperty("turns", turns);
            JsonObject won = new JsonObject();
            won.addProperty("giftCode", gift.get("giftCode").getAsString());
            won.addProperty("giftMsg", gift.get("giftMsg").getAsString());
            array(w, "history").add(won);
            JsonObject o = ok(won.get("giftMsg").getAsString());
            o.addProperty("giftCode", won.get("giftCode").getAsString());
            o.addProperty("giftMsg", won.get("giftMsg").getAsString());
            o.addProperty("numOfTurn", turns);
            return o;
        });
        s.on("api", "getRuleLuckyWheel", call -> {
            call.subscriber();
            JsonObject o = ok();
            o.addProperty("rule", s.data().getAsJsonObject("games").getAsJsonObject("luckyWheel").get("rule").getAsString());
            return o;
        });
        s.on("api", "getHistoryLuckyWheel", call -> {
            JsonArray history = array(wheel(s, call.subscriber()), "history");
            JsonArray items = new JsonArray();
            for (int i = history.size() - 1; i >= 0; i--) items.add(history.get(i).deepCopy());
            JsonObject o = ok();
            o.add("items", items);
            return o;
        });

        // Minha Sorte
        s.on("api", "requestFreeCode", call -> {
            JsonObject m = minha(call.subscriber());
            String today = LocalDate.now().format(DAY);
            if (today.equals(m.has("freeCodeDay") ? m.get("freeCodeDay").getAsString() : null)) {
                throw new ApiError(FAILURE, "You already got your free code today");
            }
            m.addProperty("freeCodeDay", today);
            return ok("Your free lucky code for today: " + newCode(s, m));
        });
        s.on("api", "requestListPackage", call -> {
            call.subscriber();
            JsonObject minha = s.data().getAsJsonObject("games").getAsJsonObject("minhaSorte");
            JsonArray list = new JsonArray();
            for (JsonElement e : minha.getAsJsonArray("packages")) {
                JsonObject p = new JsonObject();
                p.addProperty("packageCode", e.getAsJsonObject().get("packageCode").getAsString());
                p.addProperty("packageDescription", e.getAsJsonObject().get("packageDescription").getAsString());
                list.add(p);
            }
            JsonObject o = ok();
            o.add("lstPackage", list);
            o.addProperty("imgBackground", minha.get("background").getAsString());
            return o;
        });
        s.on("api", "requestBuyPackage", call -> {
            JsonObject sub = call.subscriber();
            JsonObject pack = find(s.data().getAsJsonObject("games").getAsJsonObject("minhaSorte").getAsJsonArray("packages"),
                    "packageCode", call.require("packageCode"));
            if (pack == null) throw new ApiError(FAILURE, "Unknown package");
            charge(sub, pack.get("price").getAsLong());
            JsonObject m = minha(sub);
            StringBuilder codes = new StringBuilder();
            for (int i = 0; i < pack.get("codes").getAsInt(); i++) codes.append(i == 0 ? "" : ", ").append(newCode(s, m));
            JsonObject o = ok();
            o.addProperty("data", "0");
            o.addProperty("responseMessage", "You bought " + pack.get("codes").getAsInt() + " lucky code(s): " + codes);
            return o;
        });
        s.on("api", "requestGetPrize", call -> {
            call.subscriber();
            JsonObject o = ok();
            o.addProperty("data", "0");
            o.addProperty("responseMessage", s.data().getAsJsonObject("games").getAsJsonObject("minhaSorte").get("prize").getAsString());
            return o;
        });
        s.on("api", "requestInviteFriend", call -> {
            JsonObject sub = call.subscriber();
            String friend = call.get("friend");
            invite(s, sub, minha(sub), friend == null ? "" : friend, "Minha Sorte");
            return ok("Invitation sent to " + normalize(friend));
        });
        s.on("api", "requestListHistory", call -> {
            JsonObject sub = call.subscriber();
            LocalDate from = day(call.require("fromDate"));
            LocalDate to = day(call.require("toDate"));
            if (from.isAfter(to)) throw new ApiError(FAILURE, "The start date is after the end date");
            JsonArray list = new JsonArray();
            if (call.getLong("type", 1) == 1) {
                for (JsonElement e : s.data().getAsJsonObject("games").getAsJsonObject("minhaSorte").getAsJsonArray("winners")) {
                    JsonObject w = e.getAsJsonObject();
                    LocalDate d = LocalDate.now().minusDays(w.get("daysAgo").getAsLong());
                    if (d.isBefore(from) || d.isAfter(to)) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("msisdn", w.get("msisdn").getAsString());
                    item.addProperty("luckyCode", w.get("luckyCode").getAsString());
                    item.addProperty("winDay", d.format(SHOWN_DAY));
                    item.addProperty("awardType", w.get("awardType").getAsString());
                    item.addProperty("awardCode", w.get("awardCode").getAsString());
                    list.add(item);
                }
            } else {
                for (JsonElement e : array(minha(sub), "codes")) {
                    JsonObject c = e.getAsJsonObject();
                    LocalDate d = LocalDate.parse(c.get("day").getAsString(), DAY);
                    if (d.isBefore(from) || d.isAfter(to)) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("msisdn", sub.get("phone").getAsString());
                    item.addProperty("luckyCode", c.get("luckyCode").getAsString());
                    item.addProperty("winDay", d.format(SHOWN_DAY));
                    item.addProperty("awardType", "Waiting for the draw");
                    list.add(item);
                }
            }
            JsonObject o = ok();
            o.add("lstAward", list);
            return o;
        });
    }

    /** The subscriber's quiz state, made on first use. */
    private static JsonObject golo(JsonObject sub) {
        if (!sub.has("golo")) {
            JsonObject g = new JsonObject();
            g.addProperty("active", false);
            g.addProperty("remain", 0);
            g.addProperty("played", 0);
            g.addProperty("score", 0);
            sub.add("golo", g);
        }
        return sub.getAsJsonObject("golo");
    }

    /** The subscriber's lucky wheel state: turns start at the data's turns per subscriber. */
    private static JsonObject wheel(StubServer s, JsonObject sub) {
        if (!sub.has("luckyWheel")) {
            JsonObject w = new JsonObject();
            w.addProperty("turns", s.data().getAsJsonObject("games").getAsJsonObject("luckyWheel").get("turnsPerSubscriber").getAsInt());
            w.add("history", new JsonArray());
            sub.add("luckyWheel", w);
        }
        return sub.getAsJsonObject("luckyWheel");
    }

    private static JsonObject minha(JsonObject sub) {
        if (!sub.has("minhaSorte")) sub.add("minhaSorte", new JsonObject());
        return sub.getAsJsonObject("minhaSorte");
    }

    /** A gift drawn at random, each with the chance of its weight. */
    private static JsonObject pickGift(StubServer s) {
        JsonArray gifts = s.data().getAsJsonObject("games").getAsJsonObject("luckyWheel").getAsJsonArray("gifts");
        int total = 0;
        for (JsonElement e : gifts) total += e.getAsJsonObject().get("weight").getAsInt();
        int n = s.random.nextInt(total);
        for (JsonElement e : gifts) {
            n -= e.getAsJsonObject().get("weight").getAsInt();
            if (n < 0) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no gifts");
    }

    /** Gives the subscriber a new eight-digit lucky code for today's draw. */
    private static String newCode(StubServer s, JsonObject minha) {
        String code = String.format("%08d", s.random.nextInt(100_000_000));
        JsonObject c = new JsonObject();
        c.addProperty("luckyCode", code);
        c.addProperty("day", LocalDate.now().format(DAY));
        array(minha, "codes").add(c);
        return code;
    }

    /** Invites a friend (a nine-digit number, not the subscriber's own, once) by SMS. */
    private static void invite(StubServer s, JsonObject sub, JsonObject state, String friend, String game) {
        String phone = normalize(friend);
        if (!phone.matches("8\\d{8}")) throw new ApiError(FAILURE, "The phone number is not valid");
        if (phone.equals(sub.get("phone").getAsString())) throw new ApiError(FAILURE, "You cannot invite yourself");
        JsonArray invited = array(state, "invited");
        for (JsonElement e : invited) {
            if (phone.equals(e.getAsString())) throw new ApiError(FAILURE, "You already invited this number");
        }
        invited.add(phone);
        s.sendSms(phone, sub.get("phone").getAsString() + " invites you to play " + game);
    }

    /** Lowers the main balance (MT) by a price, or fails when it is not enough. */
    private static void charge(JsonObject sub, long price) {
        double main = sub.has("main") && !sub.get("main").isJsonNull() ? sub.get("main").getAsDouble() : 0;
        if (main < price) throw new ApiError(FAILURE, "Your balance is not enough");
        double left = main - price;
        if (left == Math.rint(left)) sub.addProperty("main", (long) left);
        else sub.addProperty("main", left);
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            throw new ApiError(FAILURE, "The date is not valid");
        }
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }
}
