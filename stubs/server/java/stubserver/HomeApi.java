// Stand-in server area: home, banners, products and purchases, promotions, family groups, top-up, Infinity plan.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.FAILURE;
import static stubserver.StubServer.normalize;
import static stubserver.StubServer.ok;

/** The server stand-in's answers for one area (see StubServer); data in catalog.json. */
final class HomeApi {
    /** The purpose under which requestOtp (type 6) sends the OTP that confirms a purchase for another number. */
    static final String BUY_OTP = "6";
    /** The purpose of the eMola confirmation code sent after the eMola PIN was given. */
    static final String EMOLA_OTP = "emola";
    /** Catalog fields that are the server's own and not sent to the app. */
    private static final String[] INTERNAL = {"groups", "references", "data", "voice", "sms"};

    private HomeApi() {
    }

    static void register(StubServer s) {
        // eMola PIN given with the last confirmation-code request, by phone
        Map<String, String> emolaPins = new HashMap<>();

        s.on("api", "getBanner", call -> {
            JsonObject o = ok();
            JsonObject banners = cat(s).getAsJsonObject("banners");
            String type = call.require("type");
            o.add("items", banners.has(type) ? banners.get(type).deepCopy() : new JsonArray());
            return o;
        });
        s.on("api", "getHome", call -> sections(s, "homeSections"));
        s.on("api", "getHomeSelfcare", call -> sections(s, "selfcareSections"));
        s.on("api", "getListProduct", call -> {
            JsonArray group = productsOf(s, call.require("groupCode"));
            int size = (int) call.getLong("size", 20);
            int from = (int) call.getLong("page", 0) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < group.size() && i < from + size; i++) page.add(group.get(i));
            return items(page);
        });
        s.on("api", "searchProduct", call -> {
            String key = call.get("keySearch") == null ? "" : call.get("keySearch").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            if (key.isEmpty()) return items(found);
            for (JsonElement e : products(s)) {
                JsonObject p = e.getAsJsonObject();
                String text = (str(p, "serviceName") + " " + str(p, "shortDesc") + " " + str(p, "serviceCode"))
                        .toLowerCase(Locale.ROOT);
                if (text.contains(key)) found.add(view(p));
            }
            return items(found);
        });
        s.on("api", "getListReference", call -> {
            JsonObject p = productById(s, call.require("serviceId"));
            JsonArray refs = new JsonArray();
            for (JsonElement id : StubServer.array(p, "references")) {
                JsonObject r = productById(s, id.getAsString());
                refs.add(view(r));
            }
            return items(refs);
        });
        s.on("api", "requestGetPackageDetail", call -> data(view(productById(s, call.require("id")))));
        s.on("api", "requestGetGroupParent", call -> {
            JsonArray parents = new JsonArray();
            for (JsonElement e : cat(s).getAsJsonArray("promotionParents")) {
                JsonObject p = new JsonObject();
                p.add("groupParentCode", e.getAsJsonObject().get("groupParentCode"));
                p.add("groupParentName", e.getAsJsonObject().get("groupParentName"));
                parents.add(p);
            }
            return data(parents);
        });
        s.on("api", "requestGetPackage", call -> {
            String code = call.require("groupParentCode");
            for (JsonElement e : cat(s).getAsJsonArray("promotionParents")) {
                JsonObject parent = e.getAsJsonObject();
                if (!code.equals(str(parent, "groupParentCode"))) continue;
                JsonObject out = new JsonObject();
                out.add("groupParentCode", parent.get("groupParentCode"));
                out.add("groupParentName", parent.get("groupParentName"));
                if (parent.has("serviceGroups")) out.add("serviceGroups", serviceGroups(s, parent));
                if (parent.has("serviceSubGroupParents")) {
                    JsonArray subs = new JsonArray();
                    for (JsonElement se : parent.getAsJsonArray("serviceSubGroupParents")) {
                        JsonObject sub = se.getAsJsonObject();
                        JsonObject so = new JsonObject();
                        so.add("subGroupParentCode", sub.get("subGroupParentCode"));
                        so.add("subGroupParentName", sub.get("subGroupParentName"));
                        so.add("serviceGroups", serviceGroups(s, sub));
                        subs.add(so);
                    }
                    out.add("serviceSubGroupParents", subs);
                }
                return data(out);
            }
            throw new ApiError(FAILURE, "No such promotion group");
        });

        // Family groups
        s.on("api", "requestGetGroupFamily", call -> {
            String owner = phone(call.subscriber());
            JsonArray list = new JsonArray();
            for (JsonElement e : family(s).getAsJsonArray("groups")) {
                if (owner.equals(str(e.getAsJsonObject(), "owner"))) list.add(groupView(s, e.getAsJsonObject()));
            }
            JsonObject o = ok();
            o.add("familyGroups", list);
            return o;
        });
        s.on("api", "requestCreateGroupFamily", call -> {
            String owner = phone(call.subscriber());
            String name = call.require("name").trim();
            JsonObject family = family(s);
            int count = 0;
            for (JsonElement e : family.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!owner.equals(str(g, "owner"))) continue;
                count++;
                if (name.equalsIgnoreCase(str(g, "name"))) throw new ApiError(FAILURE, "You already have a group with this name");
            }
            if (count >= family.get("maxGroupsPerOwner").getAsInt()) {
                throw new ApiError(FAILURE, "You cannot create more groups");
            }
            JsonObject g = new JsonObject();
            int id = family.get("nextGroupId").getAsInt();
            family.addProperty("nextGroupId", id + 1);
            g.addProperty("groupId", id);
            g.addProperty("owner", owner);
            g.addProperty("name", name);
            JsonArray members = new JsonArray();
            members.add(owner);
            g.add("members", members);
            g.add("packages", new JsonArray());
            family.getAsJsonArray("groups").add(g);
            JsonObject o = ok("Group " + name + " created");
            o.add("groupInfo", groupView(s, g));
            return o;
        });
        s.on("api", "requestDeleteGroupFamily", call -> {
            JsonObject g = ownGroup(s, call);
            family(s).getAsJsonArray("groups").remove(g);
            return ok("Group " + str(g, "name") + " deleted");
        });
        s.on("api", "requestGetGroupMember", call -> {
            JsonObject o = ok();
            o.add("members", ownGroup(s, call).getAsJsonArray("members").deepCopy());
            return o;
        });
        s.on("api", "requestAddMemberGroupFamily", call -> {
            JsonObject g = ownGroup(s, call);
            String member = validNumber(call.require("memberIsdn"));
            JsonArray members = g.getAsJsonArray("members");
            if (members.contains(new JsonPrimitive(member))) throw new ApiError(FAILURE, "This number is already in the group");
            if (members.size() >= family(s).get("maxMembers").getAsInt()) throw new ApiError(FAILURE, "The group is full");
            members.add(member);
            return ok(member + " added to " + str(g, "name"));
        });
        s.on("api", "requestDeleteMemberGroupFamily", call -> {
            JsonObject g = ownGroup(s, call);
            String member = normalize(call.require("memberIsdn"));
            if (member.equals(str(g, "owner"))) throw new ApiError(FAILURE, "The owner cannot leave the group");
            if (!g.getAsJsonArray("members").remove(new JsonPrimitive(member))) {
                throw new ApiError(FAILURE, "This number is not in the group");
            }
            return ok(member + " removed from " + str(g, "name"));
        });

        // Buying a package
        s.on("api", "getVoucherCodeProduct", call -> emolaCode(s, call, emolaPins, "phone"));
        s.on("api", "registerProduct", call -> {
            JsonObject sub = call.subscriber();
            String code = call.require("productCode");
            JsonObject services = cat(s).getAsJsonObject("services");
            if (services.has(code)) {
                JsonObject service = services.getAsJsonObject(code);
                sub.add(service.get("field").getAsString(), service.get("value"));
                return ok(service.get("description").getAsString());
            }
            JsonObject product = null;
            boolean emola = false;
            for (JsonElement e : products(s)) {
                JsonObject p = e.getAsJsonObject();
                if (code.equals(str(p, "serviceCode")) || code.equals(str(p, "sv_code_by_payment_accbalance"))
                        || code.equals(str(p, "sv_code_by_payment_accbalance2"))) {
                    product = p;
                } else if (code.equals(str(p, "service_code_by_payment_emola"))
                        || code.equals(str(p, "service_code_by_payment_emola2"))) {
                    product = p;
                    emola = true;
                }
                if (product != null) break;
            }
            if (product == null) product = otherAreaPackage(s, code);
            if (product == null) throw new ApiError(FAILURE, "Unknown package " + code);
            long times = call.getLong("prepaidTimes", 1);
            int max = product.has("prepaid_max_value") ? product.get("prepaid_max_value").getAsInt() : 1;
            if (times < 1 || times > Math.max(1, max)) throw new ApiError(FAILURE, "Choose between 1 and " + max + " periods");
            double price = Double.parseDouble(str(product, "price")) * times;
            String own = phone(sub);
            String target = call.get("buyForNumber") == null || call.get("buyForNumber").trim().isEmpty()
                    ? own : normalize(call.get("buyForNumber"));
            JsonObject group = null;
            if (product.has("groups") && product.getAsJsonArray("groups").contains(new JsonPrimitive("FAMILY_NIGHT"))) {
                group = groupOf(s, own, target);
                int min = family(s).get("minMembers").getAsInt();
                if (group.getAsJsonArray("members").size() < min) {
                    throw new ApiError(FAILURE, "The group needs at least " + min + " members");
                }
            } else if (!target.equals(own)) {
                validNumber(target);
                if (!emola) checkBuyOtp(s, own, call.get("otpCode"));
            }
            String gwtransid = pay(s, sub, price, emola, call.get("voucherCode"), emolaPins);
            String name = str(product, "serviceName").isEmpty() ? code : str(product, "serviceName");
            if (group != null) {
                StubServer.array(group, "packages").add(code);
            } else {
                JsonObject receiver = s.subscriber(target);
                if (receiver != null) {
                    StubServer.array(receiver, "packages").add(code);
                    addAllowance(receiver, product, times);
                    if ("1".equals(str(product, "prepaid"))) addPrepaid(receiver, product, times);
                    if ("1".equals(call.get("autoRenew"))) StubServer.array(receiver, "autoRenew").add(code);
                }
                if (!target.equals(own)) s.sendSms(target, own + " bought you " + name);
            }
            JsonObject o = ok("You bought " + name + (group != null ? " for " + str(group, "name") : target.equals(own) ? "" : " for " + target));
            o.addProperty("gwtransid", gwtransid);
            return o;
        });

        // Top-up
        s.on("api", "discount", call -> {
            call.subscriber();
            double amount = topupAmount(s, call.require("amount"));
            String account = validNumber(call.require("account"));
            JsonObject target = s.subscriber(account);
            JsonObject o = ok();
            o.addProperty("name", target != null && !str(target, "customerName").isEmpty() ? str(target, "customerName") : account);
            o.addProperty("extraInfo", money(topupDiscount(s, amount)));
            return o;
        });
        s.on("api", "voucherCode", call -> {
            topupAmount(s, call.require("amount"));
            validNumber(call.require("account"));
            return emolaCode(s, call, emolaPins, "phone");
        });
        s.on("api", "topupAirTime", call -> {
            JsonObject sub = call.subscriber();
            String src = normalize(call.require("srcAcc"));
            if (!src.equals(phone(sub))) throw new ApiError(FAILURE, "You can only pay from your own eMola account");
            double amount = topupAmount(s, call.require("amount"));
            String target = validNumber(call.require("phone"));
            s.checkOtp(src, EMOLA_OTP, call.get("otp"));
            String pin = call.get("srcPass") != null && !call.get("srcPass").isEmpty() ? call.get("srcPass") : emolaPins.get(src);
            // the payer is charged the total the confirm screen showed: the amount less the discount that "discount" gave
            if (!s.wallet.pay(src, Math.round(amount - Math.round(amount * topupDiscount(s, amount)) / 100.0), pin)) {
                throw new ApiError(FAILURE, "eMola did not accept the payment");
            }
            JsonObject receiver = s.subscriber(target);
            if (receiver != null) setMain(receiver, main(receiver) + amount);
            s.sendSms(target, "Your number was topped up with " + money(amount) + " MT");
            JsonObject o = ok("Top-up of " + money(amount) + " MT to " + target + " done");
            o.addProperty("gwtransid", transId());
            return o;
        });
        s.on("api", "topupByCard", call -> {
            JsonObject sub = call.subscriber();
            String pin = call.require("pincode").trim();
            if (!pin.matches("\\d{12,}")) throw new ApiError(FAILURE, "The card PIN has at least 12 digits");
            String target = call.get("buyForNumber") == null || call.get("buyForNumber").trim().isEmpty()
                    ? phone(sub) : validNumber(call.get("buyForNumber"));
            JsonObject receiver = s.subscriber(target);
            if (receiver == null) throw new ApiError(FAILURE, target + " is not a subscriber number");
            for (JsonElement e : cat(s).getAsJsonObject("topup").getAsJsonArray("scratchCards")) {
                JsonObject card = e.getAsJsonObject();
                if (!pin.equals(str(card, "pin"))) continue;
                if (!"UNUSED".equals(str(card, "status"))) throw new ApiError(FAILURE, "This card has already been used");
                double value = card.get("value").getAsDouble();
                card.addProperty("status", "USED");
                card.addProperty("usedBy", target);
                card.addProperty("usedAt", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(new Date()));
                setMain(receiver, main(receiver) + value);
                return ok("Top-up of " + money(value) + " MT to " + target + " done. Main balance: "
                        + money(main(receiver)) + " MT");
            }
            throw new ApiError(FAILURE, "The card PIN is not valid");
        });

        // Infinity plan
        s.on("api", "getPriceConfigInfinityPlan", call -> {
            JsonObject inf = cat(s).getAsJsonObject("infinity");
            JsonObject o = ok();
            JsonObject range = inf.getAsJsonObject("rangeSetting").deepCopy();
            for (Map.Entry<String, JsonElement> e : range.entrySet()) {
                e.getValue().getAsJsonObject().add("listConfig", new JsonArray());
            }
            o.add("rangeSetting", range);
            o.add("priceSetting", inf.getAsJsonObject("priceSetting").deepCopy());
            return o;
        });
        s.on("api", "getPriceInfinity", call -> {
            call.subscriber();
            String type = call.require("ipType").toLowerCase(Locale.ROOT);
            if (!type.equals("data") && !type.equals("voice") && !type.equals("sms")) {
                throw new ApiError(FAILURE, "Unknown item " + call.get("ipType"));
            }
            JsonObject o = infinityPrices(s, 0, 0, 0, day(s, call.getLong("ipDay", 0)));
            for (String name : new String[] {"priceData", "priceVoice", "priceSms"}) o.remove(name);
            o.addProperty("price", unitPrice(s, type, inRange(s, type, call.getLong("ipValue", 0)), call.getLong("ipDay", 0)));
            return o;
        });
        s.on("api", "getPriceInfinityByDay", call -> {
            call.subscriber();
            return infinityPrices(s, inRange(s, "data", call.getLong("ipData", 0)), inRange(s, "voice", call.getLong("ipVoice", 0)),
                    inRange(s, "sms", call.getLong("ipSms", 0)), day(s, call.getLong("ipDay", 0)));
        });
        s.on("api", "purchaseInfinityPlan", call -> {
            JsonObject sub = call.subscriber();
            long data = inRange(s, "data", call.getLong("data", 0));
            long voice = inRange(s, "voice", call.getLong("voice", 0));
            long sms = inRange(s, "sms", call.getLong("sms", 0));
            long day = day(s, call.getLong("expireTime", 0));
            String own = phone(sub);
            String target = call.get("buyForNumber") == null || call.get("buyForNumber").trim().isEmpty()
                    ? own : normalize(call.get("buyForNumber"));
            if (!target.equals(own)) validNumber(target);
            boolean emola = call.get("voucherCode") != null && !call.get("voucherCode").isEmpty();
            if (!emola && !target.equals(own) && call.get("otpCode") != null) checkBuyOtp(s, own, call.get("otpCode"));
            JsonObject prices = infinityPrices(s, data, voice, sms, day);
            JsonObject discounts = cat(s).getAsJsonObject("infinity").getAsJsonObject("discounts");
            double rate = discounts.get(emola ? (target.equals(own) ? "emola" : "emolaOther")
                    : (target.equals(own) ? "balance" : "balanceOther")).getAsDouble();
            double gross = data * prices.get("priceData").getAsDouble() + voice * prices.get("priceVoice").getAsDouble()
                    + sms * prices.get("priceSms").getAsDouble();
            double total = round2(round2(gross) - round2(gross * rate / 100));
            String sent = call.get("totalMoney");
            if (sent != null && !sent.isEmpty() && Math.abs(Double.parseDouble(sent) - total) > 0.011) {
                throw new ApiError(FAILURE, "The price has changed: " + money(total) + " MT. Please check the plan again");
            }
            String gwtransid = pay(s, sub, total, emola, call.get("voucherCode"), emolaPins);
            JsonObject receiver = s.subscriber(target);
            if (receiver != null) {
                JsonObject plan = new JsonObject();
                plan.addProperty("data", data);
                plan.addProperty("voice", voice);
                plan.addProperty("sms", sms);
                plan.addProperty("days", day);
                plan.addProperty("from", own);
                StubServer.array(receiver, "infinityPlans").add(plan);
                addBalance(receiver, "data", data);
                addBalance(receiver, "voice", voice);
                addBalance(receiver, "sms", sms);
            }
            if (!target.equals(own)) s.sendSms(target, own + " gave you an Infinity plan");
            JsonObject o = ok("Infinity plan bought: " + money(total) + " MT");
            o.addProperty("gwtransid", gwtransid);
            return o;
        });

        s.on("api", "getMovitelPlusInfo", call -> {
            JsonObject sub = call.subscriber();
            long point = sub.has("movitelPlusPoint") ? sub.get("movitelPlusPoint").getAsLong() : 0;
            String level = "";
            for (JsonElement e : cat(s).getAsJsonObject("movitelPlus").getAsJsonArray("levels")) {
                if (point >= e.getAsJsonObject().get("minPoint").getAsLong()) level = str(e.getAsJsonObject(), "name");
            }
            JsonObject o = ok();
            o.addProperty("level", level);
            o.addProperty("point", String.valueOf(point));
            return o;
        });
    }

    // ---- catalog

    private static JsonObject cat(StubServer s) {
        return s.data().getAsJsonObject("catalog");
    }

    private static JsonArray products(StubServer s) {
        return cat(s).getAsJsonArray("products");
    }

    private static JsonObject family(StubServer s) {
        return cat(s).getAsJsonObject("family");
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** A product as the app reads it (ProductModel), without the catalog's own fields. */
    private static JsonObject view(JsonObject p) {
        JsonObject v = p.deepCopy();
        for (String name : INTERNAL) v.remove(name);
        return v;
    }

    private static JsonObject productById(StubServer s, String id) {
        for (JsonElement e : products(s)) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new ApiError(FAILURE, "No such package");
    }

    private static JsonArray productsOf(StubServer s, String group) {
        JsonArray list = new JsonArray();
        for (JsonElement e : products(s)) {
            if (StubServer.array(e.getAsJsonObject(), "groups").contains(new JsonPrimitive(group))) {
                list.add(view(e.getAsJsonObject()));
            }
        }
        return list;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject o = ok();
        o.add("items", items);
        return o;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** Home sections: each listed group with its products. */
    private static JsonObject sections(StubServer s, String name) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat(s).getAsJsonArray(name)) {
            JsonObject section = e.getAsJsonObject().deepCopy();
            section.add("items", productsOf(s, str(section, "groupCode")));
            list.add(section);
        }
        return items(list);
    }

    private static JsonArray serviceGroups(StubServer s, JsonObject holder) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : holder.getAsJsonArray("serviceGroups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.add("listData", productsOf(s, str(g, "groupCode")));
            groups.add(g);
        }
        return groups;
    }

    /** A package of another area's data (movie, music, clip, data-unlimited lists): any object with its code and a price. */
    private static JsonObject otherAreaPackage(StubServer s, String code) {
        for (Map.Entry<String, JsonElement> file : s.data().entrySet()) {
            if (file.getKey().equals("catalog")) continue;
            JsonObject found = findPackage(file.getValue(), code);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject findPackage(JsonElement e, String code) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                JsonObject f = findPackage(c, code);
                if (f != null) return f;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("price") && o.get("price").isJsonPrimitive()) {
                for (String key : new String[] {"serviceCode", "packageCode", "sub_service_name"}) {
                    if (code.equals(str(o, key))) {
                        JsonObject p = new JsonObject();
                        p.addProperty("price", o.get("price").getAsString().replaceAll("[^0-9.]", ""));
                        p.addProperty("serviceName", !str(o, "serviceName").isEmpty() ? str(o, "serviceName")
                                : !str(o, "packageName").isEmpty() ? str(o, "packageName") : str(o, "name"));
                        return p;
                    }
                }
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                JsonObject f = findPackage(c.getValue(), code);
                if (f != null) return f;
            }
        }
        return null;
    }

    // ---- family groups

    /** A group as the app reads it (FamilyGroupItem). */
    private static JsonObject groupView(StubServer s, JsonObject g) {
        JsonObject v = new JsonObject();
        v.add("groupId", g.get("groupId"));
        v.add("name", g.get("name"));
        v.add("members", g.getAsJsonArray("members").deepCopy());
        v.add("minMembers", family(s).get("minMembers"));
        v.add("maxMembers", family(s).get("maxMembers"));
        return v;
    }

    private static JsonObject ownGroup(StubServer s, StubServer.Call call) {
        return groupOf(s, phone(call.subscriber()), call.require("groupId"));
    }

    private static JsonObject groupOf(StubServer s, String owner, String groupId) {
        for (JsonElement e : family(s).getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "groupId").equals(groupId.trim()) && owner.equals(str(g, "owner"))) return g;
        }
        throw new ApiError(FAILURE, "No such family group");
    }

    // ---- money

    private static String phone(JsonObject sub) {
        return sub.get("phone").getAsString();
    }

    private static String validNumber(String number) {
        String n = normalize(number);
        if (!n.matches("8[2-7]\\d{7}")) throw new ApiError(FAILURE, "The phone number is not valid");
        return n;
    }

    /** A balance of accounts.json's subscriber: main (MT), data (MB), voice (min), sms. */
    private static double balance(JsonObject sub, String name) {
        return sub.has(name) && !sub.get(name).isJsonNull() ? sub.get(name).getAsDouble() : 0;
    }

    private static double main(JsonObject sub) {
        return balance(sub, "main");
    }

    private static void setMain(JsonObject sub, double value) {
        sub.addProperty("main", round2(value));
    }

    private static void addBalance(JsonObject sub, String name, double amount) {
        if (amount > 0) sub.addProperty(name, balance(sub, name) + amount);
    }

    /** Adds a bought package's data (MB), voice (min) and SMS to the receiver's balances. */
    private static void addAllowance(JsonObject sub, JsonObject product, long times) {
        for (String name : new String[] {"data", "voice", "sms"}) {
            if (product.has(name)) addBalance(sub, name, product.get(name).getAsDouble() * times);
        }
    }

    /** Records the periods bought in advance in the receiver's prepaidProducts (accounts.json). */
    private static void addPrepaid(JsonObject sub, JsonObject product, long times) {
        JsonObject entry = null;
        for (JsonElement e : StubServer.array(sub, "prepaidProducts")) {
            if (str(product, "serviceCode").equals(str(e.getAsJsonObject(), "productCode"))) entry = e.getAsJsonObject();
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("productCode", str(product, "serviceCode"));
            entry.addProperty("productName", str(product, "serviceName"));
            entry.addProperty("policy", str(product, "price"));
            entry.addProperty("valueRemain", 0);
            sub.getAsJsonArray("prepaidProducts").add(entry);
        }
        long remain = entry.get("valueRemain").getAsLong() + times;
        entry.addProperty("valueRemain", remain);
        JsonObject h = new JsonObject();
        h.addProperty("description", "Bought with " + times + " prepaid cycles");
        h.addProperty("time", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT).format(new Date()));
        h.addProperty("valueRemain", String.valueOf(remain));
        StubServer.array(entry, "history").add(h);
    }

    /** Pays from the main balance, or by eMola with the confirmation code and PIN; returns the transaction id. */
    private static String pay(StubServer s, JsonObject sub, double amount, boolean emola, String voucher,
                              Map<String, String> emolaPins) {
        String own = phone(sub);
        if (emola || (voucher != null && !voucher.isEmpty())) {
            s.checkOtp(own, EMOLA_OTP, voucher);
            if (!s.wallet.pay(own, Math.round(amount), emolaPins.get(own))) {
                throw new ApiError(FAILURE, "eMola did not accept the payment");
            }
        } else {
            if (main(sub) < amount) {
                throw new ApiError(FAILURE, "Your balance is not enough: " + money(main(sub)) + " MT, you need "
                        + money(amount) + " MT");
            }
            setMain(sub, main(sub) - amount);
        }
        JsonObject plus = cat(s).getAsJsonObject("movitelPlus");
        long point = sub.has("movitelPlusPoint") ? sub.get("movitelPlusPoint").getAsLong() : 0;
        sub.addProperty("movitelPlusPoint", point + Math.round(amount * plus.get("pointsPerMt").getAsDouble()));
        return transId();
    }

    /** Checks the OTP sent to the buyer's own number (requestOtp type 6). */
    private static void checkBuyOtp(StubServer s, String own, String otp) {
        if (otp == null || otp.isEmpty()) throw new ApiError(FAILURE, "Enter the OTP sent to your number");
        s.checkOtp(own, BUY_OTP, otp);
    }

    /** Takes the eMola PIN and sends the confirmation code that the payment call then carries. */
    private static JsonObject emolaCode(StubServer s, StubServer.Call call, Map<String, String> pins, String phoneParam) {
        JsonObject sub = call.subscriber();
        String phone = normalize(call.require(phoneParam));
        if (!phone.equals(phone(sub))) throw new ApiError(FAILURE, "You can only pay from your own eMola account");
        String pin = call.require("passWord");
        int length = cat(s).getAsJsonObject("emola").get("pinLength").getAsInt();
        if (!pin.matches("\\d{" + length + "}")) throw new ApiError(FAILURE, "The eMola PIN has " + length + " digits");
        pins.put(phone, pin);
        s.newOtp(phone, EMOLA_OTP);
        return ok("A confirmation code was sent to your number");
    }

    private static double topupAmount(StubServer s, String value) {
        JsonObject topup = cat(s).getAsJsonObject("topup");
        double amount;
        try {
            amount = Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(FAILURE, "The amount is not valid");
        }
        if (amount < topup.get("minAmount").getAsDouble() || amount > topup.get("maxAmount").getAsDouble()) {
            throw new ApiError(FAILURE, "The amount must be between " + topup.get("minAmount").getAsString() + " and "
                    + topup.get("maxAmount").getAsString() + " MT");
        }
        return amount;
    }

    /** The discount percent of a top-up amount, from the catalogue's tiers. */
    private static double topupDiscount(StubServer s, double amount) {
        return tier(cat(s).getAsJsonObject("topup").getAsJsonArray("discounts"), amount, "percent");
    }

    /** The value (field) of the tier holding x, from a list of {from, to, field}. */
    private static double tier(JsonArray tiers, double x, String field) {
        for (JsonElement e : tiers) {
            JsonObject t = e.getAsJsonObject();
            if (x >= t.get("from").getAsDouble() && x <= t.get("to").getAsDouble()) return t.get(field).getAsDouble();
        }
        return 0;
    }

    // ---- Infinity plan

    private static long inRange(StubServer s, String type, long value) {
        JsonObject r = cat(s).getAsJsonObject("infinity").getAsJsonObject("rangeSetting").getAsJsonObject(type);
        if (value != 0 && (value < r.get("min").getAsLong() || value > r.get("max").getAsLong())) {
            throw new ApiError(FAILURE, str(r, "title") + " must be between " + r.get("min") + " and " + r.get("max"));
        }
        return value;
    }

    private static long day(StubServer s, long day) {
        JsonObject r = cat(s).getAsJsonObject("infinity").getAsJsonObject("rangeSetting").getAsJsonObject("validityDay");
        if (day < r.get("min").getAsLong() || day > r.get("max").getAsLong()) {
            throw new ApiError(FAILURE, "The validity must be between " + r.get("min") + " and " + r.get("max") + " days");
        }
        return day;
    }

    /** Price of one unit (MB, minute, SMS) for a quantity and validity: its tier's price times the day factor. */
    private static double unitPrice(StubServer s, String type, long quantity, long day) {
        JsonObject inf = cat(s).getAsJsonObject("infinity");
        double price = tier(inf.getAsJsonObject("priceSetting").getAsJsonArray(type), quantity, "price");
        return Math.round(price * tier(inf.getAsJsonArray("dayFactors"), day, "factor") * 10000) / 10000.0;
    }

    private static JsonObject infinityPrices(StubServer s, long data, long voice, long sms, long day) {
        JsonObject d = cat(s).getAsJsonObject("infinity").getAsJsonObject("discounts");
        JsonObject o = ok();
        double pd = unitPrice(s, "data", data, day);
        double pv = unitPrice(s, "voice", voice, day);
        double ps = unitPrice(s, "sms", sms, day);
        o.addProperty("price", round2(data * pd + voice * pv + sms * ps));
        o.addProperty("priceData", pd);
        o.addProperty("priceVoice", pv);
        o.addProperty("priceSms", ps);
        o.addProperty("discountEmolaValue", d.get("emola").getAsDouble());
        o.addProperty("discountEmolaOtherValue", d.get("emolaOther").getAsDouble());
        o.addProperty("discountBalanceValue", d.get("balance").getAsDouble());
        o.addProperty("discountBalanceOtherValue", d.get("balanceOther").getAsDouble());
        return o;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }

    private static String transId() {
        return "GW" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(new Date());
    }
}
