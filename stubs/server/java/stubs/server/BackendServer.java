// Stand-in for the app's backend, which can't be had (see the class comment below and the README).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend, which can't be had: a plain HTTP server (JDK HttpServer + Gson,
 * state in memory) that answers the endpoints of RxApiInterface under /api/. Its content comes
 * from backend-data.json; every answer is computed from the request and the state.
 * <p>
 * Protocol as the app sends it: parameters as strings (JSON body, query, or multipart text parts),
 * a Sign = md5 of the sorted "name=value&..." pairs + "key=" + the app key (the key the app
 * derives from Config's AppKey), a Token on member calls. Replies are always HTTP 200 with
 * {"code":200,"msg":...,"data":...}; errors carry another code (400 bad request, 401 log in again).
 * It also serves the pages and files whose URLs it hands out (built from the Host header).
 * Time comes from java.time only (Robolectric rewrites System.currentTimeMillis in loaded classes).
 */
public class BackendServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TRADE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    // Balance log trade types.
    static final int AD = 1, RECHARGE = 2, WITHDRAW = 3, TEAM = 4, INVITE = 5, SHARE = 6, POST = 7;
    private static final int[] EARNINGS = {AD, TEAM, INVITE, SHARE, POST};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final JsonObject rules;
    private final String appKey;
    private final String signKey;
    private final Map<String, Api> routes = new HashMap<>();
    private final Set<String> memberOnly = new HashSet<>();
    private HttpServer server;
    private ExecutorService executor;

    // State.
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> slideCodes = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int latestVersionCode;
    private long nextId = 1;

    static final class Member {
        int id, inviterId, level, sharesToday;
        String account, password, userCode, serial;
        LocalDateTime experienceAt;
        BigDecimal balance = new BigDecimal("0.00"), recharged = BigDecimal.ZERO;
        boolean active, recharge;
        LocalDate serialDay, viewDay, noticeDay, postRewardDay, shareDay;
        final Set<Integer> viewed = new HashSet<>();
        final List<Entry> logs = new ArrayList<>();
        final List<BankAccount> accounts = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    /** A balance log entry; fromId/level: the team member and depth a commission or invite reward came from. */
    static final class Entry { long id; int type, fromId, level; String remark; BigDecimal change; LocalDateTime time; }

    static final class BankAccount { int id; String account, realName, bankCode; }

    static final class Withdrawal { BigDecimal amount; String remark; LocalDateTime time; }

    static final class Order { String tradeNo, payTypeName, remark; int memberId; BigDecimal amount; LocalDateTime paidAt; }

    static final class Post { String content, mobile; List<String> images; LocalDateTime time; }

    static final class Session { int memberId; LocalDateTime expires; }

    static final class Sms { String code; LocalDateTime sent; }

    /** A refused request: its code and human message go back in the body. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void refuse(boolean when, String msg) throws Fail {
        if (when) {
            throw new Fail(400, msg);
        }
    }

    /** One API call: its parameters, the absolute base URL and the logged-in member (if any). */
    static final class Req {
        Web.Params in;
        String base;
        Member m;

        String s(String name) {
            String v = in.values.get(name);
            return v == null ? "" : v.trim();
        }

        BigDecimal amount() throws Fail {
            try {
                return new BigDecimal(s("Amount"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "Please enter the amount");
            }
        }

        int i(String name, int def) {
            try {
                return (int) Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    interface Api {
        Object call(Req r) throws Fail;
    }

    // ---------------------------------------------------------------- public API

    /** Starts the stand-in on 127.0.0.1:port, serving on its own executor. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to a mobile number (it goes nowhere), or null. */
    public synchronized String lastSmsCode(String mobileNo) {
        Sms s = sms.get(mobileNo);
        return s == null ? null : s.code;
    }

    /** Marks a payment order paid (only a test does this): credits the recharge. False if unknown or paid. */
    public synchronized boolean markPaid(String tradeNo) {
        Order o = orders.get(tradeNo);
        if (o == null || o.paidAt != null) {
            return false;
        }
        o.paidAt = LocalDateTime.now();
        Member m = member(o.memberId);
        credit(m, RECHARGE, o.amount, o.remark, 0, 0);
        m.recharged = m.recharged.add(o.amount);
        for (JsonElement t : data.getAsJsonArray("vipTiers")) {
            JsonObject tier = t.getAsJsonObject();
            if (m.recharged.compareTo(tier.get("Balance").getAsBigDecimal()) >= 0) {
                m.level = Math.max(m.level, tier.get("Level").getAsInt());
            }
        }
        if (!m.recharge && m.inviterId != 0) {
            credit(member(m.inviterId), INVITE, rules.get("InviteReward").getAsBigDecimal(),
                    "Invite reward: " + mask(m.account), m.id, 1);
        }
        m.recharge = true;
        return true;
    }

    /** Sets the latest version code that CheckVersion and Config announce. */
    public synchronized void setLatestVersionCode(int versionCode) {
        latestVersionCode = versionCode;
    }

    /** A member's balance by account, or null when there is no such member. */
    public synchronized BigDecimal balanceOf(String account) {
        Member m = byAccount(account);
        return m == null ? null : m.balance;
    }

    // ---------------------------------------------------------------- setup and dispatch

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) {
                throw new IOException("backend-data.json is not on the classpath");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        rules = data.getAsJsonObject("rules");
        latestVersionCode = data.getAsJsonObject("version").get("VersionCode").getAsInt();
        appKey = randomHex(40);
        signKey = Web.md5(appKey.substring(12, 20) + appKey.substring(24, 32));

        route("v1/System/Config", false, this::config);
        route("v1/System/CheckVersion", false, r -> version(r.base));
        route("v1/System/Article", false, this::article);
        route("v1/System/RollRandom", false, this::rollRandom);
        route("v1/System/SendSms", false, this::sendSms);
        route("v1/Oauth/Register", false, this::register);
        route("v1/Oauth/Login", false, this::login);
        route("v1/Oauth/LoginOut", true, this::logout);
        route("v1/Advert/Banner", false, r -> obj("Banners", Web.absolute(data.get("banners"), r.base),
                "Icons", Web.absolute(data.get("icons"), r.base)));
        route("v2/Advert/Index", true, this::advertIndex);
        route("v1/Advert/ChannelAds", true, this::channelAds);
        route("v1/Advert/DoView", true, this::doView);
        route("v1/Advert/Recharge", true, this::vipTiers);
        route("v1/Account/DrawExperience", true, this::drawExperience);
        route("v1/Account/Index", true, this::accountIndex);
        route("v1/Account/BalanceLog", true, this::balanceLog);
        route("v1/Account/PaymentLog", true, this::paymentLog);
        route("v1/Account/WithdrawLog", true, this::withdrawLog);
        route("v1/Account/Withdraw", true, this::withdrawView);
        route("v1/Account/Bind", true, this::bind);
        route("v1/Account/DoDraw", true, this::doDraw);
        route("v1/Payment/PayTypes", false, this::payTypes);
        route("v1/Payment/DoPay", true, this::doPay);
        route("v1/Member/Index", true, r -> userBean(r.m, null, r.base));
        route("v1/Member/Promotion", true, this::promotion);
        route("v1/Member/ArticleShare", true, this::articleShare);
        route("v1/Member/TeamView", true, this::teamView);
        route("v1/Member/Teams", true, this::teams);
        route("v1/Member/Contact", true, r -> data.get("contact"));
        route("v1/Member/Publish", true, this::publish);
        route("v1/Member/ShareLog", true, this::shareLog);
        route("v1/System/InviteView", true, r -> reply("success", null));
        route("v1/System/Upload", true, this::upload);
    }

    private void route(String path, boolean member, Api api) {
        routes.put(path, api);
        if (member) {
            memberOnly.add(path);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/api/")) {
                Object body = api(path.substring(5), Web.read(ex), base);
                Web.send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(ex, path, base);
            }
        } catch (RuntimeException e) {
            Web.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object api(String path, Web.Params in, String base) {
        Api route = routes.get(path);
        synchronized (this) {
            try {
                Req r = new Req();
                r.in = in;
                r.base = base;
                if (!path.equals("v1/System/Config")) {
                    checkSign(in.values);
                }
                if (memberOnly.contains(path)) {
                    Session s = sessions.get(r.s("Token"));
                    if (s == null || s.expires.isBefore(LocalDateTime.now())) {
                        throw new Fail(401, "Please log in again");
                    }
                    r.m = member(s.memberId);
                }
                Object out = route.call(r);
                return out instanceof Reply ? out : reply("success", out);
            } catch (Fail f) {
                return error(f.code, f.getMessage());
            }
        }
    }

    private void checkSign(Map<String, String> values) throws Fail {
        String sign = values.get("Sign");
        refuse(sign == null || sign.isEmpty(), "Missing sign, please restart the app");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(values).entrySet()) {
            if (!e.getKey().equals("Sign")) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        String expected = Web.md5(sb.append("key=").append(signKey).toString());
        refuse(!expected.equalsIgnoreCase(sign), "Invalid sign, please restart the app");
    }

    /** A reply body: code, msg and (when there is some) data. */
    static final class Reply extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;
    }

    private static Reply reply(String msg, Object data) {
        Reply body = error(200, msg);
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }

    private static Reply error(int code, String msg) {
        Reply body = new Reply();
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }

    // ---------------------------------------------------------------- system, sign-in

    private Object config(Req r) {
        JsonObject c = Web.absolute(data.get("config"), r.base).getAsJsonObject();
        c.addProperty("AppKey", appKey);
        return c;
    }

    private Map<String, Object> version(String base) {
        JsonObject v = data.getAsJsonObject("version");
        return obj("VersionCode", latestVersionCode, "IsForce", v.get("IsForce").getAsBoolean(),
                "Remark", v.get("Remark").getAsString(), "LinkUrl", base + "/apk/aoe-" + latestVersionCode + ".apk");
    }

    private Object article(Req r) throws Fail {
        JsonObject a = findArticle(r.s("Keyword"));
        refuse(a == null, "Article not found");
        return obj("Title", a.get("Title").getAsString(), "Remark", a.get("Remark").getAsString());
    }

    private JsonObject findArticle(String keyword) {
        for (JsonElement e : data.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("Keyword").getAsString().equalsIgnoreCase(keyword)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object rollRandom(Req r) throws Fail {
        refuse(r.s("Key").isEmpty(), "Missing key");
        String code = sixDigits();
        slideCodes.put(r.s("Key"), code);
        return obj("Code", code);
    }

    /** The slide check: VCode must be md5 of the code RollRandom gave for Key. */
    private void checkSlide(Req r) throws Fail {
        String code = slideCodes.get(r.s("Key"));
        refuse(code == null || !Web.md5(code).equalsIgnoreCase(r.s("VCode")),
                "Slide verification failed, please slide again");
    }

    private String sixDigits() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private static void checkMobile(String mobile) throws Fail {
        refuse(!mobile.matches("\\d{10}"), "Please enter a valid 10-digit mobile number");
    }

    private Object sendSms(Req r) throws Fail {
        checkSlide(r);
        String mobile = r.s("MobileNo");
        checkMobile(mobile);
        refuse(byAccount(mobile) != null, "This mobile number is already registered");
        Sms s = new Sms();
        s.code = sixDigits();
        s.sent = LocalDateTime.now();
        sms.put(mobile, s);
        return reply("The verification code has been sent", null);
    }

    private Object register(Req r) throws Fail {
        checkSlide(r);
        String account = r.s("Account");
        String password = r.s("Password");
        checkMobile(account);
        refuse(password.length() < 6, "The password must be at least 6 characters");
        refuse(!password.equals(r.s("Password2")), "The two passwords do not match");
        refuse(byAccount(account) != null, "This account is already registered");
        if (data.getAsJsonObject("config").get("PhoneNumberValidationEnabled").getAsBoolean()) {
            Sms s = sms.get(account);
            refuse(s == null || !s.code.equals(r.s("SmsCode")) || s.sent.plusMinutes(rules.get("SmsValidMinutes").getAsInt())
                    .isBefore(LocalDateTime.now()), "Incorrect SMS verification code");
        }
        Member inviter = byCode(r.s("UserCode"));
        refuse(!r.s("UserCode").isEmpty() && inviter == null, "Invalid invitation code");
        slideCodes.remove(r.s("Key"));
        sms.remove(account);
        Member m = new Member();
        m.id = members.size() + 1;
        m.account = account;
        m.password = password;
        m.inviterId = inviter == null ? 0 : inviter.id;
        do {
            m.userCode = randomCode();
        } while (byCode(m.userCode) != null);
        members.add(m);
        return reply("Registration successful", userBean(m, newToken(m), r.base));
    }

    private Object login(Req r) throws Fail {
        Member m = byAccount(r.s("Account"));
        refuse(m == null || !m.password.equals(r.s("Password")), "Incorrect account or password");
        return reply("Login successful", userBean(m, newToken(m), r.base));
    }

    private Object logout(Req r) {
        sessions.remove(r.s("Token"));
        return reply("You have logged out", null);
    }

    private String newToken(Member m) {
        String token = randomHex(32);
        Session s = new Session();
        s.memberId = m.id;
        s.expires = LocalDateTime.now().plusDays(rules.get("TokenDays").getAsInt());
        sessions.put(token, s);
        return token;
    }

    /** UserBean: the member (with a token when one is given), the member banner and video link. */
    private Object userBean(Member m, String token, String base) {
        Map<String, Object> member = obj("UserCode", m.userCode, "Account", m.account, "IsNew", m.experienceAt == null);
        if (token != null) {
            member.put("Token", token);
        }
        return obj("Member", member, "MemberBanner", Web.absolute(data.get("memberBanners"), base),
                "PlayVideoUrl", Web.absolute(data.get("playVideoUrl"), base));
    }

    // ---------------------------------------------------------------- ads

    private Object advertIndex(Req r) {
        Member m = r.m;
        JsonObject tier = tier(m.level);
        int used = viewedToday(m).size();
        int total = tier.get("DailyAds").getAsInt();
        boolean isNew = m.experienceAt == null;
        boolean notice = !isNew && !LocalDate.now().equals(m.noticeDay);
        if (notice) {
            m.noticeDay = LocalDate.now();
        }
        long activeInvites = subs(m, 1, 1).stream().filter(x -> x.active).count();
        return obj("VipName", tier.get("Name").getAsString(), "VipLevel", m.level, "IsEnd", isEnd(m),
                "IsTip", m.level >= 1, "InviteNum", activeInvites, "InviteLimitNum", rules.get("InviteLimitNum").getAsInt(),
                "RenewDay", rules.get("RenewDay").getAsInt(),
                "ArticleShareReward", money(rules.get("ArticleShareReward").getAsBigDecimal()),
                "AdsReward", sum(m, AD), "TeamReward", sum(m, TEAM, INVITE),
                "UseAdNum", used, "TotalAdNum", total, "IsNew", isNew, "OpenNotice", notice,
                "SerialNumber", serial(m), "Advs", ads(m, m.level, r.base), "ChannelList", channels(m));
    }

    private List<Object> channels(Member m) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vipTiers")) {
            JsonObject t = e.getAsJsonObject();
            int level = t.get("Level").getAsInt();
            BigDecimal need = t.get("Balance").getAsBigDecimal();
            int status = level <= m.level ? 1001 : m.balance.compareTo(need) >= 0 ? 1003 : 1002;
            Map<String, Object> c = tierBean(t);
            c.put("Status", status);
            c.put("IsSelect", level == m.level ? 1 : 0);
            list.add(c);
        }
        return list;
    }

    private Map<String, Object> tierBean(JsonObject t) {
        int level = t.get("Level").getAsInt();
        int seized = (int) members.stream().filter(x -> x.level == level).count();
        int max = t.get("MaxNum").getAsInt();
        return obj("Id", t.get("Id").getAsInt(), "Name", t.get("Name").getAsString(), "Level", level,
                "Balance", t.get("Balance").getAsBigDecimal(), "Reward", t.get("Reward").getAsBigDecimal(),
                "MinNum", Math.min(seized, max), "MaxNum", max);
    }

    /** The ads of a channel level: DailyAds of them, id = level * 100 + n. */
    private List<Object> ads(Member m, int level, String base) {
        JsonObject tier = tier(level);
        boolean left = viewedToday(m).size() < tier(m.level).get("DailyAds").getAsInt();
        List<Object> list = new ArrayList<>();
        for (int n = 1; n <= tier.get("DailyAds").getAsInt(); n++) {
            int id = level * 100 + n;
            JsonObject ad = ad(id);
            list.add(obj("Id", id, "Title", ad.get("Title").getAsString(), "AdType", level, "JumpType", 1,
                    "JumpValue", base + "/ads/" + id, "ImageUrl", base + ad.get("ImageUrl").getAsString(),
                    "IsEnabled", left && !m.viewed.contains(id), "VipName", tier.get("Name").getAsString()));
        }
        return list;
    }

    private Object channelAds(Req r) throws Fail {
        int level = r.i("ChannelAdType", 0);
        refuse(tier(level) == null, "Unknown channel");
        return obj("ChannelAds", ads(r.m, level, r.base));
    }

    private Object doView(Req r) throws Fail {
        Member m = r.m;
        refuse(isEnd(m), "Your experience has ended, please upgrade to VIP");
        refuse(!r.s("SerialNumber").equals(serial(m)), "The ad list has changed, please refresh");
        int id = r.i("Id", 0);
        JsonObject tier = tier(id / 100);
        refuse(tier == null || id % 100 < 1 || id % 100 > tier.get("DailyAds").getAsInt(), "Ad not found");
        refuse(id / 100 > m.level, "Please upgrade to " + tier.get("Name").getAsString() + " to view this ad");
        Set<Integer> viewed = viewedToday(m);
        refuse(viewed.contains(id), "You have already viewed this ad today");
        refuse(viewed.size() >= tier(m.level).get("DailyAds").getAsInt(), "Today's ads are used up, come back tomorrow");
        viewed.add(id);
        m.active = true;
        BigDecimal reward = perAd(id / 100);
        credit(m, AD, reward, "Ad reward: " + ad(id).get("Title").getAsString(), 0, 0);
        JsonArray rates = rules.getAsJsonArray("TeamRates");
        Member up = m;
        for (int level = 1; level <= rates.size() && up.inviterId != 0; level++) {
            up = member(up.inviterId);
            BigDecimal commission = money(reward.multiply(rates.get(level - 1).getAsBigDecimal()));
            if (commission.signum() > 0) {
                credit(up, TEAM, commission, "Team commission (level " + level + "): " + mask(m.account), m.id, level);
            }
        }
        return reply("Reward ₹" + reward + " credited", null);
    }

    private Object drawExperience(Req r) throws Fail {
        refuse(r.m.experienceAt != null, "You have already claimed the newcomer experience");
        r.m.experienceAt = LocalDateTime.now();
        return reply("Newcomer experience claimed: " + rules.get("ExperienceDays").getAsInt() + " days as "
                + tier(0).get("Name").getAsString(), null);
    }

    private Object vipTiers(Req r) {
        List<Object> tiers = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vipTiers")) {
            if (e.getAsJsonObject().get("Level").getAsInt() >= 1) {
                tiers.add(tierBean(e.getAsJsonObject()));
            }
        }
        return obj("VipName", tier(r.m.level).get("Name").getAsString(), "Balance", r.m.balance,
                "VipConfigs", tiers);
    }

    // ---------------------------------------------------------------- account

    private Object accountIndex(Req r) {
        Member m = r.m;
        return obj("VipName", tier(m.level).get("Name").getAsString(), "Balance", m.balance,
                "TotalSettled", sum(m, EARNINGS), "TotalPromotion", sum(m, SHARE, POST),
                "TotalInvite", sum(m, INVITE), "TeamSettled", sum(m, TEAM));
    }

    private Object balanceLog(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Entry e : newestFirst(r.m.logs)) {
            rows.add(obj("Remark", e.remark, "CreatedTime", TIME.format(e.time), "Change", e.change));
        }
        return page(r, rows);
    }

    private Object paymentLog(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Order o : newestFirst(new ArrayList<>(orders.values()))) {
            if (o.memberId == r.m.id && o.paidAt != null) {
                rows.add(obj("Remark", o.remark, "TotalAmount", o.amount.toPlainString(),
                        "PayTime", TIME.format(o.paidAt)));
            }
        }
        return page(r, rows);
    }

    private Object withdrawLog(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Withdrawal w : newestFirst(r.m.withdrawals)) {
            rows.add(obj("Remark", w.remark, "Amount", w.amount.toPlainString(),
                    "CreateTime", TIME.format(w.time), "Status", 0));
        }
        return page(r, rows);
    }

    private Object withdrawView(Req r) {
        List<Object> accounts = new ArrayList<>();
        for (BankAccount a : r.m.accounts) {
            accounts.add(obj("AccountId", a.id, "Account", a.account, "RealName", a.realName, "BankCode", a.bankCode));
        }
        return obj("Balance", r.m.balance, "FeeRate", rules.get("FeeRate").getAsDouble(), "IsRestBind", false,
                "MinDrawAmount", rules.get("MinDrawAmount").getAsInt(), "Tips", data.get("withdrawTips").getAsString(),
                "Accounts", accounts);
    }

    private Object bind(Req r) throws Fail {
        refuse(r.s("Account").isEmpty() || r.s("RealName").isEmpty() || r.s("BankCode").isEmpty(),
                "Please enter all the information");
        BankAccount a = null;
        for (BankAccount x : r.m.accounts) {
            a = x.account.equals(r.s("Account")) ? x : a;
        }
        if (a == null) {
            a = new BankAccount();
            a.id = (int) nextId++;
            r.m.accounts.add(a);
        }
        a.account = r.s("Account");
        a.realName = r.s("RealName");
        a.bankCode = r.s("BankCode");
        return reply("The account has been bound", null);
    }

    private Object doDraw(Req r) throws Fail {
        BigDecimal amount = r.amount();
        BigDecimal min = rules.get("MinDrawAmount").getAsBigDecimal();
        refuse(amount.compareTo(min) < 0, "The minimum withdrawal is ₹" + min);
        BigDecimal max = rules.get("LimitAmount").getAsBigDecimal();
        refuse(amount.compareTo(max) > 0, "The maximum withdrawal is ₹" + max);
        refuse(amount.compareTo(r.m.balance) > 0, "Insufficient balance");
        BankAccount account = null;
        for (BankAccount a : r.m.accounts) {
            account = a.id == r.i("AccountId", -1) ? a : account;
        }
        refuse(account == null, "Please bind a withdrawal account first");
        Withdrawal w = new Withdrawal();
        w.amount = money(amount);
        String number = account.account;
        w.remark = "Withdrawal to " + account.bankCode + " ****" + number.substring(Math.max(0, number.length() - 4));
        w.time = LocalDateTime.now();
        r.m.withdrawals.add(w);
        credit(r.m, WITHDRAW, w.amount.negate(), w.remark, 0, 0);
        return reply("Withdrawal submitted, it will be paid within 24 hours", null);
    }

    // ---------------------------------------------------------------- payment

    private Object payTypes(Req r) {
        JsonObject p = Web.absolute(data.get("payment"), r.base).getAsJsonObject();
        return obj("Remark", p.get("Remark"), "List", p.get("PayTypes"), "PresetPay", p.get("PresetPay"));
    }

    private Object doPay(Req r) throws Fail {
        JsonObject type = null;
        for (JsonElement e : data.getAsJsonObject("payment").getAsJsonArray("PayTypes")) {
            type = e.getAsJsonObject().get("PayType").getAsInt() == r.i("PayType", -1) ? e.getAsJsonObject() : type;
        }
        refuse(type == null, "Please choose a payment method");
        BigDecimal amount = money(r.amount());
        BigDecimal min = type.get("MinAmount").getAsBigDecimal(), max = type.get("MaxAmount").getAsBigDecimal();
        refuse(amount.compareTo(min) < 0 || amount.compareTo(max) > 0,
                "The amount for " + type.get("PayTypeName").getAsString() + " must be between ₹" + min + " and ₹" + max);
        Order o = new Order();
        o.tradeNo = "P" + TRADE.format(LocalDateTime.now()) + String.format("%04d", nextId++ % 10000);
        o.memberId = r.m.id;
        o.payTypeName = type.get("PayTypeName").getAsString();
        o.remark = "Recharge via " + o.payTypeName + " (" + o.tradeNo + ")";
        o.amount = amount;
        orders.put(o.tradeNo, o);
        return reply("Order created", obj("Url", r.base + "/pay/" + o.tradeNo, "TradeNo", o.tradeNo));
    }

    // ---------------------------------------------------------------- member: promotion, team, moments

    private Object promotion(Req r) {
        JsonObject p = data.getAsJsonObject("promotion");
        List<Entry> all = new ArrayList<>();
        Map<Entry, Member> owner = new HashMap<>();
        for (Member m : members) {
            for (Entry e : m.logs) {
                if (isEarning(e.type)) {
                    all.add(e);
                    owner.put(e, m);
                }
            }
        }
        all.sort((a, b) -> Long.compare(b.id, a.id));
        List<Object> notices = new ArrayList<>();
        for (Entry e : all.subList(0, Math.min(10, all.size()))) {
            notices.add(obj("Money", "₹" + e.change, "Remark", mask(owner.get(e).account) + " " + e.remark,
                    "CreatedTime", TIME.format(e.time)));
        }
        return obj("SetteldReward", sum(r.m, SHARE),
                "Remark", p.get("Remark").getAsString(), "Tips", p.get("Tips").getAsString(), "Notices", notices);
    }

    private Object articleShare(Req r) {
        JsonObject p = data.getAsJsonObject("promotion");
        String link = r.base + "/share?code=" + r.m.userCode + "&id=" + p.get("ArticleId").getAsInt();
        return obj("Content", p.get("ShareText").getAsString().replace("{link}", link));
    }

    private Object teamView(Req r) {
        JsonObject t = data.getAsJsonObject("team");
        List<Object> levels = new ArrayList<>();
        for (int level = 1; level <= 4; level++) {
            List<Member> subs = subsAt(r.m, level);
            Predicate<Entry> atLevel = byLevel(level);
            levels.add(obj("Level", level, "TotalSubNum", subs.size(),
                    "ActiveSubNum", subs.stream().filter(x -> x.active).count(),
                    "InviteReward", sum(r.m, atLevel.and(e -> e.type == INVITE)),
                    "TeamSettled", sum(r.m, atLevel.and(e -> e.type == TEAM))));
        }
        return obj("Content", t.get("Content").getAsString(), "InvitationDesc", t.get("InvitationDesc").getAsString(),
                "Levels", levels);
    }

    private Object teams(Req r) {
        int level = r.i("Level", 0);
        List<Object> rows = new ArrayList<>();
        for (Member s : subsAt(r.m, level)) {
            rows.add(obj("Account", s.account, "IsActive", s.active, "IsRecharge", s.recharge,
                    "Reward", sum(r.m, e -> e.fromId == s.id).toPlainString()));
        }
        return page(r, rows);
    }

    private Object upload(Req r) throws Fail {
        refuse(r.in.file == null || r.in.file.length == 0, "Please choose a picture");
        refuse(r.in.file.length >= 2 * 1024 * 1024, "The picture must be smaller than 2 MB");
        String name = "u" + (nextId++);
        files.put(name, r.in.file);
        return reply("Uploaded", obj("ImageUrl", r.base + "/files/" + name));
    }

    private Object publish(Req r) throws Fail {
        String content = r.s("Content");
        refuse(content.isEmpty(), "Please enter what you want to share");
        refuse(content.length() > 500, "The content must be at most 500 characters");
        List<String> images = new ArrayList<>();
        for (String url : r.s("ImageUrl").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(url.trim());
            }
        }
        refuse(images.size() > 3, "At most 3 pictures");
        Post p = new Post();
        p.content = content;
        p.images = images;
        p.mobile = r.m.account;
        p.time = LocalDateTime.now();
        posts.add(p);
        String msg = "Published successfully";
        if (!LocalDate.now().equals(r.m.postRewardDay)) {
            r.m.postRewardDay = LocalDate.now();
            BigDecimal reward = new BigDecimal(data.getAsJsonObject("config").get("PublishReward").getAsString());
            credit(r.m, POST, reward, "Post reward", 0, 0);
            msg += ", ₹" + money(reward) + " credited";
        }
        return reply(msg, null);
    }

    private Object shareLog(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Post p : newestFirst(posts)) {
            rows.add(obj("Content", p.content, "CreatedTime", TIME.format(p.time), "MobileNo", mask(p.mobile),
                    "ImageUrl", p.images));
        }
        return page(r, rows);
    }

    // ---------------------------------------------------------------- served pages and files

    private void serveFile(HttpExchange ex, String path, String base) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        Map<String, String> query = Web.read(ex).values;
        synchronized (this) {
            if (path.startsWith("/img/")) {
                Web.send(ex, 200, "image/png", Web.png(name));
            } else if (path.startsWith("/files/") && files.containsKey(name)) {
                Web.send(ex, 200, "application/octet-stream", files.get(name));
            } else if (path.startsWith("/apk/")) {
                Web.send(ex, 200, "application/vnd.android.package-archive", Web.apk(latestVersionCode));
            } else if (path.startsWith("/pay/") && orders.containsKey(name)) {
                Order o = orders.get(name);
                Web.sendHtml(ex, 200, "Payment", "<p>Order " + o.tradeNo + "</p><p>Amount: ₹" + o.amount + "</p>"
                        + "<p>Pay with: " + Web.escape(o.payTypeName) + "</p><p id=\"status\">"
                        + (o.paidAt == null ? "Waiting for payment" : "Paid") + "</p>"
                        + "<button onclick=\"window.pay&&pay.HandlerClick(3)\">Pay again</button> "
                        + "<button onclick=\"window.pay&&pay.HandlerClick(1)\">Back to home</button>");
            } else if (path.startsWith("/ads/") && name.matches("\\d{1,4}")) {
                int id = Integer.parseInt(name);
                JsonObject ad = ad(id);
                Web.sendHtml(ex, 200, ad.get("Title").getAsString(), "<img src=\"" + base + ad.get("ImageUrl").getAsString()
                        + "\" style=\"width:100%\"><p>Sponsored</p>");
            } else if (path.startsWith("/page/") && data.getAsJsonObject("pages").has(name)) {
                JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(name);
                Web.sendHtml(ex, 200, page.get("title").getAsString(), page.get("body").getAsString());
            } else if (path.equals("/share")) {
                // A friend opening a shared article earns the sharer a reward (daily limit).
                Member m = byCode(query.getOrDefault("code", ""));
                if (m != null) {
                    if (!LocalDate.now().equals(m.shareDay)) {
                        m.shareDay = LocalDate.now();
                        m.sharesToday = 0;
                    }
                    if (m.sharesToday++ < rules.get("ShareDailyLimit").getAsInt()) {
                        credit(m, SHARE, rules.get("ArticleShareReward").getAsBigDecimal(), "Article share reward", 0, 0);
                    }
                }
                JsonObject a = findArticle("PromotionArticle");
                Web.sendHtml(ex, 200, a.get("Title").getAsString(), a.get("Remark").getAsString());
            } else {
                Web.sendHtml(ex, 404, "Not found", "<p>" + Web.escape(path) + "</p>");
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private void credit(Member m, int type, BigDecimal change, String remark, int fromId, int level) {
        Entry e = new Entry();
        e.id = nextId++;
        e.type = type;
        e.change = money(change);
        e.remark = remark;
        e.time = LocalDateTime.now();
        e.fromId = fromId;
        e.level = level;
        m.logs.add(e);
        m.balance = money(m.balance.add(e.change));
    }

    private static BigDecimal sum(Member m, int... types) {
        return sum(m, e -> Arrays.stream(types).anyMatch(t -> t == e.type));
    }

    /** The total of the member's balance log entries that match. */
    private static BigDecimal sum(Member m, Predicate<Entry> which) {
        return money(m.logs.stream().filter(which).map(e -> e.change).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private static boolean isEarning(int type) {
        return Arrays.stream(EARNINGS).anyMatch(t -> t == type);
    }

    private Set<Integer> viewedToday(Member m) {
        if (!LocalDate.now().equals(m.viewDay)) {
            m.viewDay = LocalDate.now();
            m.viewed.clear();
        }
        return m.viewed;
    }

    private String serial(Member m) {
        if (!LocalDate.now().equals(m.serialDay)) {
            m.serialDay = LocalDate.now();
            m.serial = randomHex(16);
        }
        return m.serial;
    }

    /** The Intern level's newcomer experience lasts ExperienceDays after it is claimed. */
    private boolean isEnd(Member m) {
        return m.level == 0 && m.experienceAt != null
                && LocalDateTime.now().isAfter(m.experienceAt.plusDays(rules.get("ExperienceDays").getAsInt()));
    }

    private BigDecimal perAd(int level) {
        JsonObject t = tier(level);
        return t.get("Reward").getAsBigDecimal().divide(t.get("DailyAds").getAsBigDecimal(), 2, RoundingMode.DOWN);
    }

    /** The VIP tier (= ad channel) of a level, or null. */
    private JsonObject tier(int level) {
        for (JsonElement e : data.getAsJsonArray("vipTiers")) {
            if (e.getAsJsonObject().get("Level").getAsInt() == level) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The catalogue entry (title, image) that ad id (level * 100 + n) shows. */
    private JsonObject ad(int id) {
        JsonArray catalogue = data.getAsJsonArray("ads");
        return catalogue.get((id / 100 + id % 100 + catalogue.size() - 1) % catalogue.size()).getAsJsonObject();
    }

    /** The members of a team list level: 1 to 3 are that depth, 4 stands for depths 4 to 9. */
    private List<Member> subsAt(Member m, int level) {
        return level < 4 ? subs(m, level, level) : subs(m, 4, 9);
    }

    /** Balance log entries that came from team depth level. */
    private static Predicate<Entry> byLevel(int level) {
        return e -> e.level == level;
    }

    /** Members below m at depth from..to (1 = invited by m), newest first. */
    private List<Member> subs(Member m, int from, int to) {
        List<Member> out = new ArrayList<>();
        for (Member x : members) {
            int depth = 0;
            for (Member up = x; up.inviterId != 0 && depth <= to; ) {
                up = member(up.inviterId);
                depth++;
                if (up == m) {
                    if (depth >= from && depth <= to) {
                        out.add(x);
                    }
                    break;
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    private Map<String, Object> page(Req r, List<Object> rows) {
        int size = r.i("PageSize", 0);
        int from = (r.i("PageIndex", 0) - 1) * size;
        return obj("Total", rows.size(), "List", new ArrayList<>(rows.subList(Math.min(from, rows.size()),
                Math.min(rows.size(), from + size))));
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private Member member(int id) {
        return members.get(id - 1);
    }

    private Member byAccount(String account) {
        return members.stream().filter(m -> m.account.equals(account)).findFirst().orElse(null);
    }

    private Member byCode(String code) {
        return members.stream().filter(m -> m.userCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static String mask(String account) {
        return account.length() < 7 ? account : account.substring(0, 2) + "****" + account.substring(account.length() - 4);
    }

    private String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    private String randomCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** A map from alternating names and values, in order. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
