/*
 * Stand-in backend: the community side of the shop's API (experience/...): posts,
 * comments, likes, follows, collections, rankings, tags, drafts and publishing. Not the shop's server.
 */
package backend;

import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.ShopServer.fail;
import static backend.ShopServer.o;
import static backend.ShopServer.ok;
import static backend.Store.need;
import static backend.Store.objects;
import static backend.Store.page;
import static backend.Store.pages;
import static backend.Store.str;

public class CommunityApi {
    static final int PAGE = 10;

    static void register(Map<String, ShopServer.Handler> r, Store s) {
        String x = "experience/";
        r.put(x + "index.php", q -> {
            List<JsonObject> posts = sorted(s, published(s, a -> true), q.get("sort"));
            return o("list", articles(q, page(posts, q.num("page", 1), PAGE)), "totalPage", pages(posts.size(), PAGE),
                    "sort_tabs", sortTabs(q.get("sort")), "hot_tags", tags(s), "banner", s.data.getAsJsonObject("home").get("banners"));
        });
        r.put(x + "detail.php", q -> {
            JsonObject post = post(s, q.get("id"));
            if (post == null) return fail("This post was deleted");
            post.addProperty("views", post.has("views") ? post.get("views").getAsInt() + 1 : 1);
            List<JsonObject> comments = commentsOf(s, q.get("id"));
            List<JsonObject> related = published(s, a -> !str(a, "id").equals(q.get("id")));
            return o("experience", article(q, post), "comments", comments(q, page(comments, 1, 5)), "comment_total_count", comments.size(),
                    "tags", tagsOf(post), "teams", s.teams(products(s, post), q.user), "countDownForPoints", 10,
                    "list", articles(q, page(related, q.num("page", 1), PAGE)), "totalPage", pages(related.size(), PAGE));
        });
        r.put(x + "comment.php#get_comment", q -> commentList(q, q.get("id")));
        r.put(x + "comment.php#add_comment", q -> {
            User user = need(q);
            JsonObject post = post(s, q.get("id"));
            if (post == null) return fail("This post was deleted");
            if (q.get("content").trim().isEmpty()) return fail("Please write a comment");
            s.articleComments.add(o("id", s.nextId(), "exp_id", q.get("id"), "user_id", user.id, "content", q.get("content"), "create_time", Store.now()));
            return commentList(q, q.get("id"));
        });
        r.put(x + "tag_detail.php", q -> {
            String tag = tagName(s, q.get("id"));
            List<JsonObject> posts = sorted(s, published(s, a -> tagsText(a).contains(tag)), q.get("sort"));
            return o("data", o("tag", o("id", q.get("id"), "name", tag, "review_count", String.valueOf(posts.size()), "read_count", "0"),
                    "list", articles(q, page(posts, q.num("page", 1), PAGE)), "totalPage", pages(posts.size(), PAGE), "sort_tabs", sortTabs(q.get("sort"))));
        });
        r.put(x + "team.php", q -> {
            JsonObject product = s.product(q.num("id", 0));
            if (product == null) return fail("No such product");
            List<JsonObject> posts = published(s, a -> a.has("team_ids") && a.getAsJsonArray("team_ids").contains(product.get("id")));
            return o("team", s.team(product, q.user), "list", articles(q, page(posts, q.num("page", 1), PAGE)), "totalCount", posts.size(),
                    "totalPage", pages(posts.size(), PAGE), "list_title", "Reviews");
        });
        ShopServer.Handler search = q -> {
            String keyword = q.get("keyword").toLowerCase();
            List<JsonObject> posts = published(s, a -> (str(a, "title") + " " + str(a, "text")).toLowerCase().contains(keyword));
            if (q.action().equals("getExperienceTop")) posts = sorted(s, posts, "hot");
            return o("data", o("product_list", new JsonArray(), "list", articles(q, page(posts, q.num("page", 1), PAGE)), "totalPage", pages(posts.size(), PAGE)));
        };
        r.put(x + "list.php#getExperience", search);
        r.put(x + "list.php#getExperienceTop", search);
        r.put(x + "list.php#getSurveylist", q -> {
            List<JsonObject> posts = sorted(s, published(s, a -> a.get("type").getAsInt() == 2), q.get("sort"));
            return o("list", articles(q, page(posts, q.num("page", 1), PAGE)), "totalPage", pages(posts.size(), PAGE), "cates", new JsonArray(),
                    "sorts", sortTabs(q.get("sort")));
        });
        r.put(x + "list.php#getTeam", q -> {
            List<JsonObject> found = CatalogApi.search(q, Map.of("title", q.get("keyword")));
            return o("list", s.teams(page(found, q.num("page", 1), PAGE), q.user), "totalPage", pages(found.size(), PAGE));
        });
        r.put(x + "my_profile.php#my_experience", q -> {
            User user = need(q);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : s.articles) if (a.get("user_id").getAsInt() == user.id && !a.has("deleted")) mine.add(0, a);
            JsonArray bought = new JsonArray();
            for (JsonObject order : user.orders) {
                if (!str(order, "status").equals("paid")) continue;
                for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
                    JsonObject team = s.team(s.product(line.get("team_id").getAsInt()), user);
                    team.addProperty("cart_id", str(order, "id"));
                    bought.add(team);
                }
            }
            return o("data", o("product_list", bought, "list", articles(q, page(mine, q.num("page", 1), PAGE)), "totalPage", pages(mine.size(), PAGE)));
        });
        ShopServer.Handler collected = q -> {
            User user = need(q);
            List<JsonObject> posts = published(s, a -> user.favArticles.contains(str(a, "id")));
            return o("data", o("product_list", new JsonArray(), "list", articles(q, page(posts, q.num("page", 1), PAGE)), "totalPage", pages(posts.size(), PAGE)));
        };
        r.put(x + "my_profile.php#my_collection_experience", collected);
        r.put(x + "my_profile.php#my_collection_survey", collected);
        r.put(x + "my_profile.php#my_collection_team", q -> {
            User user = need(q);
            List<JsonObject> found = s.products(p -> user.favProducts.contains(p.get("id").getAsInt()));
            return o("list", s.teams(page(found, q.num("page", 1), PAGE), user), "totalPage", pages(found.size(), PAGE));
        });
        r.put(x + "my_profile.php#my_receive_comment", q -> {
            User user = need(q);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : s.articleComments) {
                JsonObject post = post(s, str(c, "exp_id"));
                if (post != null && post.get("user_id").getAsInt() == user.id) found.add(0, c);
            }
            return o("list", comments(q, page(found, q.num("page", 1), PAGE)), "totalCount", found.size(), "totalPage", pages(found.size(), PAGE));
        });
        for (String kind : new String[]{"notice", "receive_comment", "my_comment", "be_like", "my_like"}) {
            r.put(x + "notice.php#" + kind, q -> messages(q, kind));
        }
        r.put(x + "rank.php#review", q -> o("list", articles(q, page(sorted(s, published(s, a -> true), "hot"), 1, 20)),
                "update_rule", "Updated every day", "limit_time", Store.today()));
        r.put(x + "rank.php#user", q -> {
            List<User> ranked = new ArrayList<>(s.users);
            ranked.sort(Comparator.comparingLong(u -> -published(s, a -> a.get("user_id").getAsInt() == u.id).size()));
            JsonArray list = new JsonArray();
            for (User u : page(ranked, 1, 20)) list.add(s.author(u.id, q.user));
            return o("list", list, "update_rule", "Updated every day", "limit_time", Store.today());
        });
        r.put(x + "user.php", q -> {
            int id = q.num("id", 0);
            if (s.userById(id) == null) return fail("No such user");
            List<JsonObject> posts = published(s, a -> a.get("user_id").getAsInt() == id);
            return o("user", s.author(id, q.user), "list", articles(q, page(posts, q.num("page", 1), PAGE)), "totalPage", pages(posts.size(), PAGE));
        });
        r.put(x + "ajax.php#like_experience", q -> {
            User user = need(q);
            JsonObject post = post(s, q.get("exp_id"));
            if (post == null) return fail("This post was deleted");
            boolean liked = user.likedArticles.remove(q.get("exp_id")) || !user.likedArticles.add(q.get("exp_id"));
            if (!liked) post.addProperty("liked_at", Store.now());
            return o("msg", liked ? "Unliked" : "Liked", "is_like", liked ? 0 : 1, "like_count", likes(s, post));
        });
        r.put(x + "ajax.php#experience_collection", q -> {
            User user = need(q);
            if (post(s, q.get("exp_id")) == null) return fail("This post was deleted");
            boolean had = user.favArticles.remove(q.get("exp_id")) || !user.favArticles.add(q.get("exp_id"));
            return o("msg", had ? "Removed from favourites" : "Added to favourites", "is_collection", had ? 0 : 1);
        });
        r.put(x + "ajax.php#team_collection", q -> {
            User user = need(q);
            int id = q.num("team_id", 0);
            if (s.product(id) == null) return fail("No such product");
            boolean had = user.favProducts.remove(id) || !user.favProducts.add(id);
            return o("msg", had ? "Removed from favourites" : "Added to favourites", "is_collection", had ? 0 : 1);
        });
        r.put(x + "ajax.php#follow", q -> {
            User user = need(q);
            int id = q.num("user_id", 0);
            if (s.userById(id) == null || id == user.id) return fail("You cannot follow this user");
            if (q.num("status", 1) == 1) user.follows.add(id);
            else user.follows.remove(id);
            return o("user", s.author(id, user), "msg", q.num("status", 1) == 1 ? "Following" : "Unfollowed");
        });
        ShopServer.Handler people = q -> {
            int id = q.get("user_id").isEmpty() ? need(q).id : q.num("user_id", 0);
            User owner = s.userById(id);
            if (owner == null) return fail("No such user");
            List<User> found = new ArrayList<>();
            for (User u : s.users) if (q.action().equals("get_fans") ? u.follows.contains(id) : owner.follows.contains(u.id)) found.add(u);
            JsonArray list = new JsonArray();
            for (User u : page(found, q.num("page", 1), PAGE)) list.add(s.author(u.id, q.user));
            return o("list", list, "new_fans", new JsonArray(), "totalPage", pages(found.size(), PAGE));
        };
        r.put(x + "ajax.php#get_fans", people);
        r.put(x + "ajax.php#get_follows", people);
        r.put(x + "ajax.php#read_get_score", q -> {
            User user = need(q);
            if (post(s, q.get("exp_id")) == null) return fail("This post was deleted");
            if (!user.readPosts.add(q.get("exp_id"))) return fail("Points for this post were already given");
            s.addScore(user, 1, "Post read");
            return ok("+1 point for reading");
        });
        r.put(x + "ajax.php#del_experience", q -> {
            JsonObject post = post(s, q.get("exp_id"));
            if (post == null || post.get("user_id").getAsInt() != need(q).id) return fail("You can only delete your own post");
            post.addProperty("deleted", 1);
            return ok("Post deleted");
        });
        r.put(x + "ajax.php#del_draft", q -> {
            User user = need(q);
            s.articles.removeIf(a -> a.get("user_id").getAsInt() == user.id && a.has("draft") && (q.get("exp_id").isEmpty() || str(a, "id").equals(q.get("exp_id"))));
            return ok("Draft deleted");
        });
        r.put(x + "ajax.php#save_experience_share_log", q -> {
            JsonObject post = post(s, q.get("exp_id"));
            if (post == null) return fail("This post was deleted");
            post.addProperty("shares", post.has("shares") ? post.get("shares").getAsInt() + 1 : 1);
            return ok("Shared");
        });
        r.put(x + "ajax.php#get_report_types", q -> o("report_types", List.of(o("id", "1", "name", "Spam"), o("id", "2", "name", "Offensive"),
                o("id", "3", "name", "Not about beauty"))));
        r.put(x + "ajax.php#experience_report", q -> {
            need(q);
            JsonObject post = post(s, q.get("exp_id"));
            if (post == null || q.get("report_type").isEmpty()) return fail("Please choose a reason");
            post.addProperty("reports", post.has("reports") ? post.get("reports").getAsInt() + 1 : 1);
            return ok("Thank you for your report");
        });
        r.put(x + "ajax.php#get_share_pic", q -> o("share_landscape_img_url", "http://" + q.host + "/static/share-" + q.get("exp_id") + "-wide.png",
                "share_vertical_img_url", "http://" + q.host + "/static/share-" + q.get("exp_id") + "-tall.png"));
        r.put(x + "ajax.php#get_search_hot_keyword", q -> o("search_hot_keyword", s.data.get("hot_keywords")));
        r.put(x + "ajax.php#search_hot_keyword", q -> {
            JsonArray words = new JsonArray();
            for (JsonElement w : s.data.getAsJsonArray("hot_keywords")) words.add(o("id", words.size() + 1, "name", w, "type", "keyword"));
            return o("search_hot_keyword", words);
        });
        r.put(x + "ajax.php#search_tips", q -> {
            JsonArray words = new JsonArray();
            for (JsonObject p : CatalogApi.search(q, Map.of("title", q.get("keyword")))) words.add(o("id", p.get("id"), "name", p.get("product"), "type", "team"));
            return o("search_tips", words);
        });
        r.put(x + "ajax.php#select_team", q -> {
            Map<String, String> filter = Map.of("title", q.get("keyword"), "brand_id", q.get("brand_id"), "cate_id", q.get("cate_id"));
            List<JsonObject> found = CatalogApi.search(q, filter);
            return o("list", s.teams(page(found, q.num("page", 1), PAGE), q.user), "totalCount", found.size(), "totalPage", pages(found.size(), PAGE),
                    "show_title", "Products");
        });
        r.put(x + "ajax.php#get_recommend_tags", q -> o("recommend_tags", tags(s)));
        r.put(x + "ajax.php#sign", q -> ok("OK"));
        r.put(x + "ajax.php#experience_init", q -> {
            User user = need(q);
            JsonObject draft = null;
            for (JsonObject a : s.articles) if (a.get("user_id").getAsInt() == user.id && a.has("draft")) draft = a;
            JsonArray bought = new JsonArray();
            for (JsonObject order : user.orders) {
                if (q.get("cart_id").isEmpty() || q.get("cart_id").equals(str(order, "id"))) {
                    for (JsonObject line : objects(order.getAsJsonArray("lines"))) bought.add(s.team(s.product(line.get("team_id").getAsInt()), user));
                }
            }
            // a draft comes with its own tags and products; with none, only the order's products
            JsonObject data = o("order_teams", bought);
            if (draft != null) {
                data.add("experience", article(q, draft));
                data.add("tags", tagsOf(draft));
                data.add("teams", s.teams(products(s, draft), user));
            }
            return o("data", data);
        });
        r.put(x + "ajax.php#upload_images", q -> {
            need(q);
            if (q.files.isEmpty()) return fail("Please choose a photo");
            JsonArray images = new JsonArray();
            for (String name : q.files.keySet()) images.add(o("image_path", "http://" + q.host + "/static/post-" + s.nextId() + ".png", "image_ratio", 1));
            return o("images", images);
        });
        r.put(x + "ajax.php#save_experience", q -> {
            User user = need(q);
            JsonArray contents;
            try {
                contents = JsonParser.parseString(q.get("content")).getAsJsonArray();
            } catch (Exception e) {
                contents = new JsonArray();
                if (!q.get("content").isEmpty()) contents.add(o("type", "text", "content", q.get("content")));
            }
            StringBuilder text = new StringBuilder();
            for (JsonObject c : objects(contents)) if (str(c, "type").equals("text")) text.append(str(c, "content"));
            // confirm_submit: 0 asks what posting earns, 1 posts, 2 saves a draft
            boolean publish = q.num("confirm_submit", 1) != 2;
            if (publish && text.toString().trim().isEmpty()) return fail("Please write something");
            JsonArray score = o("x", List.of(o("title", "+5 points", "sub_title", "for posting", "score_tips", "5"))).getAsJsonArray("x");
            if (q.num("confirm_submit", 1) == 0) return o("exp_id", "", "getScore", score);
            JsonObject post = post(s, q.get("id"));
            if (post == null || post.get("user_id").getAsInt() != user.id) {
                post = o("id", String.valueOf(s.nextId()), "user_id", user.id, "type", 0, "like_count", 0, "create_time", Store.now());
                s.articles.add(post);
            }
            JsonArray teamIds = new JsonArray();
            try {
                for (JsonObject t : objects(JsonParser.parseString(q.get("teams")).getAsJsonArray())) teamIds.add(t.get("id"));
            } catch (Exception ignored) {
                // no products attached
            }
            post.addProperty("title", q.get("title"));
            post.addProperty("text", text.toString());
            post.add("contents", contents);
            post.addProperty("image", q.get("image"));
            post.addProperty("tags", q.get("tags"));
            post.add("team_ids", teamIds);
            if (publish) post.remove("draft");
            else post.addProperty("draft", 1);
            if (publish) s.addScore(user, 5, "Post published");
            return o("list", new JsonArray(), "msg", publish ? "Posted" : "Draft saved", "exp_id", str(post, "id"), "share_title", post.get("title"),
                    "share_link", "https://www.shop.example/community/detail.php?id=" + str(post, "id"), "share_image", post.get("image"),
                    "getScore", score);
        });
        r.put(x + "ajax.php#get_experience_relate", q -> {
            List<JsonObject> posts = published(s, a -> !str(a, "id").equals(q.get("exp_id")));
            return o("exp_id", q.get("exp_id"), "list", articles(q, page(posts, q.num("page", 1), PAGE)), "totalPage", pages(posts.size(), PAGE));
        });
    }

    static JsonObject post(Store s, String id) {
        for (JsonObject a : s.articles) if (str(a, "id").equals(id) && !a.has("deleted")) return a;
        return null;
    }

    static List<JsonObject> published(Store s, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : s.articles) if (!a.has("deleted") && !a.has("draft") && filter.test(a)) found.add(a);
        return found;
    }

    static List<JsonObject> sorted(Store s, List<JsonObject> posts, String sort) {
        List<JsonObject> copy = new ArrayList<>(posts);
        if (sort.equals("hot")) copy.sort(Comparator.comparingLong(a -> -likes(s, a)));
        else copy.sort(Comparator.comparing((JsonObject a) -> str(a, "create_time")).reversed());
        return copy;
    }

    static long likes(Store s, JsonObject post) {
        return post.get("like_count").getAsInt() + Store.count(s.users, u -> u.likedArticles.contains(str(post, "id")));
    }

    static JsonArray sortTabs(String sort) {
        return o("x", List.of(o("id", "new", "name", "Newest", "selected", sort.equals("hot") ? 0 : 1),
                o("id", "hot", "name", "Popular", "selected", sort.equals("hot") ? 1 : 0))).getAsJsonArray("x");
    }

    static JsonArray tags(Store s) {
        JsonArray tags = new JsonArray();
        for (JsonElement t : s.data.getAsJsonArray("tags")) tags.add(o("id", String.valueOf(tags.size() + 1), "name", t));
        return tags;
    }

    static String tagName(Store s, String id) {
        JsonArray tags = s.data.getAsJsonArray("tags");
        int index = Store.toInt(id) - 1;
        return index >= 0 && index < tags.size() ? tags.get(index).getAsString() : id;
    }

    static String tagsText(JsonObject post) {
        return "," + str(post, "tags") + ",";
    }

    static JsonArray tagsOf(JsonObject post) {
        JsonArray tags = new JsonArray();
        for (String t : str(post, "tags").split(",")) if (!t.isEmpty()) tags.add(o("id", t, "name", t));
        return tags;
    }

    static List<JsonObject> products(Store s, JsonObject post) {
        List<JsonObject> found = new ArrayList<>();
        if (post.has("team_ids")) for (JsonElement id : post.getAsJsonArray("team_ids")) if (s.product(id.getAsInt()) != null) found.add(s.product(id.getAsInt()));
        return found;
    }

    /** A post in the shape of Article. */
    static JsonObject article(ShopServer.Req q, JsonObject post) {
        Store s = q.store;
        String id = str(post, "id");
        JsonArray contents = post.has("contents") ? post.getAsJsonArray("contents") : new JsonArray();
        JsonArray images = new JsonArray();
        if (!str(post, "image").isEmpty()) images.add(post.get("image"));
        for (JsonObject c : objects(contents)) if (str(c, "type").equals("img")) images.add(c.get("content"));
        long comments = Store.count(s.articleComments, c -> str(c, "exp_id").equals(id));
        return o("id", id, "type", post.get("type"), "title", post.get("title"), "image", post.get("image"), "ratio", 1,
                "content", str(post, "text"), "contents", contents, "images", images, "text_count", str(post, "text").length(),
                "user", s.author(post.get("user_id").getAsInt(), q.user), "create_time", post.get("create_time"),
                "is_like", q.user != null && q.user.likedArticles.contains(id) ? 1 : 0,
                "is_collection", q.user != null && q.user.favArticles.contains(id) ? 1 : 0, "like_count", String.valueOf(likes(s, post)),
                "comment_count", String.valueOf(comments), "hot_count", String.valueOf(likes(s, post) + comments),
                "my", q.user != null && q.user.id == post.get("user_id").getAsInt(), "share_title", post.get("title"),
                "share_link", "https://www.shop.example/community/detail.php?id=" + id);
    }

    static JsonArray articles(ShopServer.Req q, List<JsonObject> posts) {
        JsonArray array = new JsonArray();
        for (JsonObject post : posts) array.add(article(q, post));
        return array;
    }

    static List<JsonObject> commentsOf(Store s, String expId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : s.articleComments) if (str(c, "exp_id").equals(expId)) found.add(0, c);
        return found;
    }

    static JsonArray comments(ShopServer.Req q, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject c : items) {
            JsonObject author = q.store.author(c.get("user_id").getAsInt(), q.user);
            array.add(o("id", c.get("id"), "content", c.get("content"), "create_time", c.get("create_time"), "goods", 0, "images", new JsonArray(),
                    "user", o("id", author.get("id"), "username", author.get("username"), "avatar", author.get("avatar"), "user_level", 1)));
        }
        return array;
    }

    static JsonObject commentList(ShopServer.Req q, String expId) {
        List<JsonObject> found = commentsOf(q.store, expId);
        return o("list", comments(q, page(found, q.num("page", 1), PAGE)), "totalCount", found.size(), "totalPage", pages(found.size(), PAGE));
    }

    /** The community messages of the signed-in user, by kind. */
    static JsonObject messages(ShopServer.Req q, String kind) {
        Store s = q.store;
        User user = need(q);
        JsonArray list = new JsonArray();
        switch (kind) {
            case "receive_comment":
            case "my_comment":
                for (int i = s.articleComments.size() - 1; i >= 0; i--) {
                    JsonObject c = s.articleComments.get(i), post = post(s, str(c, "exp_id"));
                    if (post == null) continue;
                    boolean mine = c.get("user_id").getAsInt() == user.id, onMine = post.get("user_id").getAsInt() == user.id;
                    if (kind.equals("my_comment") ? mine : onMine && !mine) {
                        list.add(o("content", c.get("content"), "create_time", c.get("create_time"), "user", s.author(c.get("user_id").getAsInt(), user),
                                "experience", article(q, post)));
                    }
                }
                break;
            case "my_like":
                for (JsonObject post : published(s, a -> user.likedArticles.contains(str(a, "id")))) {
                    list.add(o("content", "You liked this post", "create_time", post.get("create_time"), "user", s.author(user.id, user), "experience", article(q, post)));
                }
                break;
            case "be_like":
                for (JsonObject post : published(s, a -> a.get("user_id").getAsInt() == user.id)) {
                    for (User u : s.users) {
                        if (u != user && u.likedArticles.contains(str(post, "id"))) {
                            list.add(o("content", u.username + " liked your post", "create_time", str(post, "liked_at"), "user", s.author(u.id, user),
                                    "experience", article(q, post)));
                        }
                    }
                }
                break;
            default:
                for (User u : s.users) {
                    if (u.follows.contains(user.id)) list.add(o("content", u.username + " follows you", "create_time", Store.today(), "user", s.author(u.id, user)));
                }
        }
        return o("list", list, "totalPage", 1, "myNewCommentCount", 0, "myNewBeLikeCount", 0, "myNewNoticeCount", 0);
    }
}
