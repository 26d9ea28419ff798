/*
 * Part of the server stand-in (see AppServer): accounts, log-in, verification codes, third-party
 * accounts, passwords and agreements.
 */
package stubserver;

import com.google.gson.JsonObject;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

class AccountApi {
    static final long TOKEN_TTL_SECONDS = 24 * 3600;
    static final int PASSWORD_MIN_LENGTH = 6;

    private final AppServer server;
    private final Store store;

    AccountApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** The logged-in user of a request; 401 without a valid token. */
    static User currentUser(Store store, Request request) {
        Long id = request.token == null ? null : store.tokens.get(request.token);
        if (id == null || store.user(id) == null) {
            throw new ApiError(401, "请先登录");
        }
        return store.user(id);
    }

    static JsonObject userJson(Store store, User user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.id);
        o.addProperty("name", user.name);
        o.addProperty("phone", user.phone);
        o.addProperty("email", user.email);
        o.addProperty("intro", user.intro);
        o.addProperty("sex", user.sex);
        o.addProperty("location", user.location);
        o.addProperty("city", user.location);
        if (user.avatar != null) {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("url", user.avatar.startsWith("http") ? user.avatar : store.baseUrl + user.avatar);
            o.add("avatar", avatar);
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("sum", user.score);
        o.add("currency", currency);
        o.add("wallet", WalletApi.walletJson(store, user));
        o.addProperty("has_password", user.password != null);
        o.addProperty("invite_code", user.inviteCode);
        SettingsApi.addVerified(store, user, o);
        o.add("vip", VipApi.vipJson(store, user));
        return o;
    }

    private JsonObject auth(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", store.newToken(user.id));
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", TOKEN_TTL_SECONDS);
        o.addProperty("refresh_ttl", TOKEN_TTL_SECONDS * 14);
        o.addProperty("user_id", user.id);
        o.add("user", userJson(store, user));
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static String phone(Request request) {
        String phone = request.required("phone", "手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(422, "手机号格式不正确");
        }
        return phone;
    }

    private static void checkPassword(String password) {
        if (password.length() < PASSWORD_MIN_LENGTH) {
            throw new ApiError(422, "密码不能少于" + PASSWORD_MIN_LENGTH + "位");
        }
    }

    private User phoneOwner(String phone) {
        for (User user : store.users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    private void checkNameFree(String name) {
        if (store.findByLogin(name) != null) {
            throw new ApiError(422, "用户名已被使用");
        }
    }

    private String socialKey(Request request) {
        return request.path.get("provider") + ":" + request.required("access_token", "授权信息");
    }

    void register() {
        server.route("POST", "api/v2/verifycodes/register", request -> {
            String phone = phone(request);
            if (phoneOwner(phone) != null) {
                throw new ApiError(422, "手机号已被注册");
            }
            store.sendCode(phone);
            return message("验证码已发送");
        });
        server.route("POST", "api/v2/verifycodes", request -> {
            String phone = phone(request);
            if (phoneOwner(phone) == null) {
                throw new ApiError(404, "用户不存在");
            }
            store.sendCode(phone);
            return message("验证码已发送");
        });
        server.route("POST", "api/v2/auth/login", request -> {
            String login = request.required("login", "账号");
            User user = store.findByLogin(login);
            if (user == null) {
                throw new ApiError(404, "用户不存在");
            }
            String code = request.str("verifiable_code");
            if (code != null) {
                store.checkCode(user.phone == null ? login : user.phone, code);
            } else {
                String password = request.required("password", "密码");
                if (user.password == null || !user.password.equals(password)) {
                    throw new ApiError(422, "密码错误");
                }
            }
            return auth(user);
        });
        server.route("POST", "api/v2/users", request -> {
            String name = request.required("name", "用户名");
            String phone = phone(request);
            String code = request.required("verifiable_code", "验证码");
            String password = request.required("password", "密码");
            checkPassword(password);
            checkNameFree(name);
            if (phoneOwner(phone) != null) {
                throw new ApiError(422, "手机号已被注册");
            }
            store.checkCode(phone, code);
            User user = store.newUser();
            user.name = name;
            user.phone = phone;
            user.password = password;
            return auth(user);
        });
        server.route("GET", "api/v2/user", request -> userJson(store, currentUser(store, request)));
        server.route("PUT", "api/v2/user/phone", request -> {
            User user = currentUser(store, request);
            String phone = phone(request);
            String code = request.required("verifiable_code", "验证码");
            User owner = phoneOwner(phone);
            if (owner != null && owner != user) {
                throw new ApiError(422, "手机号已被其他账号绑定");
            }
            store.checkCode(phone, code);
            user.phone = phone;
            return message("绑定成功");
        });
        server.route("PUT", "api/v2/user/password", request -> {
            User user = currentUser(store, request);
            String old = request.required("old_password", "原密码");
            String password = request.required("password", "新密码");
            if (!password.equals(request.str("password_confirmation"))) {
                throw new ApiError(422, "两次输入的密码不一致");
            }
            checkPassword(password);
            if (user.password == null || !user.password.equals(old)) {
                throw new ApiError(422, "原密码错误");
            }
            user.password = password;
            return message("修改成功");
        });
        server.route("PUT", "api/v2/user/password/init", request -> {
            User user = currentUser(store, request);
            String password = request.required("password", "密码");
            if (!password.equals(request.str("password_confirmation"))) {
                throw new ApiError(422, "两次输入的密码不一致");
            }
            checkPassword(password);
            if (user.password != null) {
                throw new ApiError(422, "已设置过密码");
            }
            user.password = password;
            return message("设置成功");
        });
        server.route("POST", "api/v2/socialite/{provider}", request -> {
            Long id = store.socialite.get(socialKey(request));
            if (id == null) {
                throw new ApiError(404, "请绑定账号");
            }
            return auth(store.user(id));
        });
        server.route("PATCH", "api/v2/socialite/{provider}", request -> {
            String key = socialKey(request);
            User user = store.findByLogin(request.required("login", "账号"));
            String password = request.required("password", "密码");
            if (user == null) {
                throw new ApiError(404, "用户不存在");
            }
            if (user.password == null || !user.password.equals(password)) {
                throw new ApiError(422, "密码错误");
            }
            if (store.socialite.containsKey(key)) {
                throw new ApiError(422, "该账号已绑定其他用户");
            }
            store.socialite.put(key, user.id);
            return auth(user);
        });
        server.route("PUT", "api/v2/socialite/{provider}", request -> {
            String key = socialKey(request);
            String name = request.required("name", "用户名");
            checkNameFree(name);
            if (request.body.has("check") && request.body.get("check").getAsBoolean()) {
                return message("用户名可用");
            }
            if (store.socialite.containsKey(key)) {
                throw new ApiError(422, "该账号已绑定其他用户");
            }
            User user = store.newUser();
            user.name = name;
            store.socialite.put(key, user.id);
            return auth(user);
        });
        server.route("POST", "api/v2/socialite/{provider}/phone", request -> {
            String key = socialKey(request);
            String phone = phone(request);
            store.checkCode(phone, request.required("verifiable_code", "验证码"));
            if (store.socialite.containsKey(key)) {
                throw new ApiError(422, "该账号已绑定其他用户");
            }
            User user = phoneOwner(phone);
            if (user == null) {
                user = store.newUser();
                user.phone = phone;
                user.name = "用户" + phone.substring(phone.length() - 4) + user.id;
            }
            store.socialite.put(key, user.id);
            return auth(user);
        });
        server.route("PATCH", "api/v2/user/socialite/{provider}", request -> {
            User user = currentUser(store, request);
            String key = socialKey(request);
            Long owner = store.socialite.get(key);
            if (owner != null && owner != user.id) {
                throw new ApiError(422, "该账号已绑定其他用户");
            }
            store.socialite.put(key, user.id);
            return message("绑定成功");
        });
        server.route("PUT", "api/v2/user/invite-code", request -> {
            User user = currentUser(store, request);
            User inviter = store.userByInviteCode(request.required("invite_code", "邀请码").trim());
            if (inviter == null) {
                throw new ApiError(404, "邀请码不存在");
            }
            if (inviter == user) {
                throw new ApiError(422, "不能填写自己的邀请码");
            }
            if (user.inviterId != null) {
                throw new ApiError(422, "已填写过邀请码");
            }
            user.inviterId = inviter.id;
            user.score += store.invite.get("invitee_score").getAsLong();
            inviter.score += store.invite.get("inviter_score").getAsLong();
            return message("填写成功");
        });
        server.route("GET", "api/v2/agreements/{type}", request -> {
            String type = request.path.get("type");
            String content = store.agreements.get(type);
            if (content == null || "vip_protrol".equals(type)) {
                throw new ApiError(404, "协议不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("content", content);
            return o;
        });
        server.route("GET", "api/v2/vip/agreement", request -> store.agreements.get("vip_protrol"));
    }
}
