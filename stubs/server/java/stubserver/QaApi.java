/*
 * Part of the server stand-in (see AppServer): questions and answers. Questions (lists by order,
 * keyword, creator and the user's favourites, with paging by offset; detail, 404 once deleted;
 * favourites; changes and deletion by the author only) and the Q&A topics of the home tab (paged by
 * id, without the topics the header's adverts show); answers, which are feeds (commented on as
 * feeds), listed by question, by user or all, hottest or newest first, and adopted by the
 * question's author, once. Seeded from stub-server-qa.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class QaApi {
    public static class Question {
        public long id, userId, answers, views;
        public String title, content, createdAt;
        public boolean deleted, adopted;
        public Long adoptedAnswer;
        public final Set<Long> favoritedBy = new HashSet<>();
    }

    public static class Topic {
        public long id;
        public String name, description, logo;
        public int follows, feeds;
    }

    /** The questions and topics. */
    public static class Data {
        public final Map<Long, Question> questions = new LinkedHashMap<>();
        public final Map<Long, Topic> topics = new LinkedHashMap<>();
        /** The answers: feed id to question id. */
        public final Map<Long, Long> answers = new LinkedHashMap<>();
        final com.google.gson.JsonArray seedAnswers;
        public long nextId = 100;

        Data() {
            JsonObject seed = AppServer.seed("/stub-server-qa.json").getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("topics")) {
                JsonObject o = e.getAsJsonObject();
                Topic t = new Topic();
                t.id = o.get("id").getAsLong();
                t.name = o.get("name").getAsString();
                t.description = o.get("description").getAsString();
                t.logo = o.get("logo").isJsonNull() ? null : o.get("logo").getAsString();
                t.follows = o.get("follows_count").getAsInt();
                t.feeds = o.get("feeds_count").getAsInt();
                topics.put(t.id, t);
            }
            seedAnswers = seed.getAsJsonArray("answers");
            for (JsonElement e : seed.getAsJsonArray("questions")) {
                JsonObject o = e.getAsJsonObject();
                Question q = new Question();
                q.id = o.get("id").getAsLong();
                q.userId = o.get("user_id").getAsLong();
                q.title = o.get("title").getAsString();
                q.content = o.get("content").getAsString();
                q.answers = o.get("answers_count").getAsLong();
                q.views = o.get("views_count").getAsLong();
                q.createdAt = o.get("created_at").getAsString();
                questions.put(q.id, q);
            }
        }
    }

    private final Store store;
    private final Data data;
    private final AppServer server;

    QaApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.data = store.qa;
        if (data.answers.isEmpty()) {
            for (JsonElement e : data.seedAnswers) {
                JsonObject o = e.getAsJsonObject();
                answer(data.questions.get(o.get("question_id").getAsLong()), o.get("user_id").getAsLong(),
                        o.get("content").getAsString(), o.get("created_at").getAsString());
            }
        }
    }

    private FeedApi.Feed answer(Question q, long userId, String content, String createdAt) {
        FeedApi.Feed feed = store.feeds.add(userId, content, createdAt);
        data.answers.put(feed.id, q.id);
        return feed;
    }

    private JsonObject answerJson(FeedApi.Feed feed, Long viewer) {
        Question q = data.questions.get(data.answers.get(feed.id));
        JsonObject o = new JsonObject();
        o.addProperty("id", feed.id);
        o.addProperty("user_id", feed.userId);
        o.add("user", AccountApi.userJson(store, store.user(feed.userId)));
        o.addProperty("feed_content", feed.content);
        o.addProperty("created_at", feed.createdAt);
        o.addProperty("feed_digg_count", feed.likes.size());
        o.addProperty("feed_comment_count", store.feeds.commentCount(feed.id));
        o.addProperty("has_digg", viewer != null && feed.likes.contains(viewer));
        o.add("question", questionJson(q, viewer));
        o.addProperty("adoption", q.adoptedAnswer != null && q.adoptedAnswer == feed.id);
        return o;
    }

    /** Likes and comments count towards how hot an answer is. */
    private int heat(FeedApi.Feed feed) {
        return feed.likes.size() + store.feeds.commentCount(feed.id);
    }

    private Long viewer(Request request) {
        return request.token == null ? null : store.tokens.get(request.token);
    }

    /** A question that is not deleted; 404 otherwise. */
    private Question question(String id) {
        Question q = data.questions.get(Long.parseLong(id));
        if (q == null || q.deleted) {
            throw new ApiError(404, "问题不存在或已被删除");
        }
        return q;
    }

    private JsonObject questionJson(Question q, Long viewer) {
        return questionJson(store, q, viewer);
    }

    /** An answer feed carries its question, and whether it is the adopted answer; other feeds carry neither. */
    static void addQuestion(Store store, FeedApi.Feed feed, Long viewer, JsonObject o) {
        Question q = store.qa.questions.get(store.qa.answers.get(feed.id));
        if (q != null) {
            o.add("question", questionJson(store, q, viewer));
            o.addProperty("adoption", q.adoptedAnswer != null && q.adoptedAnswer == feed.id);
        }
    }

    private static JsonObject questionJson(Store store, Question q, Long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.id);
        o.addProperty("title", q.title);
        o.addProperty("content", q.content);
        o.addProperty("author_id", q.userId);
        o.add("user", AccountApi.userJson(store, store.user(q.userId)));
        o.addProperty("answers_count", q.answers);
        o.addProperty("favorited", viewer != null && q.favoritedBy.contains(viewer));
        o.addProperty("adoption", q.adopted);
        o.addProperty("created_at", q.createdAt);
        return o;
    }

    private static Set<String> list(String csv) {
        return csv == null || csv.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(csv.split(",")));
    }

    void register() {
        server.route("GET", "api/v2/questions", request -> {
            Long viewer = viewer(request);
            Stream<Question> s = data.questions.values().stream().filter(q -> !q.deleted);
            String keyword = request.query.get("keyword");
            if (keyword != null && !keyword.isEmpty()) {
                s = s.filter(q -> q.title.contains(keyword) || q.content.contains(keyword));
            }
            String creator = request.query.get("creator");
            if (creator != null && !creator.isEmpty() && !"0".equals(creator)) {
                long creatorId = Long.parseLong(creator);
                s = s.filter(q -> q.userId == creatorId);
            }
            if ("only_favorited".equals(request.query.get("order"))) {
                User user = AccountApi.currentUser(store, request);
                s = s.filter(q -> q.favoritedBy.contains(user.id));
            }
            Comparator<Question> newest = Comparator.comparingLong((Question q) -> q.id).reversed();
            String sortedBy = request.query.get("sorted_by");
            Comparator<Question> order = sortedBy != null && sortedBy.startsWith("comments_count")
                    ? Comparator.comparingLong((Question q) -> q.answers).reversed()
                    .thenComparing(Comparator.comparingLong((Question q) -> q.views).reversed())
                    .thenComparing(Comparator.comparingInt((Question q) -> q.favoritedBy.size()).reversed())
                    : newest;
            int after = request.queryInt("after", 0);
            int limit = request.queryInt("limit", 20);
            return s.sorted(order).skip(after).limit(limit).map(q -> questionJson(q, viewer)).collect(Collectors.toList());
        });
        server.route("GET", "api/v2/questions/{id}", request -> {
            Question q = question(request.path.get("id"));
            q.views++;
            return questionJson(q, viewer(request));
        });
        server.route("PUT", "api/v2/user/question-favorites/{id}", request -> {
            User user = AccountApi.currentUser(store, request);
            question(request.path.get("id")).favoritedBy.add(user.id);
            return new JsonObject();
        });
        server.route("DELETE", "api/v2/user/question-favorites/{id}", request -> {
            User user = AccountApi.currentUser(store, request);
            question(request.path.get("id")).favoritedBy.remove(user.id);
            return new JsonObject();
        });
        server.route("PATCH", "api/v2/questions/{id}", request -> {
            User user = AccountApi.currentUser(store, request);
            Question q = question(request.path.get("id"));
            if (q.userId != user.id) {
                throw new ApiError(403, "你没有权限修改这个问题");
            }
            if (request.str("title") != null) {
                q.title = request.str("title");
            }
            if (request.str("content") != null) {
                q.content = request.str("content");
            }
            if (request.body.has("is_deleted") && !request.body.get("is_deleted").isJsonNull() && request.body.get("is_deleted").getAsBoolean()) {
                q.deleted = true;
            }
            return questionJson(q, user.id);
        });
        server.route("GET", "api/v2/question-answers", request -> {
            Long viewer = viewer(request);
            String type = request.query.get("type") == null ? "" : request.query.get("type");
            Stream<FeedApi.Feed> s = data.answers.entrySet().stream()
                    .filter(e -> store.feeds.feeds.containsKey(e.getKey()) && !data.questions.get(e.getValue()).deleted)
                    .map(e -> store.feeds.feeds.get(e.getKey()));
            if (type.startsWith("qa_detail_new") || type.startsWith("qa_detial_hot")) {
                String id = request.query.get("question");
                Question q = question(id == null ? "0" : id);
                s = s.filter(f -> data.answers.get(f.id) == q.id);
            } else if ("qa_list_mine".equals(type)) {
                User user = AccountApi.currentUser(store, request);
                s = s.filter(f -> f.userId == user.id);
            }
            Comparator<FeedApi.Feed> newest = Comparator.comparingLong((FeedApi.Feed f) -> f.id).reversed();
            Comparator<FeedApi.Feed> order = type.endsWith("hot")
                    ? Comparator.comparingInt((FeedApi.Feed f) -> heat(f)).reversed().thenComparing(newest) : newest;
            int after = request.queryInt("after", 0);
            int limit = request.queryInt("limit", 20);
            return s.sorted(order).skip(after).limit(limit).map(f -> answerJson(f, viewer)).collect(Collectors.toList());
        });
        server.route("POST", "api/v2/questions/{id}/answers", request -> {
            User user = AccountApi.currentUser(store, request);
            Question q = question(request.path.get("id"));
            String content = request.required("content", "回答内容").trim();
            if (content.isEmpty()) {
                throw new ApiError(422, "回答内容不能为空");
            }
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            FeedApi.Feed feed = answer(q, user.id, content, format.format(new java.util.Date()));
            q.answers++;
            return answerJson(feed, user.id);
        });
        server.route("PUT", "api/v2/questions/{id}/adoptions/{answer}", request -> {
            User user = AccountApi.currentUser(store, request);
            Question q = question(request.path.get("id"));
            if (q.userId != user.id) {
                throw new ApiError(403, "只有提问者可以采纳回答");
            }
            if (q.adopted) {
                throw new ApiError(422, "该问题已经采纳过回答");
            }
            String answer = request.path.get("answer");
            Long answerId = answer.matches("\\d+") ? Long.parseLong(answer) : null;
            if (answerId == null || data.answers.get(answerId) == null || data.answers.get(answerId) != q.id) {
                throw new ApiError(404, "回答不存在");
            }
            q.adopted = true;
            q.adoptedAnswer = answerId;
            // the answerer is told (the adoption notices, cleared on my Q&A)
            store.messages.addNotice(store.feeds.feeds.get(answerId).userId, "adoption", "你的回答被采纳了：" + q.title, user.id);
            JsonObject o = new JsonObject();
            o.addProperty("message", "采纳成功");
            return o;
        });
        server.route("GET", "api/v2/question-topics", request -> {
            long after = request.queryInt("after", 0);
            Set<String> ids = list(request.query.get("exclude_ids"));
            Set<String> names = list(request.query.get("exclude_names"));
            int limit = request.queryInt("limit", 20);
            List<JsonObject> topics = data.topics.values().stream()
                    .filter(t -> t.id > after && !ids.contains(String.valueOf(t.id)) && !names.contains(t.name))
                    .limit(limit).map(t -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", t.id);
                        o.addProperty("name", t.name);
                        o.addProperty("description", t.description);
                        o.addProperty("logo", t.logo);
                        o.addProperty("follows_count", t.follows);
                        o.addProperty("feeds_count", t.feeds);
                        return o;
                    }).collect(Collectors.toList());
            return topics;
        });
    }
}
