/*
 * Part of the server stand-in (see AppServer): its in-memory data, seeded from
 * stub-server-seed.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {
    /** A verification code sent to a phone, and when it stops working. */
    public static class Code {
        public final String code;
        public final long expiresAt;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public static class User {
        public long id;
        public String name;
        public String phone;
        public String email;
        public String password;
        public String location;
        public String avatar;
        public String intro;
        public int sex;
        public long score;
        /** The code others fill in to say this user invited them. */
        public String inviteCode;
        /** The user whose invite code this user filled in, or null. */
        public Long inviterId;
        /** The user's VIP tier ("low" or "middle"), or null; it holds until vipEnd (ms). */
        public String vipLevel;
        public long vipEnd;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    /** "provider:access_token" of a third-party account -> the user it is bound to. */
    final Map<String, Long> socialite = new HashMap<>();
    final Map<String, String> agreements = new HashMap<>();
    /** The users' notices and conversations (MessageApi). */
    public final Messages messages;
    /** The IM server's data (ChatApi). */
    public final ChatApi.Data chat = new ChatApi.Data();
    /** Notification settings, feedback, reports, certifications and files (SettingsApi). */
    public final SettingsApi.Data settings = new SettingsApi.Data();
    /** the shop's goods, collections and carts (ShopApi) */
    public ShopApi shop;
    public ShopSellApi shopSell;
    public ShopOrderApi shopOrders;
    public ShopShipApi shopShip;
    /** Events (EventsApi). */
    public EventsApi events;
    /** Follows, positions and tags of the users (PeopleApi). */
    public final PeopleApi.Data people;
    /** Feeds, their comments and paid parts, and the circles (FeedApi). */
    public final FeedApi.Data feeds;
    /** The circles' posting rights, summaries and logos (CircleApi). */
    public final CircleApi.Data circles = new CircleApi.Data();
    /** Wallet and points balances, bills, orders, check-ins, tips and pins (WalletApi). */
    public final WalletApi.Data wallet;
    /** Knowledge categories, items, chapters and orders (KnowledgeApi). */
    public final KnowledgeApi.Data knowledge;
    /** Questions and Q&A topics (QaApi). */
    public final QaApi.Data qa = new QaApi.Data();
    /** News categories, items and collections (NewsApi). */
    public final NewsApi.Data news = new NewsApi.Data();
    /** The VIP switch, tiers and exchange deadline (VipApi). */
    final JsonObject vip;
    /** The points an invitation gives the inviter and the invited, and the app's download address (MineApi). */
    final JsonObject invite;
    /** user id -> how many of the user's shares the share task counted (MineApi). */
    public final Map<Long, Integer> shares = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** How long a code works. */
    public long codeTtlMillis = 5 * 60 * 1000;
    String baseUrl = "";
    private long nextUserId;

    Store(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User user = new User();
            user.id = o.get("user_id").getAsLong();
            user.name = text(o, "name");
            user.phone = text(o, "phone");
            user.email = text(o, "email");
            user.password = text(o, "password");
            user.location = text(o, "location");
            user.avatar = text(o, "avatar");
            user.intro = text(o, "intro");
            user.sex = o.has("sex") ? o.get("sex").getAsInt() : 0;
            user.score = o.has("score") ? o.get("score").getAsLong() : 0;
            user.inviteCode = o.has("invite_code") ? o.get("invite_code").getAsString() : newInviteCode();
            user.inviterId = o.has("inviter_id") ? o.get("inviter_id").getAsLong() : null;
            users.put(user.id, user);
            nextUserId = Math.max(nextUserId, user.id);
        }
        vip = seed.getAsJsonObject("vip");
        invite = seed.getAsJsonObject("invite");
        wallet = new WalletApi.Data(seed);
        messages = new Messages(seed);
        people = new PeopleApi.Data(seed);
        feeds = new FeedApi.Data(seed);
        knowledge = new KnowledgeApi.Data(seed);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("agreements").entrySet()) {
            agreements.put(e.getKey(), e.getValue().getAsString());
        }
    }

    /**
     * WeChat's prepay id for a trade the server prepared, as WeChat's server would issue it: here the
     * prepared trade itself (its number, its amount in yuan and the server's notify address), which the
     * WeChat stand-in pays by posting the trade's success to that address.
     */
    String wechatPrepayId(String tradeNo, String yuan, String notifyPath) {
        return "out_trade_no=" + tradeNo + "&total_amount=" + yuan
                + "&notify_url=" + URLEncoder.encode(baseUrl + notifyPath, StandardCharsets.UTF_8);
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    User newUser() {
        User user = new User();
        user.id = ++nextUserId;
        user.inviteCode = newInviteCode();
        users.put(user.id, user);
        return user;
    }

    /** A new invite code no user has: 6 capital letters and digits. */
    private String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(chars.charAt(random.nextInt(chars.length())));
            }
            if (userByInviteCode(code.toString()) == null) {
                return code.toString();
            }
        }
    }

    /** The user whose invite code is {@code code}, or null. */
    public User userByInviteCode(String code) {
        for (User user : users.values()) {
            if (code.equalsIgnoreCase(user.inviteCode)) {
                return user;
            }
        }
        return null;
    }

    /** The user a third-party account is bound to, or null. */
    public User socialiteUser(String provider, String accessToken) {
        Long id = socialite.get(provider + ":" + accessToken);
        return id == null ? null : users.get(id);
    }

    public User user(long id) {
        return users.get(id);
    }

    /** The user whose phone, email or name is {@code login}. */
    public User findByLogin(String login) {
        for (User user : users.values()) {
            if (login.equals(user.phone) || login.equals(user.email) || login.equals(user.name)) {
                return user;
            }
        }
        return null;
    }

    String newToken(long userId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), userId);
        return token.toString();
    }

    /** "Sends" a new 4-digit code to {@code phone}: it is kept and written to the log. */
    String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, new Code(code, System.currentTimeMillis() + codeTtlMillis));
        String line = "SMS to " + phone + ": 验证码 " + code;
        System.out.println("[stub-server] " + line);
        return code;
    }

    /** The last code sent to {@code phone}, or null. */
    public String lastCode(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.code;
    }

    /** Makes the code sent to {@code phone} expire now. */
    public void expireCode(String phone) {
        Code code = codes.get(phone);
        if (code != null) {
            codes.put(phone, new Code(code.code, System.currentTimeMillis() - 1));
        }
    }

    /** Checks and uses up a code: a wrong or expired one is refused. */
    void checkCode(String phone, String code) {
        Code sent = codes.get(phone);
        if (sent == null || !sent.code.equals(code)) {
            throw new AppServer.ApiError(422, "验证码错误");
        }
        if (sent.expiresAt < System.currentTimeMillis()) {
            codes.remove(phone);
            throw new AppServer.ApiError(422, "验证码已过期");
        }
        codes.remove(phone);
    }
}
