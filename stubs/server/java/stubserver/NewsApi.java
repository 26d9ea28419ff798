/*
 * Part of the server stand-in (see AppServer): news. Categories, news items (by category, newest
 * first, paged by id; the user's collections, collect and uncollect; detail, 404 when unknown, each read counted) and their
 * comments, which are feeds (commented on as feeds), newest first. Seeded from stub-server-news.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class NewsApi {
    public static class News {
        public long id, cateId, hits;
        public String title, subject, content, from, createdAt;
        public final Set<Long> collectedBy = new HashSet<>();
    }

    /** The categories and news, and the comments (feed id to news id). */
    public static class Data {
        public final Map<Long, String> categories = new LinkedHashMap<>();
        public final Map<Long, News> news = new LinkedHashMap<>();
        public final Map<Long, Long> comments = new LinkedHashMap<>();
        final com.google.gson.JsonArray seedComments;

        Data() {
            JsonObject seed = AppServer.seed("/stub-server-news.json").getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                categories.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("name").getAsString());
            }
            for (JsonElement e : seed.getAsJsonArray("news")) {
                JsonObject o = e.getAsJsonObject();
                News n = new News();
                n.id = o.get("id").getAsLong();
                n.cateId = o.get("cate_id").getAsLong();
                n.title = o.get("title").getAsString();
                n.subject = o.get("subject").getAsString();
                n.content = o.get("content").getAsString();
                n.from = o.get("from").getAsString();
                n.createdAt = o.get("created_at").getAsString();
                o.getAsJsonArray("collected_by").forEach(u -> n.collectedBy.add(u.getAsLong()));
                news.put(n.id, n);
            }
            seedComments = seed.getAsJsonArray("comments");
        }
    }

    private final Store store;
    private final Data data;
    private final AppServer server;

    NewsApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.data = store.news;
        if (data.comments.isEmpty()) {
            for (JsonElement e : data.seedComments) {
                JsonObject o = e.getAsJsonObject();
                comment(data.news.get(o.get("news_id").getAsLong()), o.get("user_id").getAsLong(),
                        o.get("content").getAsString(), o.get("created_at").getAsString());
            }
        }
    }

    private FeedApi.Feed comment(News n, long userId, String content, String createdAt) {
        FeedApi.Feed feed = store.feeds.add(userId, content, createdAt);
        data.comments.put(feed.id, n.id);
        return feed;
    }

    private JsonObject commentJson(FeedApi.Feed feed) {
        JsonObject o = new JsonObject();
        o.addProperty("id", feed.id);
        o.addProperty("user_id", feed.userId);
        o.add("user", AccountApi.userJson(store, store.user(feed.userId)));
        o.addProperty("feed_content", feed.content);
        o.addProperty("created_at", feed.createdAt);
        o.addProperty("feed_comment_count", store.feeds.commentCount(feed.id));
        return o;
    }

    private News news(String id) {
        News n = data.news.get(Long.parseLong(id));
        if (n == null) {
            throw new ApiError(404, "资讯不存在或已被删除");
        }
        return n;
    }

    private long commentCount(News n) {
        return data.comments.values().stream().filter(id -> id == n.id).count();
    }

    private JsonObject newsJson(News n, Long viewer, boolean withContent) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("title", n.title);
        o.addProperty("subject", n.subject);
        if (withContent) {
            o.addProperty("content", n.content);
        }
        o.addProperty("from", n.from);
        o.addProperty("hits", n.hits);
        o.addProperty("comment_count", commentCount(n));
        o.addProperty("has_collect", viewer != null && n.collectedBy.contains(viewer));
        o.addProperty("created_at", n.createdAt);
        JsonObject category = new JsonObject();
        category.addProperty("id", n.cateId);
        category.addProperty("name", data.categories.get(n.cateId));
        o.add("category", category);
        return o;
    }

    private Long viewer(Request request) {
        return request.token == null ? null : store.tokens.get(request.token);
    }

    /** Newest first, after the id given (0: from the top). */
    private Object page(Stream<News> s, Request request, Long viewer) {
        long after = request.queryInt("after", 0);
        int limit = request.queryInt("limit", 20);
        return s.filter(n -> after == 0 || n.id < after)
                .sorted(Comparator.comparingLong((News n) -> n.id).reversed())
                .limit(limit).map(n -> newsJson(n, viewer, false)).collect(Collectors.toList());
    }

    void register() {
        server.route("GET", "api/v2/news/cates", request -> data.categories.entrySet().stream().map(c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.getKey());
            o.addProperty("name", c.getValue());
            return o;
        }).collect(Collectors.toList()));
        server.route("GET", "api/v2/news", request -> {
            String cate = request.query.get("cate_id");
            Stream<News> s = data.news.values().stream();
            if (cate != null && !cate.isEmpty()) {
                long cateId = Long.parseLong(cate);
                s = s.filter(n -> n.cateId == cateId);
            }
            return page(s, request, viewer(request));
        });
        server.route("GET", "api/v2/news/collections", request -> {
            User user = AccountApi.currentUser(store, request);
            return page(data.news.values().stream().filter(n -> n.collectedBy.contains(user.id)), request, user.id);
        });
        server.route("POST", "api/v2/news/{id}/collections", request -> {
            news(request.path.get("id")).collectedBy.add(AccountApi.currentUser(store, request).id);
            return new JsonObject();
        });
        server.route("DELETE", "api/v2/news/{id}/collections", request -> {
            news(request.path.get("id")).collectedBy.remove(AccountApi.currentUser(store, request).id);
            return new JsonObject();
        });
        server.route("GET", "api/v2/news/{id}", request -> {
            News n = news(request.path.get("id"));
            n.hits++;
            return newsJson(n, viewer(request), true);
        });
        server.route("GET", "api/v2/news/{id}/comments", request -> {
            News n = news(request.path.get("id"));
            long after = request.queryInt("after", 0);
            int limit = request.queryInt("limit", 20);
            return data.comments.entrySet().stream().filter(c -> c.getValue() == n.id && (after == 0 || c.getKey() < after))
                    .map(c -> store.feeds.feeds.get(c.getKey()))
                    .sorted(Comparator.comparingLong((FeedApi.Feed f) -> f.id).reversed())
                    .limit(limit).map(this::commentJson).collect(Collectors.toList());
        });
        server.route("POST", "api/v2/news/{id}/comments", request -> {
            User user = AccountApi.currentUser(store, request);
            News n = news(request.path.get("id"));
            String body = request.required("body", "评论内容");
            return commentJson(comment(n, user.id, body, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        });
    }
}
