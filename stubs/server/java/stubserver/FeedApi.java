/*
 * Part of the server stand-in (see AppServer): feeds (text, pictures, a video, tolls on the text
 * and on pictures, circles), their likes and comments, the toll on commenting, buying paid parts
 * with points, the circles a user has joined and whether the user may create one.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class FeedApi {
    /** A paid text must be longer than this many characters (the app's feed limit). */
    static final int PAID_TEXT_LIMIT = 50;
    static final int MAX_IMAGES = 9;

    public static class Circle {
        public long id;
        public String name;
        public long creatorId;
        public String status = "passed";
        public final Set<Long> members = new LinkedHashSet<>();
    }

    /** Something of a feed sold for points: its text or a picture. */
    public static class Node {
        public long id;
        public long feedId;
        public long amount;
        public final Set<Long> paidBy = new HashSet<>();
    }

    public static class Image {
        public long fileId;
        public int width;
        public int height;
        /** null for a free picture. */
        public Node node;
        public String type;
    }

    public static class Feed {
        public long id;
        public long mark;
        public long userId;
        public String content;
        /** The toll on the text, or null. */
        public Node node;
        public final List<Image> images = new ArrayList<>();
        public Long videoId;
        public Long coverId;
        public int videoWidth;
        public int videoHeight;
        public final List<Long> circles = new ArrayList<>();
        public final Set<Long> likes = new LinkedHashSet<>();
        /** The points a comment costs anyone but the author. */
        public long commentToll;
        public String createdAt;
        /** The goods it comments on (repostable_type mall_commodities) and the order they were bought with, or null. */
        public Long goodsId;
        public Long mallOrderId;
        /** The knowledge item it comments on (its purchase's comment), or null. */
        public Long knowledgeId;
    }

    public static class Comment {
        public long id;
        public long feedId;
        public long mark;
        public long userId;
        public Long replyUserId;
        public String content;
        public String createdAt;
    }

    /** This part's data, kept in {@link Store#feeds}. */
    public static class Data {
        public final Map<Long, Feed> feeds = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();
        public final Map<Long, Node> nodes = new LinkedHashMap<>();
        public final Map<Long, Circle> circles = new LinkedHashMap<>();
        private long nextId;

        Data(JsonObject seed) {
            if (seed.has("circles")) {
                for (JsonElement e : seed.getAsJsonArray("circles")) {
                    JsonObject o = e.getAsJsonObject();
                    Circle circle = new Circle();
                    circle.id = o.get("id").getAsLong();
                    circle.name = o.get("name").getAsString();
                    circle.creatorId = o.get("creator_id").getAsLong();
                    for (JsonElement member : o.getAsJsonArray("members")) {
                        circle.members.add(member.getAsLong());
                    }
                    circles.put(circle.id, circle);
                }
            }
        }

        long nextId() {
            return ++nextId;
        }

        /** A plain text feed kept as it is (a news comment or an answer, which are feeds). */
        Feed add(long userId, String content, String createdAt) {
            Feed feed = new Feed();
            feed.id = nextId();
            feed.userId = userId;
            feed.content = content;
            feed.createdAt = createdAt;
            feeds.put(feed.id, feed);
            return feed;
        }

        public int commentCount(long feedId) {
            int count = 0;
            for (Comment comment : comments) {
                count += comment.feedId == feedId ? 1 : 0;
            }
            return count;
        }
    }

    private final AppServer server;
    private final Store store;
    private final Data data;

    FeedApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.data = server.store.feeds;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** The feed settings the app's config (bootstrappers) carries: the length a paid text must pass. */
    static void addConfig(JsonObject config) {
        JsonObject feed = new JsonObject();
        feed.addProperty("limit", PAID_TEXT_LIMIT);
        config.add("feed", feed);
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** The viewer of a request: null for a guest. */
    private User viewer(Request request) {
        Long id = request.token == null ? null : store.tokens.get(request.token);
        return id == null ? null : store.user(id);
    }

    private Feed feed(Request request, String name) {
        String id = request.path.get(name);
        Feed feed = id.matches("\\d+") ? data.feeds.get(Long.parseLong(id)) : null;
        if (feed == null) {
            throw new ApiError(404, "动态不存在");
        }
        return feed;
    }

    /** A toll: a whole number of points above 0. */
    private static long toll(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            throw new ApiError(422, "请设置收费金额");
        }
        double amount = value.getAsDouble();
        if (amount != Math.floor(amount)) {
            throw new ApiError(422, "收费金额必须为整数");
        }
        if (amount <= 0) {
            throw new ApiError(422, "收费金额必须大于0");
        }
        return (long) amount;
    }

    private Node node(long feedId, long amount) {
        Node node = new Node();
        node.id = data.nextId();
        node.feedId = feedId;
        node.amount = amount;
        data.nodes.put(node.id, node);
        return node;
    }

    /** The user's own file of this id (uploaded by the user). */
    private SettingsApi.StoredFile ownFile(User user, JsonElement id, String what) {
        SettingsApi.StoredFile file = id == null || id.isJsonNull() ? null : store.settings.files.get(id.getAsLong());
        if (file == null || file.userId != user.id) {
            throw new ApiError(422, what + "不存在");
        }
        return file;
    }

    private Object post(Request request) {
        User user = AccountApi.currentUser(store, request);
        long mark = request.body.has("feed_mark") ? request.body.get("feed_mark").getAsLong() : 0;
        for (Feed sent : data.feeds.values()) {
            // a retry of a feed the server has already
            if (mark != 0 && sent.mark == mark && sent.userId == user.id) {
                JsonObject o = message("发布成功");
                o.addProperty("id", sent.id);
                return o;
            }
        }
        String content = request.str("feed_content") == null ? "" : request.str("feed_content").trim();
        JsonArray images = request.body.has("images") ? request.body.getAsJsonArray("images") : new JsonArray();
        JsonObject video = request.body.has("video") && request.body.get("video").isJsonObject() ? request.body.getAsJsonObject("video") : null;
        if (content.isEmpty() && images.size() == 0 && video == null) {
            throw new ApiError(422, "动态内容不能为空");
        }
        if (images.size() > MAX_IMAGES) {
            throw new ApiError(422, "图片不能超过" + MAX_IMAGES + "张");
        }
        Feed feed = new Feed();
        feed.id = data.nextId();
        feed.mark = mark;
        feed.userId = user.id;
        feed.content = content;
        if (request.body.has("amount") && !request.body.get("amount").isJsonNull()) {
            long amount = toll(request.body.get("amount"));
            if (content.codePointCount(0, content.length()) <= PAID_TEXT_LIMIT) {
                throw new ApiError(422, "收费动态的文字需多于" + PAID_TEXT_LIMIT + "字");
            }
            feed.node = node(feed.id, amount);
        }
        for (JsonElement e : images) {
            JsonObject o = e.getAsJsonObject();
            ownFile(user, o.get("id"), "图片");
            Image image = new Image();
            image.fileId = o.get("id").getAsLong();
            image.width = o.has("width") ? o.get("width").getAsInt() : 0;
            image.height = o.has("height") ? o.get("height").getAsInt() : 0;
            if (o.has("amount") && !o.get("amount").isJsonNull()) {
                image.type = o.has("type") && !o.get("type").isJsonNull() ? o.get("type").getAsString() : "read";
                if (!"read".equals(image.type) && !"download".equals(image.type)) {
                    throw new ApiError(422, "收费方式不正确");
                }
                image.node = node(feed.id, toll(o.get("amount")));
            }
            feed.images.add(image);
        }
        if (video != null) {
            ownFile(user, video.get("video_id"), "视频");
            ownFile(user, video.get("cover_id"), "视频封面");
            feed.videoId = video.get("video_id").getAsLong();
            feed.coverId = video.get("cover_id").getAsLong();
            feed.videoWidth = video.has("width") ? video.get("width").getAsInt() : 0;
            feed.videoHeight = video.has("height") ? video.get("height").getAsInt() : 0;
        }
        if (request.body.has("circles")) {
            for (JsonElement e : request.body.getAsJsonArray("circles")) {
                Circle circle = data.circles.get(e.getAsLong());
                if (circle == null || !"passed".equals(circle.status)) {
                    throw new ApiError(422, "圈子不存在");
                }
                if (!circle.members.contains(user.id)) {
                    throw new ApiError(403, "你还不是「" + circle.name + "」的成员");
                }
                feed.circles.add(circle.id);
            }
        }
        if ("mall_commodities".equals(request.str("repostable_type"))) {
            feed.goodsId = Long.parseLong(request.required("repostable_id", "商品"));
            if (store.shop.goods.get(feed.goodsId) == null) {
                throw new ApiError(422, "商品不存在");
            }
            if (request.str("mall_order_id") != null) {
                feed.mallOrderId = store.shopOrders.comment(user, request.str("mall_order_id"), feed.goodsId, feed.id);
            }
        }
        if ("knowledge".equals(request.str("repostable_type")) && request.str("kown_order_id") != null) {
            feed.knowledgeId = Long.parseLong(request.required("repostable_id", "知识"));
            store.knowledge.comment(user, Long.parseLong(request.str("kown_order_id")), feed.knowledgeId, feed.id);
        }
        feed.createdAt = now();
        data.feeds.put(feed.id, feed);
        JsonObject o = message("发布成功");
        o.addProperty("id", feed.id);
        return o;
    }

    private String fileUrl(long fileId) {
        return store.baseUrl + "api/v2/files/" + fileId;
    }

    private JsonObject nodeJson(Node node, User viewer, Feed feed) {
        JsonObject o = new JsonObject();
        o.addProperty("node", node.id);
        o.addProperty("amount", node.amount);
        o.addProperty("paid", viewer != null && (viewer.id == feed.userId || node.paidBy.contains(viewer.id)));
        return o;
    }

    /** The feed as the viewer sees it: a paid text cut to the limit and paid pictures without their address until bought. */
    private JsonObject feedJson(Feed feed, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", feed.id);
        o.addProperty("feed_mark", feed.mark);
        o.addProperty("user_id", feed.userId);
        o.add("user", PeopleApi.userJson(store, store.user(feed.userId), viewer == null ? null : viewer.id));
        QaApi.addQuestion(store, feed, viewer == null ? null : viewer.id, o);
        if (feed.goodsId != null && store.shop.goods.get(feed.goodsId) != null) {
            o.addProperty("repostable_type", "mall_commodities");
            o.addProperty("repostable_id", feed.goodsId);
            JsonObject goods = store.shop.goods.get(feed.goodsId).deepCopy();
            goods.addProperty("mall_order_id", feed.mallOrderId);
            o.add("commodity", goods);
        }
        String content = feed.content;
        if (feed.node != null) {
            JsonObject node = nodeJson(feed.node, viewer, feed);
            o.add("paid_node", node);
            if (!node.get("paid").getAsBoolean()) {
                content = content.substring(0, content.offsetByCodePoints(0, PAID_TEXT_LIMIT));
            }
        }
        o.addProperty("feed_content", content);
        o.addProperty("created_at", feed.createdAt);
        o.addProperty("feed_digg_count", feed.likes.size());
        o.addProperty("feed_comment_count", data.commentCount(feed.id));
        o.addProperty("has_digg", viewer != null && feed.likes.contains(viewer.id));
        JsonArray images = new JsonArray();
        for (Image image : feed.images) {
            JsonObject i = new JsonObject();
            i.addProperty("file", image.fileId);
            i.addProperty("width", image.width);
            i.addProperty("height", image.height);
            // seeing a picture whose toll is on downloading it is free
            boolean paid = true;
            if (image.node != null) {
                paid = "download".equals(image.type) || nodeJson(image.node, viewer, feed).get("paid").getAsBoolean();
                i.addProperty("node", image.node.id);
                i.addProperty("amount", image.node.amount);
                i.addProperty("type", image.type);
            }
            i.addProperty("paid", paid);
            if (paid) {
                i.addProperty("url", fileUrl(image.fileId));
            }
            images.add(i);
        }
        o.add("images", images);
        if (feed.videoId != null) {
            JsonObject video = new JsonObject();
            video.addProperty("video_id", feed.videoId);
            video.addProperty("url", fileUrl(feed.videoId));
            video.addProperty("width", feed.videoWidth);
            video.addProperty("height", feed.videoHeight);
            JsonObject cover = new JsonObject();
            cover.addProperty("file", feed.coverId);
            cover.addProperty("url", fileUrl(feed.coverId));
            cover.addProperty("width", feed.videoWidth);
            cover.addProperty("height", feed.videoHeight);
            video.add("cover", cover);
            o.add("video", video);
        }
        JsonArray topics = new JsonArray();
        for (long id : feed.circles) {
            topics.add(circleJson(data.circles.get(id), viewer));
        }
        o.add("topics", topics);
        if (feed.commentToll > 0) {
            JsonObject toll = new JsonObject();
            toll.addProperty("amount", feed.commentToll);
            o.add("comment_toll", toll);
        }
        return o;
    }

    private JsonObject circleJson(Circle circle, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", circle.id);
        o.addProperty("name", circle.name);
        o.addProperty("status", circle.status);
        o.addProperty("creator_user_id", circle.creatorId);
        o.addProperty("followers_count", circle.members.size());
        int feeds = 0;
        for (Feed feed : data.feeds.values()) {
            feeds += feed.circles.contains(circle.id) ? 1 : 0;
        }
        o.addProperty("feeds_count", feeds);
        o.addProperty("has_followed", viewer != null && circle.members.contains(viewer.id));
        return o;
    }

    private JsonObject commentJson(Comment comment, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", comment.id);
        o.addProperty("comment_mark", comment.mark);
        o.addProperty("user_id", comment.userId);
        o.addProperty("reply_to_user_id", comment.replyUserId);
        o.addProperty("comment_content", comment.content);
        o.addProperty("created_at", comment.createdAt);
        o.add("user", AccountApi.userJson(store, store.user(comment.userId)));
        if (comment.replyUserId != null) {
            o.add("reply_user", AccountApi.userJson(store, store.user(comment.replyUserId)));
        }
        return o;
    }

    /** Points go from one user to another, with a line in each one's points bills. */
    private void payPoints(User from, long toId, long amount, String title) {
        if (from.score < amount) {
            throw new ApiError(422, "积分不足");
        }
        User to = store.user(toId);
        from.score -= amount;
        to.score += amount;
        pointsBill(from.id, title, amount, -1);
        pointsBill(to.id, title, amount, 1);
    }

    private void pointsBill(long userId, String title, long amount, int type) {
        WalletApi.Bill bill = new WalletApi.Bill();
        bill.id = store.wallet.nextId();
        bill.userId = userId;
        bill.title = title;
        bill.body = title;
        bill.amount = amount;
        bill.type = type;
        bill.status = 1;
        bill.createdAt = now();
        store.wallet.pointBills.add(bill);
    }

    private static int limit(Request request) {
        return Math.max(1, Math.min(50, request.queryInt("limit", 20)));
    }

    private static long after(Request request) {
        String after = request.query.get("after");
        return after == null || after.isEmpty() || Long.parseLong(after) <= 0 ? Long.MAX_VALUE : Long.parseLong(after);
    }

    void register() {
        server.route("POST", "api/v2/feeds", this::post);
        server.route("GET", "api/v2/feeds", request -> {
            User viewer = viewer(request);
            boolean videoOnly = "video".equals(request.query.get("type"));
            String author = "users".equals(request.query.get("type")) ? request.query.get("user") : null;
            String circle = "circle".equals(request.query.get("type")) ? request.query.get("circle") : null;
            // the comments on a goods or a knowledge item: the feeds about the item "source"
            Long goods = "goods_comment".equals(request.query.get("type")) ? Long.valueOf(request.query.get("source")) : null;
            Long knowledge = "kown_comment".equals(request.query.get("type")) ? Long.valueOf(request.query.get("source")) : null;
            long after = after(request);
            int limit = limit(request);
            List<Feed> feeds = new ArrayList<>(data.feeds.values());
            List<JsonObject> page = new ArrayList<>();
            for (int i = feeds.size() - 1; i >= 0 && page.size() < limit; i--) {
                Feed feed = feeds.get(i);
                if (feed.id < after && (!videoOnly || feed.videoId != null) && (author == null || String.valueOf(feed.userId).equals(author))
                        && (circle == null || feed.circles.contains(Long.parseLong(circle)))
                        && (goods == null || goods.equals(feed.goodsId)) && (knowledge == null || knowledge.equals(feed.knowledgeId))) {
                    page.add(feedJson(feed, viewer));
                }
            }
            return page;
        });
        server.route("GET", "api/v2/feeds/{feed}", request -> feedJson(feed(request, "feed"), viewer(request)));
        server.route("POST", "api/v2/feeds/{feed}/like", request -> {
            User user = AccountApi.currentUser(store, request);
            feed(request, "feed").likes.add(user.id);
            return message("点赞成功");
        });
        server.route("DELETE", "api/v2/feeds/{feed}/unlike", request -> {
            User user = AccountApi.currentUser(store, request);
            feed(request, "feed").likes.remove(user.id);
            return message("已取消点赞");
        });
        server.route("GET", "api/v2/feeds/{feed}/comments", request -> {
            User viewer = viewer(request);
            Feed feed = feed(request, "feed");
            long after = after(request);
            int limit = limit(request);
            List<JsonObject> page = new ArrayList<>();
            for (int i = data.comments.size() - 1; i >= 0 && page.size() < limit; i--) {
                Comment comment = data.comments.get(i);
                if (comment.feedId == feed.id && comment.id < after) {
                    page.add(commentJson(comment, viewer));
                }
            }
            return page;
        });
        server.route("POST", "api/v2/feeds/{feed}/comments", request -> {
            User user = AccountApi.currentUser(store, request);
            Feed feed = feed(request, "feed");
            String content = request.required("comment_content", "评论内容").trim();
            Long replyUserId = request.body.has("reply_user") ? request.body.get("reply_user").getAsLong() : null;
            if (replyUserId != null && store.user(replyUserId) == null) {
                throw new ApiError(404, "回复的用户不存在");
            }
            if (feed.commentToll > 0 && user.id != feed.userId) {
                payPoints(user, feed.userId, feed.commentToll, "动态评论收费");
            }
            Comment comment = new Comment();
            comment.id = data.nextId();
            comment.feedId = feed.id;
            comment.mark = request.body.has("comment_mark") ? request.body.get("comment_mark").getAsLong() : 0;
            comment.userId = user.id;
            comment.replyUserId = replyUserId;
            comment.content = content;
            comment.createdAt = now();
            data.comments.add(comment);
            return commentJson(comment, user);
        });
        server.route("PUT", "api/v2/feeds/{feed}/comment-paid", request -> {
            User user = AccountApi.currentUser(store, request);
            Feed feed = feed(request, "feed");
            if (feed.userId != user.id) {
                throw new ApiError(403, "只有作者可以设置评论收费");
            }
            JsonElement amount = request.body.get("amount");
            feed.commentToll = amount != null && !amount.isJsonNull() && amount.getAsDouble() == 0 ? 0 : toll(amount);
            JsonObject o = new JsonObject();
            o.addProperty("amount", feed.commentToll);
            return o;
        });
        server.route("POST", "api/v2/purchases/{node}", request -> {
            User user = AccountApi.currentUser(store, request);
            String id = request.path.get("node");
            Node node = id.matches("\\d+") ? data.nodes.get(Long.parseLong(id)) : null;
            if (node == null) {
                throw new ApiError(404, "付费内容不存在");
            }
            Feed feed = data.feeds.get(node.feedId);
            if (feed.userId == user.id) {
                throw new ApiError(422, "不能购买自己的内容");
            }
            if (node.paidBy.contains(user.id)) {
                throw new ApiError(422, "已经购买过了");
            }
            payPoints(user, feed.userId, node.amount, "购买动态付费内容");
            node.paidBy.add(user.id);
            return message("购买成功");
        });
        server.route("GET", "api/v2/user/circles", request -> {
            User user = AccountApi.currentUser(store, request);
            String status = request.query.get("status");
            long after = after(request);
            int limit = limit(request);
            List<Circle> circles = new ArrayList<>(data.circles.values());
            List<JsonObject> page = new ArrayList<>();
            for (int i = circles.size() - 1; i >= 0 && page.size() < limit; i--) {
                Circle circle = circles.get(i);
                if (circle.members.contains(user.id) && circle.id < after && (status == null || status.equals(circle.status))) {
                    page.add(circleJson(circle, user));
                }
            }
            return page;
        });
        server.route("GET", "api/v2/vip/circle-check", request -> {
            User user = AccountApi.currentUser(store, request);
            int created = 0;
            for (Circle circle : data.circles.values()) {
                created += circle.creatorId == user.id ? 1 : 0;
            }
            boolean member = user.vipLevel != null && user.vipEnd > System.currentTimeMillis();
            JsonObject tier = member ? store.vip.getAsJsonObject(user.vipLevel) : null;
            boolean allowed = store.vip.get("switch").getAsBoolean() && tier != null
                    && tier.get("createPrivateTopic").getAsBoolean() && created < tier.get("topic_num").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("hidden", !allowed);
            o.addProperty("created", created);
            return o;
        });
    }
}
