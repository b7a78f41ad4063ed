// Stand-in server answers of fixed broadband (FBB accounts, bills, requests) and FTTH subscriptions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.SelfcareApi.nineDigits;
import static stubserver.SelfcareApi.now;
import static stubserver.SelfcareApi.num;
import static stubserver.SelfcareApi.str;
import static stubserver.SelfcareApi.uploaded;
import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.FAILURE;
import static stubserver.StubServer.array;
import static stubserver.StubServer.ok;

/** The server stand-in's answers for one area (see StubServer). */
final class FbbApi {
    private FbbApi() {
    }

    static void register(StubServer s) {
        s.on("api", "getListAccountFbb", call -> {
            String phone = str(call.subscriber(), "phone");
            JsonArray list = new JsonArray();
            for (JsonElement a : links(s, phone)) list.add(accountModel(account(s, a.getAsString())));
            return with("listAccount", list);
        });
        s.on("api", "addAccountFbb", call -> addAccount(s, call));
        s.on("api", "delAccountFbb", call -> {
            String phone = str(call.subscriber(), "phone");
            JsonObject acc = linked(s, phone, call.require("account"));
            links(s, phone).remove(acc.get("account"));
            return ok("Account " + str(acc, "account") + " was removed");
        });
        s.on("api", "getAccountInfoFbb", call ->
                with("accountInfo", accountModel(linked(s, str(call.subscriber(), "phone"), call.require("account")))));
        s.on("api", "getPaymentInfoFbb", call -> paymentInfo(s, call));
        s.on("api", "submitPaymentFbb", call -> submitPayment(s, call));
        s.on("api", "receiveComplaintFbb", call -> complaint(s, call));
        s.on("api", "receiveRequestFbb", call -> newRequest(s, call));
        s.on("api", "getPaymentHistoryFbb", call -> history(s, call, "payments", "paymentTime", "listPaymentHistory"));
        s.on("api", "getCloseCycleHistoryFbb", call -> history(s, call, "cycles", "cycleDate", "listCloseCycle"));
        s.on("api", "getListProvinceFbb", call -> areas(s, call, "provinces", null, null));
        s.on("api", "getListDistrictFbb", call -> areas(s, call, "districts", call.require("province"), null));
        s.on("api", "getListPrecinctFbb", call ->
                areas(s, call, "precincts", call.require("province"), call.require("district")));
        s.on("api", "preReceiveRequest", call -> preReceive(s, call));
        s.on("api", "getListReasonPrepaidMonth", call -> {
            call.subscriber();
            return with("lstReasonPrepaid", offers(s, product(s, call.require("productCode"))));
        });
        s.on("api", "requestListFtthSubInfo", call -> findFtth(s, call));
        s.on("api", "requestDayByMoney", call -> dayByMoney(s, call));
        s.on("api", "requestBlockUnBlock", call -> blockUnblock(s, call));
        s.on("api", "requestChangeProduct", call -> changeProduct(s, call));
        s.on("api", "requestListHistoryInvoice", call -> invoices(s, call));
        s.on("api", "requestPrintInvoiceFTTH", call -> printInvoice(s, call));
        s.on("api", "requestPaymentBank", call -> paymentBank(s, call));
    }

    private static JsonObject data(StubServer s) {
        return s.data().getAsJsonObject("fbb");
    }

    private static JsonObject with(String name, JsonElement value) {
        JsonObject o = ok();
        o.add(name, value);
        return o;
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }

    private static double amount(String value, String what) {
        try {
            double v = Double.parseDouble(value == null ? "" : value.trim());
            if (v > 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(FAILURE, "Enter a valid " + what);
    }

    // ---- FBB accounts ----

    private static JsonArray links(StubServer s, String phone) {
        JsonObject links = data(s).getAsJsonObject("links");
        if (!links.has(phone)) links.add(phone, new JsonArray());
        return links.getAsJsonArray(phone);
    }

    private static JsonObject account(StubServer s, String account) {
        for (JsonElement e : data(s).getAsJsonArray("accounts")) {
            if (account.trim().equalsIgnoreCase(str(e.getAsJsonObject(), "account"))) return e.getAsJsonObject();
        }
        throw new ApiError(FAILURE, "No broadband account " + account);
    }

    private static JsonObject linked(StubServer s, String phone, String account) {
        JsonObject acc = account(s, account);
        if (!links(s, phone).contains(acc.get("account"))) throw new ApiError(FAILURE, "Account " + account + " is not in your list");
        return acc;
    }

    private static JsonObject accountModel(JsonObject a) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"id", "account", "customerName", "isdn", "actStatus", "address", "serviceType"}) m.add(k, a.get(k));
        m.addProperty("debitAmount", money(num(a, "debit")));
        m.addProperty("hotCharge", money(num(a, "hotCharge")));
        return m;
    }

    private static JsonObject addAccount(StubServer s, StubServer.Call call) {
        String phone = str(call.subscriber(), "phone");
        JsonObject acc = account(s, call.require("account"));
        s.checkOtp(phone, "5", call.get("otpCode"));
        JsonArray list = links(s, phone);
        if (list.contains(acc.get("account"))) throw new ApiError(FAILURE, "Account " + str(acc, "account") + " is already in your list");
        list.add(acc.get("account"));
        return ok("Account " + str(acc, "account") + " (" + str(acc, "customerName") + ") was added");
    }

    private static double remain(JsonObject a) {
        return Math.max(0, num(a, "debit") + num(a, "hotCharge") - num(a, "excessMoney"));
    }

    private static JsonObject paymentInfo(StubServer s, StubServer.Call call) {
        JsonObject a = linked(s, str(call.subscriber(), "phone"), call.require("account"));
        double paid = 0;
        for (JsonElement p : array(a, "payments")) {
            if (str(a, "cycleDate").equals(str(p.getAsJsonObject(), "cycleDate"))) paid += num(p.getAsJsonObject(), "amount");
        }
        JsonObject m = new JsonObject();
        m.addProperty("debitAge", str(a, "debitAge"));
        m.addProperty("cycleDate", str(a, "cycleDate"));
        m.addProperty("startDebit", money(num(a, "debit") + paid));
        m.addProperty("paymentValue", money(paid));
        m.addProperty("hotCharge", money(num(a, "hotCharge")));
        m.addProperty("excessMoney", money(num(a, "excessMoney")));
        m.addProperty("remainDebit", money(remain(a)));
        return with("paymentInfo", m);
    }

    private static JsonObject submitPayment(StubServer s, StubServer.Call call) {
        String phone = str(call.subscriber(), "phone");
        JsonObject a = account(s, call.require("account"));
        double value = amount(call.get("paymentAmount"), "amount");
        s.checkOtp(phone, HomeApi.EMOLA_OTP, call.get("voucherCode"));
        if (!s.wallet.pay(phone, Math.round(value), call.get("voucherCode"))) {
            throw new ApiError(FAILURE, "eMola did not accept the payment of " + money(value) + " MT");
        }
        double debit = num(a, "debit") - value;
        a.addProperty("debit", Math.max(0, debit));
        if (debit < 0) a.addProperty("excessMoney", num(a, "excessMoney") - debit);
        JsonObject p = new JsonObject();
        p.addProperty("paymentTime", now());
        p.addProperty("paymentMethod", "eMola");
        p.addProperty("amount", money(value));
        p.addProperty("cycleDate", str(a, "cycleDate"));
        p.addProperty("remainDebit", money(remain(a)));
        array(a, "payments").add(p);
        JsonObject o = ok("Paid " + money(value) + " MT for account " + str(a, "account"));
        o.addProperty("gwtransid", "FBB" + System.currentTimeMillis());
        return o;
    }

    private static JsonObject complaint(StubServer s, StubServer.Call call) {
        String phone = str(call.subscriber(), "phone");
        JsonObject a = account(s, call.require("problemAccount"));
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) throw new ApiError(FAILURE, "Describe the problem");
        String email = call.get("email");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(FAILURE, "The email is not valid");
        }
        JsonArray list = array(data(s), "complaints");
        JsonObject c = new JsonObject();
        c.addProperty("id", list.size() + 1);
        c.addProperty("phone", phone);
        c.addProperty("fullName", call.get("fullName"));
        c.addProperty("account", str(a, "account"));
        c.addProperty("content", content.trim());
        c.addProperty("email", email);
        c.addProperty("time", now());
        list.add(c);
        return ok("Complaint #" + list.size() + " about account " + str(a, "account") + " was received");
    }

    // ---- areas and new installation requests ----

    private static JsonObject areas(StubServer s, StubServer.Call call, String kind, String province, String district) {
        call.subscriber();
        JsonArray out = new JsonArray();
        for (JsonElement e : data(s).getAsJsonArray(kind)) {
            JsonObject a = e.getAsJsonObject();
            if (province != null && !province.equals(str(a, "province"))) continue;
            if (district != null && !district.equals(str(a, "district"))) continue;
            out.add(a);
        }
        if (out.size() == 0) throw new ApiError(FAILURE, "No areas found");
        return with("items", out);
    }

    private static JsonObject preReceive(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonObject o = ok();
        o.add("lstTelService", data(s).get("telServices"));
        o.add("lstInstallation", data(s).get("installationLocations"));
        o.add("lstCablePull", data(s).get("cablePullTypes"));
        JsonArray products = new JsonArray();
        int id = 1;
        for (JsonElement e : data(s).getAsJsonArray("products")) {
            JsonObject p = new JsonObject();
            p.addProperty("id", id++);
            p.addProperty("title", str(e.getAsJsonObject(), "productCode"));
            p.addProperty("data", str(e.getAsJsonObject(), "description"));
            products.add(p);
        }
        o.add("lstProductOffer", products);
        return o;
    }

    private static JsonObject product(StubServer s, String code) {
        for (JsonElement e : data(s).getAsJsonArray("products")) {
            if (code != null && code.equals(str(e.getAsJsonObject(), "productCode"))) return e.getAsJsonObject();
        }
        throw new ApiError(FAILURE, "No product " + code);
    }

    private static JsonArray offers(StubServer s, JsonObject product) {
        JsonArray out = new JsonArray();
        double fee = num(product, "monthlyFee");
        for (JsonElement e : data(s).getAsJsonArray("prepaidOffers")) {
            JsonObject o = e.getAsJsonObject(), r = new JsonObject();
            int months = o.get("months").getAsInt(), bonus = o.get("bonusDay").getAsInt();
            double monthly = fee * (100 - num(o, "percent")) / 100;
            r.addProperty("regReasonIdMain", months);
            r.addProperty("reasonCode", str(product, "productCode") + "_" + months + "M");
            r.addProperty("prepaidNameView", months + (months == 1 ? " month" : " months"));
            r.addProperty("numMonthPrePaid", months);
            r.addProperty("promValueMain", money(monthly)); // one month's price after the period's discount
            r.addProperty("feeValue", money(fee)); // the product's monthly fee
            r.addProperty("percent", str(o, "percent"));
            r.addProperty("colorCode", str(o, "colorCode"));
            r.addProperty("promValueBonus", bonus + " days");
            r.addProperty("bonusDay", bonus);
            r.addProperty("totalDay", months * 30 + bonus);
            r.addProperty("productCode", str(product, "productCode"));
            r.addProperty("description", str(product, "description"));
            r.addProperty("extraRenewDesc", bonus > 0 ? "+" + bonus + " bonus days" : "");
            out.add(r);
        }
        return out;
    }

    private static JsonObject newRequest(StubServer s, StubServer.Call call) {
        String phone = str(call.subscriber(), "phone");
        String province = call.require("provinceCode"), district = call.require("districtCode");
        boolean found = false;
        for (JsonElement e : data(s).getAsJsonArray("precincts")) {
            JsonObject p = e.getAsJsonObject();
            found |= province.equals(str(p, "province")) && district.equals(str(p, "district"))
                    && call.require("precinctCode").equals(str(p, "precinct"));
        }
        if (!found) throw new ApiError(FAILURE, "Choose the province, district and precinct");
        JsonObject product = product(s, call.require("productCode"));
        call.require("fullAddress");
        call.require("contactName");
        String mobile = nineDigits(call.require("contactMobile"), "The contact number");
        String lat = call.get("latitude"), lon = call.get("longitude");
        if (lat == null || lat.isEmpty() || lon == null || lon.isEmpty()) throw new ApiError(FAILURE, "Pick the location on the map");
        JsonArray list = array(data(s), "requests");
        JsonObject r = new JsonObject();
        r.addProperty("id", list.size() + 1);
        r.addProperty("phone", phone);
        for (String k : new String[]{"fullName", "provinceCode", "districtCode", "precinctCode", "fullAddress", "street", "home",
                "totalMoney", "monthlyFee", "paidMonth", "cablePullType", "telecomServiceId", "contactName",
                "installationLocation", "emailAddress", "custType", "latitude", "longitude"}) {
            r.addProperty(k, call.get(k));
        }
        r.addProperty("productCode", str(product, "productCode"));
        r.addProperty("contactMobile", mobile);
        r.addProperty("time", now());
        list.add(r);
        s.sendSms(mobile, "Your broadband installation request #" + list.size() + " was registered; we will call you");
        return ok("Installation request #" + list.size() + " for " + str(product, "name") + " was registered");
    }

    // ---- history by dates ----

    private static Date date(String value) {
        if (value == null || value.trim().isEmpty()) return null;
        String v = value.trim().replace('-', '/');
        try {
            return new SimpleDateFormat(v.length() > 10 ? "dd/MM/yyyy HH:mm" : "dd/MM/yyyy", Locale.US).parse(v);
        } catch (ParseException e) {
            throw new ApiError(FAILURE, "Bad date: " + value);
        }
    }

    private static List<JsonObject> between(StubServer.Call call, JsonArray rows, String field) {
        Date from = date(call.get("fromDate")), to = date(call.get("toDate"));
        if (from != null && to != null && from.after(to)) throw new ApiError(FAILURE, "The start date is after the end date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            Date d = date(str(e.getAsJsonObject(), field).substring(0, 10));
            if ((from == null || !d.before(from)) && (to == null || !d.after(to))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject history(StubServer s, StubServer.Call call, String rows, String field, String answer) {
        JsonObject a = linked(s, str(call.subscriber(), "phone"), call.require("account"));
        JsonArray out = new JsonArray();
        between(call, array(a, rows), field).forEach(out::add);
        return with(answer, out);
    }

    // ---- FTTH subscriptions ----

    private static JsonObject ftth(StubServer s, String isdn) {
        for (JsonElement e : data(s).getAsJsonArray("ftthSubs")) {
            if (isdn != null && isdn.trim().equals(str(e.getAsJsonObject(), "isdn"))) return e.getAsJsonObject();
        }
        throw new ApiError(FAILURE, "No FTTH subscription " + isdn);
    }

    private static JsonObject ftthModel(StubServer s, JsonObject f) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"isdn", "name", "idNo", "contactMobile", "contractNo", "address", "remainDay", "productCode", "remainDebit", "prepaid"}) {
            m.add(k, f.get(k));
        }
        m.addProperty("pagamentoGuide", str(data(s), "pagamentoGuide"));
        boolean blocked = f.get("blocked").getAsBoolean();
        m.add("lstReasonBlock", blocked ? new JsonArray() : data(s).get("reasonsBlock"));
        m.add("lstReasonUnblock", blocked ? data(s).get("reasonsUnblock") : new JsonArray());
        JsonArray others = new JsonArray();
        for (JsonElement p : data(s).getAsJsonArray("products")) {
            String code = str(p.getAsJsonObject(), "productCode");
            if (!code.equals(str(f, "productCode"))) others.add(code);
        }
        m.add("lstChangeProduct", others);
        return m;
    }

    private static JsonObject findFtth(StubServer s, StubServer.Call call) {
        call.subscriber();
        String q = call.get("search") == null ? "" : call.get("search").trim().toLowerCase(Locale.US);
        if (q.isEmpty()) throw new ApiError(FAILURE, "Enter a number, contract or ID to search");
        JsonArray out = new JsonArray();
        for (JsonElement e : data(s).getAsJsonArray("ftthSubs")) {
            JsonObject f = e.getAsJsonObject();
            boolean hit = str(f, "name").toLowerCase(Locale.US).contains(q);
            for (String k : new String[]{"isdn", "contractNo", "idNo", "contactMobile"}) hit |= q.equalsIgnoreCase(str(f, k));
            if (hit) out.add(ftthModel(s, f));
        }
        if (out.size() == 0) throw new ApiError(FAILURE, "No FTTH subscription matches " + call.get("search").trim());
        JsonObject o = with("lstFtthSubInfo", out);
        o.addProperty("pagamentoGuide", str(data(s), "pagamentoGuide"));
        o.addProperty("responseMessage", out.size() + " subscription(s) found");
        return o;
    }

    private static JsonObject dayByMoney(StubServer s, StubServer.Call call) {
        call.subscriber();
        return daysBought(s, product(s, call.require("productCode")), call.getLong("money", 0));
    }

    /** The days money buys of a product at its daily price, with the bonus of the longest prepaid offer it reaches. */
    private static JsonObject daysBought(StubServer s, JsonObject p, long money) {
        if (money <= 0) throw new ApiError(FAILURE, "Enter the amount");
        int days = (int) (money / num(p, "perDay")), bonus = 0;
        String color = "#9E9E9E";
        for (JsonElement e : data(s).getAsJsonArray("prepaidOffers")) {
            JsonObject o = e.getAsJsonObject();
            if (money >= num(p, "monthlyFee") * o.get("months").getAsInt()) {
                bonus = o.get("bonusDay").getAsInt();
                color = str(o, "colorCode");
            }
        }
        if (days == 0) throw new ApiError(FAILURE, "The amount is less than one day of " + str(p, "name"));
        JsonObject o = ok();
        o.addProperty("totalDay", days + bonus);
        o.addProperty("bonusDay", bonus);
        o.addProperty("colorCode", color);
        o.addProperty("responseMessage", money + " MT buys " + days + " days" + (bonus > 0 ? " + " + bonus + " bonus days" : ""));
        return o;
    }

    private static JsonObject blockUnblock(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonObject f = ftth(s, call.require("isdn"));
        long action = call.getLong("actionType", 0);
        if (action != 1 && action != 2) throw new ApiError(FAILURE, "Choose block or unblock");
        boolean block = action == 1, blocked = f.get("blocked").getAsBoolean();
        if (block == blocked) throw new ApiError(FAILURE, "The subscription is already " + (blocked ? "blocked" : "active"));
        for (String img : new String[]{"imgFront", "imgBack", "imgPortrait"}) {
            if (!uploaded(s, call.get(img))) throw new ApiError(FAILURE, "Please take all three photos");
        }
        String reason = call.get("reasonName");
        if (reason == null || !data(s).getAsJsonArray(block ? "reasonsBlock" : "reasonsUnblock").toString().contains("\"" + reason + "\"")) {
            throw new ApiError(FAILURE, "Choose a reason");
        }
        nineDigits(call.require("contactNumber"), "The contact number");
        s.checkOtp(str(f, "isdn"), "12", call.get("otp"));
        f.addProperty("blocked", block);
        return ok("Subscription " + str(f, "isdn") + " is now " + (block ? "blocked" : "active"));
    }

    private static JsonObject changeProduct(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonObject f = ftth(s, call.require("isdn"));
        JsonObject p = product(s, call.require("productCodeNew"));
        if (str(p, "productCode").equals(str(f, "productCode"))) throw new ApiError(FAILURE, "This is already your product");
        String current = call.get("productCode");
        if (current != null && !current.isEmpty() && !current.equals(str(f, "productCode"))) {
            throw new ApiError(FAILURE, "The subscription's product has changed; search again");
        }
        nineDigits(call.require("contactNumber"), "The contact number");
        s.checkOtp(str(f, "isdn"), "13", call.get("otp"));
        f.addProperty("productCode", str(p, "productCode"));
        return ok("Subscription " + str(f, "isdn") + " now uses " + str(p, "name"));
    }

    private static JsonObject invoices(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonArray out = new JsonArray();
        between(call, array(ftth(s, call.require("isdn")), "invoices"), "payTime").forEach(out::add);
        return with("lstInvoice", out);
    }

    private static JsonObject printInvoice(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonObject f = ftth(s, call.require("isdn"));
        String no = call.require("invoiceNo");
        JsonObject inv = null;
        for (JsonElement e : array(f, "invoices")) if (no.equals(str(e.getAsJsonObject(), "invoiceNo"))) inv = e.getAsJsonObject();
        if (inv == null) throw new ApiError(FAILURE, "No invoice " + no);
        s.checkOtp(str(f, "isdn"), "14", call.get("otp"));
        String[] lines = {"INVOICE " + no, "Customer: " + str(f, "name") + "  Contract: " + str(f, "contractNo"),
                "Subscription: " + str(f, "isdn") + "  Product: " + str(f, "productCode"),
                "Paid on: " + str(inv, "payTime") + "  Amount: " + str(inv, "amountTrans") + " MT"};
        return with("invoiceFile", new com.google.gson.JsonPrimitive(Base64.getEncoder().encodeToString(pdf(lines))));
    }

    /** A one-page PDF with the given text lines. */
    private static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    private static JsonObject paymentBank(StubServer s, StubServer.Call call) {
        call.subscriber();
        JsonObject f = ftth(s, call.require("account"));
        boolean prepaid = call.getLong("isPrepaid", 0) == 1;
        long months = call.getLong("paidMonth", 0);
        double debt = Double.parseDouble(str(f, "remainDebit")), due = Double.parseDouble(call.require("remainDebit"));
        int days = 0;
        if (prepaid && months > 0) {
            JsonObject offer = null;
            for (JsonElement e : offers(s, product(s, str(f, "productCode")))) {
                if (e.getAsJsonObject().get("numMonthPrePaid").getAsLong() == months) offer = e.getAsJsonObject();
            }
            if (offer == null) throw new ApiError(FAILURE, "No offer for " + months + " months");
            due = months * Double.parseDouble(str(offer, "promValueMain"));
            days = offer.get("totalDay").getAsInt();
        } else if (prepaid && due > 0) {
            days = daysBought(s, product(s, str(f, "productCode")), Math.round(due)).get("totalDay").getAsInt();
        }
        if (due <= 0) throw new ApiError(FAILURE, "Nothing to pay for " + str(f, "isdn"));
        String method;
        String wallet = call.get("isdnWallet");
        if (wallet != null && !wallet.isEmpty()) {
            s.checkOtp(wallet, "10", call.get("otpCode"));
            if (!s.wallet.pay(nineDigits(wallet, "The eMola number"), Math.round(due), call.get("pin"))) {
                throw new ApiError(FAILURE, "eMola did not accept the payment of " + money(due) + " MT");
            }
            method = "eMola";
        } else {
            double paid = 0;
            for (int i = 1; i <= 3; i++) {
                String code = call.get("bankCode" + i);
                if (code == null || code.isEmpty()) continue;
                if (!data(s).getAsJsonArray("banks").toString().contains("\"" + code + "\"")) throw new ApiError(FAILURE, "Unknown bank " + code);
                if (!uploaded(s, call.get("img" + i))) throw new ApiError(FAILURE, "Please add the photo of bank slip " + i);
                call.require("bankName" + i);
                paid += amount(call.get("bankAmount" + i), "bank amount " + i);
            }
            if (paid == 0) throw new ApiError(FAILURE, "Enter a bank transfer");
            if (paid < due) throw new ApiError(FAILURE, "The transfers (" + money(paid) + " MT) are less than " + money(due) + " MT");
            method = "Bank transfer";
        }
        if (days > 0) {
            f.addProperty("remainDay", String.valueOf(Integer.parseInt(str(f, "remainDay")) + days));
        } else {
            f.addProperty("remainDebit", money(Math.max(0, debt - due)));
        }
        JsonObject inv = new JsonObject();
        inv.addProperty("invoiceNo", "INV-" + str(f, "isdn").substring(Math.max(0, str(f, "isdn").length() - 4)) + "-" + (array(f, "invoices").size() + 1 + 100));
        inv.addProperty("payTime", now().substring(0, 10));
        inv.addProperty("amountTrans", money(due));
        array(f, "invoices").add(inv);
        JsonObject record = inv.deepCopy();
        record.addProperty("isdn", str(f, "isdn"));
        record.addProperty("method", method);
        array(data(s), "bankPayments").add(record);
        JsonObject o = ok("Payment received");
        o.addProperty("responseMessage", method + ": " + money(due) + " MT paid for " + str(f, "isdn")
                + (days > 0 ? " (" + days + " days added)" : "") + ", invoice " + str(inv, "invoiceNo"));
        return o;
    }
}
