/*
 * Part of the server stand-in (see AppServer): new-message notification settings, feedback,
 * reports, certification, and files (upload and download; the seed's pictures, files/<name>, are
 * the plain one-colour PNGs kept with the seed in resources/files).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class SettingsApi {
    /** The kinds of new message a user can be told of; each is on until the user turns it off. */
    static final String[] NOTICE_KINDS = {"comment", "like", "follow", "system"};
    /** The paths under api/v2 of what can be reported, each followed by /{id}/report. */
    static final String[] REPORT_KINDS = {"feeds", "comments", "users", "circles", "mall/commodities",
            "knowledge", "knowledge/chapters", "news", "activities", "questions"};
    static final int REVIEWING = 0;
    static final int PASSED = 1;
    static final int REJECTED = 2;

    public static class Feedback {
        public long userId;
        public String content;
        public String systemMark;
    }

    /** A report: one per reporter and item. */
    public static class Report {
        public long id;
        public long reporterId;
        public String kind;
        public String targetId;
        public String reason;
    }

    public static class Certification {
        public String type;
        public int status;
        public String name;
        public String phone;
        public String number;
        public String desc;
        public String orgName;
        public String orgAddress;
        public List<Long> files = new ArrayList<>();
    }

    public static class StoredFile {
        public long id;
        public long userId;
        public String name;
        public byte[] bytes;
    }

    /** This part's data, kept in {@link Store#settings}. */
    public static class Data {
        public final Map<Long, Map<String, Boolean>> notices = new HashMap<>();
        public final List<Feedback> feedbacks = new ArrayList<>();
        public final List<Report> reports = new ArrayList<>();
        public final Map<Long, Certification> certifications = new HashMap<>();
        public final Map<Long, StoredFile> files = new LinkedHashMap<>();

        /** Keeps a file as if a user had uploaded it; returns its id. */
        public long addFile(long userId, String name, byte[] bytes) {
            StoredFile file = new StoredFile();
            file.id = files.size() + 1;
            file.userId = userId;
            file.name = name;
            file.bytes = bytes;
            files.put(file.id, file);
            return file.id;
        }
    }

    private final AppServer server;
    private final Store store;
    private final Data data;

    SettingsApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.data = server.store.settings;
    }

    /** Adds the user's certification status, when there is one, to a user's JSON. */
    static void addVerified(Store store, User user, JsonObject o) {
        Certification certification = store.settings.certifications.get(user.id);
        if (certification != null) {
            o.add("verified", verified(certification));
        }
    }

    private static JsonObject verified(Certification certification) {
        JsonObject o = new JsonObject();
        o.addProperty("type", certification.type);
        o.addProperty("status", certification.status);
        o.addProperty("slogan", certification.desc);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private JsonObject notices(User user) {
        Map<String, Boolean> settings = data.notices.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
        JsonObject o = new JsonObject();
        for (String kind : NOTICE_KINDS) {
            o.addProperty(kind, settings.getOrDefault(kind, true));
        }
        return o;
    }

    private Certification certification(Request request) {
        User user = AccountApi.currentUser(store, request);
        Certification old = data.certifications.get(user.id);
        if (old != null && old.status == REVIEWING) {
            throw new ApiError(422, "认证正在审核中");
        }
        if (old != null && old.status == PASSED) {
            throw new ApiError(422, "已通过认证");
        }
        Certification c = new Certification();
        c.type = request.required("type", "认证类型");
        if (!c.type.equals("user") && !c.type.equals("org")) {
            throw new ApiError(422, "认证类型不正确");
        }
        c.name = request.required("name", "姓名");
        c.phone = request.required("phone", "手机号");
        c.number = request.required("number", "证件号码");
        c.desc = request.str("desc");
        if (c.type.equals("org")) {
            c.orgName = request.required("org_name", "企业名称");
            c.orgAddress = request.required("org_address", "企业地址");
        }
        if (request.body.get("files") == null || !request.body.get("files").isJsonArray()
                || request.body.getAsJsonArray("files").size() == 0) {
            throw new ApiError(422, "请上传证件照片");
        }
        for (JsonElement e : request.body.getAsJsonArray("files")) {
            StoredFile file = data.files.get(e.getAsLong());
            if (file == null || file.userId != user.id) {
                throw new ApiError(422, "证件照片不存在");
            }
            c.files.add(file.id);
        }
        c.status = REVIEWING;
        data.certifications.put(user.id, c);
        return c;
    }

    private static JsonObject certificationJson(long userId, Certification c) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("type", c.type);
        o.addProperty("status", c.status);
        o.addProperty("name", c.name);
        o.addProperty("phone", c.phone);
        o.addProperty("number", c.number);
        o.addProperty("desc", c.desc);
        o.addProperty("org_name", c.orgName);
        o.addProperty("org_address", c.orgAddress);
        o.add("files", new Gson().toJsonTree(c.files));
        return o;
    }

    /** The part named "file" of a multipart body: its file name and bytes. */
    private static StoredFile filePart(Request request) {
        String type = request.contentType == null ? "" : request.contentType;
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !boundary.find()) {
            throw new ApiError(422, "请选择文件");
        }
        // ISO-8859-1 keeps one char per byte, so the bytes come back unchanged.
        String body = new String(request.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (end < 0 || !part.substring(0, end).contains("name=\"file\"") || !name.find()) {
                continue;
            }
            StoredFile file = new StoredFile();
            file.name = name.group(1);
            String content = part.substring(end + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            file.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            return file;
        }
        throw new ApiError(422, "请选择文件");
    }

    void register() {
        server.route("GET", "api/v2/user/notification-settings", request -> notices(AccountApi.currentUser(store, request)));
        server.route("PATCH", "api/v2/user/notification-settings", request -> {
            User user = AccountApi.currentUser(store, request);
            Map<String, Boolean> settings = data.notices.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
            for (Map.Entry<String, JsonElement> e : request.body.entrySet()) {
                if (!Arrays.asList(NOTICE_KINDS).contains(e.getKey())) {
                    throw new ApiError(422, "未知的提醒类型");
                }
                settings.put(e.getKey(), e.getValue().getAsBoolean());
            }
            return notices(user);
        });
        server.route("POST", "api/v2/user/feedback", request -> {
            Feedback feedback = new Feedback();
            feedback.userId = AccountApi.currentUser(store, request).id;
            feedback.content = request.required("content", "反馈内容").trim();
            feedback.systemMark = request.str("system_mark");
            data.feedbacks.add(feedback);
            return message("反馈成功");
        });
        for (String kind : REPORT_KINDS) {
            server.route("POST", "api/v2/" + kind + "/{id}/report", request -> {
                User user = AccountApi.currentUser(store, request);
                String id = request.path.get("id");
                String reason = request.json != null && request.json.isJsonPrimitive() ? request.json.getAsString().trim() : "";
                if (reason.isEmpty()) {
                    throw new ApiError(422, "举报理由不能为空");
                }
                if (kind.equals("users") && (!id.matches("\\d+") || store.user(Long.parseLong(id)) == null)) {
                    throw new ApiError(404, "用户不存在");
                }
                for (Report old : data.reports) {
                    if (old.reporterId == user.id && old.kind.equals(kind) && old.targetId.equals(id)) {
                        throw new ApiError(422, "您已举报过该内容");
                    }
                }
                Report report = new Report();
                report.id = data.reports.size() + 1;
                report.reporterId = user.id;
                report.kind = kind;
                report.targetId = id;
                report.reason = reason;
                data.reports.add(report);
                JsonObject o = message("举报成功");
                o.addProperty("id", report.id);
                return o;
            });
        }
        server.route("GET", "api/v2/users/{id}", request -> {
            User user = request.path.get("id").matches("\\d+") ? store.user(Long.parseLong(request.path.get("id"))) : null;
            if (user == null) {
                throw new ApiError(404, "用户不存在");
            }
            return PeopleApi.userJson(store, user, request.token == null ? null : store.tokens.get(request.token));
        });
        server.route("GET", "api/v2/user/certification", request -> {
            User user = AccountApi.currentUser(store, request);
            Certification c = data.certifications.get(user.id);
            if (c == null) {
                throw new ApiError(404, "未提交认证");
            }
            return certificationJson(user.id, c);
        });
        server.route("POST", "api/v2/user/certification", request -> verified(certification(request)));
        server.route("DELETE", "api/v2/user/certification", request -> {
            User user = AccountApi.currentUser(store, request);
            if (data.certifications.remove(user.id) == null) {
                throw new ApiError(404, "未提交认证");
            }
            JsonObject o = new JsonObject();
            o.addProperty("data", true);
            return o;
        });
        server.route("POST", "api/v2/files", request -> {
            User user = AccountApi.currentUser(store, request);
            StoredFile part = filePart(request);
            long id = data.addFile(user.id, part.name, part.bytes);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("url", store.baseUrl + "api/v2/files/" + id);
            return o;
        });
        server.route("GET", "api/v2/files/{id}", request -> {
            StoredFile file = request.path.get("id").matches("\\d+") ? data.files.get(Long.parseLong(request.path.get("id"))) : null;
            if (file == null) {
                throw new ApiError(404, "文件不存在");
            }
            return file.bytes;
        });
        server.route("GET", "files/{name}", request -> {
            String name = request.path.get("name");
            try (java.io.InputStream in = name.matches("[\\w-]+\\.png") ? SettingsApi.class.getResourceAsStream("/files/" + name) : null) {
                if (in == null) {
                    throw new ApiError(404, "文件不存在");
                }
                return in.readAllBytes();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
