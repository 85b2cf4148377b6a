/*
 * Stand-in backend: the catalogue side of the shop's API (home, tabs, categories, lists,
 * search, brands, product pages, reviews, Q&A, live streams, beauty deals). Not the shop's server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Store.User;

import static backend.ShopServer.fail;
import static backend.ShopServer.o;
import static backend.ShopServer.ok;
import static backend.Store.need;
import static backend.Store.objects;
import static backend.Store.page;
import static backend.Store.pages;
import static backend.Store.str;
import static backend.Store.toInt;

public class CatalogApi {
    static final int PAGE = 10;

    static void register(Map<String, ShopServer.Handler> r, Store s) {
        r.put("bottom_nav.php", q -> {
            // the home tab's url must equal the app's prefix + "/m": a bare host is the shop's https host
            String prefix = (q.host.contains(":") ? "http://" : "https://") + q.host;
            return o("data", com.google.gson.JsonParser.parseString(data(q).get("bottom_nav").toString().replace("{prefix}", prefix)));
        });
        r.put("app_update2.php", q -> {
            // the latest release; an app older than it gets the release's status (2 optional, 3 forced), else 0
            JsonObject release = data(q).getAsJsonObject("app_release").deepCopy();
            if (compareVersions(str(release, "version_name"), q.get("version")) <= 0) release.addProperty("status", 0);
            return o("data", release);
        });
        r.put("index4.php", CatalogApi::home);
        r.put("event3.php", q -> {
            JsonObject found = find(data(q).getAsJsonArray("events"), "sign", q.get("sign"));
            JsonObject event = found != null ? found : data(q).getAsJsonArray("events").get(0).getAsJsonObject();
            List<JsonObject> items = products(q, p -> event.getAsJsonArray("team_ids").contains(p.get("id")));
            return o("title", event.get("title"), "eventType", 3, "background", "#FFFFFF", "totalPage", 1,
                    "module", List.of(bannerModule(q), teamModule(q, items), picksModule(q, items), couponModule(q)));
        });
        r.put("banner/ajax.php#ajax_module", q -> o("data", teamModule(q, products(q, p -> true))));
        r.put("banner/ajax.php#footer_category_product", q -> {
            List<JsonObject> all = products(q, p -> true);
            return o("module", teamModule(q, page(all, q.num("page", 1), PAGE)), "totalPage", pages(all.size(), PAGE));
        });
        r.put("banner/ajax.php#getBannerCoupon", CatalogApi::collectCoupon);
        r.put("norbezo/banner/ajax.php#getBannerCoupon", CatalogApi::collectCoupon);
        for (String path : new String[]{"banner/ajax.php#public_click_save", "banner/ajax.php#banner_click", "deeplink_record.php", "json_error.php",
                "ajax_unlogin.php#block_clicks", "ajax_unlogin.php#click_fcm_count", "ajax_unlogin.php#save_fcm_token",
                "ajax_unlogin.php#search_log", "ajax_unlogin.php#receive_fcm_count2", "common_tips.php#notify_open"}) {
            r.put(path, q -> {
                ShopServer.log(q.path + " " + q.action() + " " + q.params.keySet());
                s.reports.add(o("path", path, "params", q.params));
                return "ok";
            });
        }
        r.put("category_nav.php", q -> {
            JsonArray brands = new JsonArray();
            for (JsonObject b : objects(data(q).getAsJsonArray("brands"))) {
                brands.add(o("id", b.get("id"), "name", b.get("name"), "ename", b.get("name"), "letter", str(b, "name").substring(0, 1),
                        "img_small", b.get("logo"), "sign", b.get("sign"), "is_select", 0));
            }
            JsonArray categories = new JsonArray();
            for (JsonObject c : objects(data(q).getAsJsonArray("categories"))) {
                JsonObject cat = c.deepCopy();
                cat.addProperty("url", "https://www.shop.example/mall/list.php?cateId=" + str(c, "id"));
                cat.add("blocks", new JsonArray());
                for (JsonElement m : cat.getAsJsonArray("menus")) {
                    JsonObject menu = m.getAsJsonObject();
                    menu.addProperty("url", "https://www.shop.example/mall/list.php?cateId=" + str(menu, "id"));
                    for (JsonElement sub : menu.getAsJsonArray("sub_menus")) {
                        sub.getAsJsonObject().addProperty("url", "https://www.shop.example/mall/list.php?cateId=" + str(sub.getAsJsonObject(), "id"));
                    }
                }
                categories.add(cat);
            }
            return o("category", categories, "brand", brands, "blocks", new JsonArray());
        });
        r.put("list3.php", q -> {
            Map<String, String> request = new java.util.HashMap<>(q.params);
            String given = q.get("request_params");
            if (given.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : com.google.gson.JsonParser.parseString(given).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive() && !request.containsKey(e.getKey())) request.put(e.getKey(), e.getValue().getAsString());
                }
            }
            // filter_params: "tabId:id,id_tabId:id"; tab 1 is brands, tab 2 categories
            List<String> brands = new ArrayList<>(), cates = new ArrayList<>();
            for (String group : q.get("filter_params").split("_")) {
                String[] parts = group.split(":", 2);
                if (parts.length == 2) (parts[0].equals("1") ? brands : cates).addAll(List.of(parts[1].split(",")));
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : search(q, request)) {
                boolean brandOk = brands.isEmpty() || brands.contains(str(p, "brand_id"));
                boolean cateOk = cates.isEmpty() || cates.stream().anyMatch(c -> inCategory(q.store, p, toInt(c)));
                if (brandOk && cateOk) found.add(p);
            }
            JsonArray sort = new JsonArray();
            for (String[] n : new String[][]{{"price_asc", "Price: low to high"}, {"price_desc", "Price: high to low"}}) {
                sort.add(o("id", n[0], "name", n[1], "selected", n[0].equals(q.get("orderby")) ? 1 : 0, "list", new JsonArray()));
            }
            JsonArray brandList = new JsonArray(), cateList = new JsonArray();
            for (JsonObject b : objects(data(q).getAsJsonArray("brands"))) {
                brandList.add(o("id", str(b, "id"), "name", b.get("name"), "selected", brands.contains(str(b, "id")) ? 1 : 0));
            }
            for (JsonObject c : objects(data(q).getAsJsonArray("categories"))) {
                cateList.add(o("id", str(c, "id"), "name", c.get("title"), "selected", cates.contains(str(c, "id")) ? 1 : 0));
            }
            // selected_num is shown after a filter's name; empty when nothing is chosen
            JsonArray nav = new JsonArray();
            nav.add(o("id", "1", "name", "Brand", "type", 1, "list", brandList, "selected_num", brands.isEmpty() ? "" : "(" + brands.size() + ")"));
            nav.add(o("id", "2", "name", "Category", "type", 1, "list", cateList, "selected_num", cates.isEmpty() ? "" : "(" + cates.size() + ")"));
            JsonArray right = nav.deepCopy();
            right.add(o("id", "3", "name", "Price", "type", 3, "min", q.get("minPrice"), "max", q.get("maxPrice"), "list", new JsonArray(),
                    "selected_num", q.get("minPrice").isEmpty() && q.get("maxPrice").isEmpty() ? "" : "(1)"));
            return o("data", o("teams", s.teams(page(found, q.num("page", 1), PAGE), q.user), "total_page", pages(found.size(), PAGE),
                    "total_num_title", found.size() + " products", "sort_nav", sort, "top_nav", nav, "right_nav", right,
                    "recommend_teams", found.isEmpty() ? s.teams(page(products(q, p -> true), 1, 4), q.user) : new JsonArray()));
        });
        r.put("list2.php", q -> {
            // the brands and functions picked in the filter drawer (f_brandId, f_efficacyId: comma lists) stand in for the list's own
            List<String> picked = ids(q.get("f_brandId")), brands = picked.isEmpty() ? ids(q.get("brandId")) : picked;
            List<String> pickedFunctions = ids(q.get("f_efficacyId")), functions = pickedFunctions.isEmpty() ? ids(q.get("efficacyId")) : pickedFunctions;
            Map<String, String> params = new java.util.HashMap<>(q.params);
            params.keySet().removeAll(List.of("brandId", "f_brandId"));
            List<JsonObject> found = new ArrayList<>();
            // the drawer's "New arrivals" (is_new=1): the newest third of the catalogue, by id as the "new" sort has it; "On promotion" (is_promotion=1): those with promotions
            int newFrom = objects(data(q).getAsJsonArray("products")).stream().mapToInt(p -> p.get("id").getAsInt()).max().orElse(0) * 2 / 3;
            for (JsonObject p : search(q, params)) {
                if ((brands.isEmpty() || brands.contains(str(p, "brand_id"))) && (functions.isEmpty() || objects(data(q).getAsJsonArray("efficacies")).stream()
                        .anyMatch(f -> functions.contains(str(f, "id")) && f.getAsJsonArray("team_ids").contains(p.get("id"))))
                        && (!q.get("is_new").equals("1") || p.get("id").getAsInt() > newFrom)
                        && (!q.get("is_promotion").equals("1") || p.has("promPromotions") && p.getAsJsonArray("promPromotions").size() > 0)) found.add(p);
            }
            // the brand picker: every brand, grouped under its first letter for the picker's index bar
            JsonArray hotBrands = new JsonArray(), allBrands = new JsonArray(), efficacies = new JsonArray();
            Map<String, JsonArray> byLetter = new java.util.TreeMap<>();
            for (JsonObject b : objects(data(q).getAsJsonArray("brands"))) {
                String letter = str(b, "name").substring(0, 1).toUpperCase();
                JsonObject block = o("id", b.get("id"), "name", b.get("name"), "letter", letter, "sign", b.get("sign"), "selected", picked.contains(str(b, "id")) ? 1 : 0);
                hotBrands.add(block);
                byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(block);
            }
            byLetter.forEach((letter, childs) -> allBrands.add(o("id", allBrands.size() + 1, "name", letter, "letter", letter, "childs", childs)));
            for (JsonObject f : objects(data(q).getAsJsonArray("efficacies"))) {
                efficacies.add(o("id", f.get("id"), "name", f.get("name"), "selected", pickedFunctions.contains(str(f, "id")) ? 1 : 0));
            }
            return o("team", s.teams(page(found, q.num("page", 1), PAGE), q.user), "totalPage", pages(found.size(), PAGE),
                    "recommendTeams", new JsonArray(), "basicNav", data(q).get("basic_nav"), "brandId", q.get("brandId"), "cateId2", q.get("cateId2"), "efficacyId", q.get("efficacyId"), "isFilter", 0,
                    "brandNav", o("hotBrands", hotBrands, "allBrands", allBrands), "efficacyNav", o("hotEfficacys", efficacies, "allEfficacys", efficacies));
        });
        r.put("search/search_tip.php", q -> {
            JsonArray tips = new JsonArray();
            String keyword = q.get("keyword").toLowerCase();
            for (JsonObject p : products(q, p -> !keyword.isEmpty() && str(p, "product").toLowerCase().contains(keyword))) {
                tips.add(o("id", p.get("id"), "type", 3, "team", s.team(p, q.user), "show_name", p.get("product"), "ad_type", 2, "team_id", p.get("id"),
                        "url", "https://www.shop.example/team.php?id=" + str(p, "id"), "list", new JsonArray()));
            }
            return o("data", tips);
        });
        r.put("hotsearch.php", q -> {
            JsonArray blocks = new JsonArray();
            for (JsonElement word : data(q).getAsJsonArray("hot_keywords")) {
                blocks.add(o("id", blocks.size() + 1, "title", word, "show_name", word, "ad_type", 0,
                        "url", "https://www.shop.example/mall/list.php?title=" + word.getAsString(), "list", new JsonArray()));
            }
            return o("hot_keywords", o("blocks", blocks));
        });
        r.put("brandview6.php", q -> {
            JsonObject brand = q.num("id", 0) > 0 ? s.brand(q.num("id", 0)) : find(data(q).getAsJsonArray("brands"), "sign", q.get("sign"));
            if (brand == null) return fail("No such brand");
            int id = brand.get("id").getAsInt();
            // the filter drawer: each category with the brand's products, its menus as the choices; cateIds narrows the list
            List<String> picked = List.of(q.get("cateIds").split(","));
            JsonArray category = new JsonArray();
            for (JsonObject c : objects(data(q).getAsJsonArray("categories"))) {
                JsonArray childs = new JsonArray();
                for (JsonObject m : objects(c.getAsJsonArray("menus"))) {
                    if (products(q, p -> p.get("brand_id").getAsInt() == id && inCategory(q.store, p, m.get("id").getAsInt())).isEmpty()) continue;
                    childs.add(o("id", m.get("id"), "show_name", m.get("title"), "checked", picked.contains(str(m, "id")) ? 1 : 0));
                }
                if (childs.size() > 0) category.add(o("id", c.get("id"), "show_name", c.get("title"), "childs", childs));
            }
            List<JsonObject> items = sort(s, products(q, p -> p.get("brand_id").getAsInt() == id
                    && (q.get("cateIds").isEmpty() || picked.stream().anyMatch(c -> inCategory(q.store, p, toInt(c))))), q.get("orderby"));
            int following = q.user != null && q.user.favBrands.contains(id) ? 1 : 0;
            long followers = s.brandFollowers(id);
            return o("brandId", String.valueOf(id), "name", brand.get("name"), "show_name", brand.get("name"), "ename", brand.get("name"),
                    "logo", brand.get("logo"), "summary", brand.get("summary"), "isFollowing", following, "totalFollowsCount", followers,
                    "totalProductsCount", items.size(), "Team", s.teams(page(items, q.num("page", 1), PAGE), q.user),
                    "totalPage", pages(items.size(), PAGE), "background", "#FFFFFF", "category", category, "nav", List.of(o("id", "all_product", "show_name", "All products", "webview_url", "", "is_select", 1)),
                    "blocks", new JsonArray(), "modules", List.of(teamModule(q, page(items, q.num("page", 1), PAGE))), "defaultList", new JsonArray(),
                    "brandInfo", o("brandId", String.valueOf(id), "logo", brand.get("logo"), "show_name", brand.get("name"), "ename", brand.get("name"),
                            "summary", brand.get("summary"), "isFollowing", following, "totalFollowsCount", followers));
        });
        r.put("team4.php", q -> {
            JsonObject product = s.product(q.num("id", 0));
            if (product == null) return fail("This product is not available");
            int id = product.get("id").getAsInt();
            JsonObject team = s.team(product, q.user);
            List<JsonObject> comments = reviewsOf(s, id);
            team.add("comments", comments(q, page(comments, 1, 3)));
            team.addProperty("commentTotal", comments.size());
            team.add("popuList", s.teams(page(products(q, p -> p.get("id").getAsInt() != id), 1, 4), q.user));
            team.addProperty("questionAnswerTotal", Store.count(s.questions, a -> a.get("team_id").getAsInt() == id));
            List<JsonObject> asked = new ArrayList<>();
            for (JsonObject a : s.questions) if (a.get("team_id").getAsInt() == id && asked.size() < 2) asked.add(a);
            team.add("questionAnswerList", questions(q, asked, 0, 0).get("list"));
            // the review rail: the community posts that name the product, then a tile that leads to the community
            List<JsonObject> posts = CommunityApi.published(s, a -> a.has("team_ids") && a.getAsJsonArray("team_ids").contains(product.get("id")));
            JsonArray rail = CommunityApi.articles(q, page(posts, 1, 5));
            if (!posts.isEmpty()) rail.add(o("id", "more", "more_image", "https://s1.shop.example/static/reviews-more.png"));
            team.add("experiences", rail);
            team.addProperty("experience_total", posts.size());
            return o("data", team, "blocks", new JsonArray());
        });
        r.put("get_team_info.php", q -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : q.get("ids").split(",")) if (s.product(toInt(id)) != null) found.add(s.product(toInt(id)));
            return o("Team", s.teams(found, q.user));
        });
        r.put("comment.php", q -> {
            int id = q.num("id", 0);
            List<JsonObject> all = reviewsOf(s, id);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject c : all) {
                if ((q.num("score", 0) == 0 || c.get("score").getAsInt() == q.num("score", 0))
                        && (q.num("withPhoto", 0) == 0 || c.getAsJsonArray("images").size() > 0)) shown.add(c);
            }
            if (q.get("orderby").equals("newest")) shown.sort(Comparator.comparing((JsonObject c) -> str(c, "create_time")).reversed());
            JsonArray stars = new JsonArray();
            for (int star = 5; star >= 1; star--) {
                int score = star;
                long n = Store.count(all, c -> c.get("score").getAsInt() == score);
                stars.add(o("score", star, "count", n, "rate", all.isEmpty() ? 0 : (float) n / all.size()));
            }
            return o("comments", comments(q, page(shown, q.num("page", 1), PAGE)), "totalPage", pages(shown.size(), PAGE), "hasReply", 1,
                    "condition", o("score", q.num("score", 0), "orderby", q.get("orderby"), "withPhoto", q.num("withPhoto", 0), "star", stars,
                            "commentTotal", all.size(), "avgScore", s.avgScore(id)));
        });
        r.put("comment_reply.php", q -> {
            JsonObject review = find(s.reviews, q.num("id", 0));
            if (review == null) return fail("No such review");
            List<JsonObject> replies = objects(review.getAsJsonArray("replies"));
            JsonArray shown = new JsonArray();
            for (JsonObject reply : page(replies, q.num("page", 1), PAGE)) shown.add(comment(q, reply));
            return o("comments", shown, "totalPage", pages(replies.size(), PAGE), "hasReply", 1);
        });
        r.put("ajax.php#comment_like", q -> {
            JsonObject review = find(s.reviews, q.num("comment_id", 0));
            if (review == null) return fail("No such review");
            boolean liked = need(q).likedComments.contains(review.get("id").getAsInt());
            if (liked) q.user.likedComments.remove(review.get("id").getAsInt());
            else q.user.likedComments.add(review.get("id").getAsInt());
            review.addProperty("goods", review.get("goods").getAsInt() + (liked ? -1 : 1));
            return o("goods", review.get("goods"), "hasLike", liked ? 0 : 1);
        });
        r.put("ajax.php#comment_reply_submit", q -> {
            JsonObject review = find(s.reviews, q.num("comment_id", 0));
            if (review == null) return fail("No such review");
            if (q.get("content").trim().isEmpty()) return fail("Please write a reply");
            JsonObject reply = o("id", s.nextId(), "user_id", need(q).id, "content", q.get("content"), "score", 0, "goods", 0,
                    "images", new JsonArray(), "create_time", Store.now(), "replies", new JsonArray());
            review.getAsJsonArray("replies").add(reply);
            return o("comments", comment(q, reply));
        });
        r.put("team/teamQuestionAnswer.php", q -> {
            User viewer = need(q);
            List<JsonObject> mine = new ArrayList<>();
            boolean answered = q.num("answer_status", 1) == 1;
            for (JsonObject a : s.questions) if (a.get("user_id").getAsInt() == viewer.id && a.has("answer") == answered) mine.add(a);
            return questions(q, mine, Store.count(s.questions, a -> a.get("user_id").getAsInt() == viewer.id && a.has("answer")),
                    Store.count(s.questions, a -> a.get("user_id").getAsInt() == viewer.id && !a.has("answer")));
        });
        r.put("team/teamQuestionAnswer.php#teamReadMore", q -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : s.questions) if (a.get("team_id").getAsInt() == q.num("team_id", 0)) found.add(a);
            // the product's list shows answered questions only; the open ones wait in their askers' own lists
            List<JsonObject> answered = new ArrayList<>(found);
            answered.removeIf(a -> !a.has("answer"));
            return questions(q, answered, Store.count(found, a -> a.has("answer")), Store.count(found, a -> !a.has("answer")));
        });
        r.put("team/teamQuestionAnswer.php#teamQuestionSubmit", q -> {
            if (s.product(q.num("team_id", 0)) == null || q.get("question").trim().isEmpty()) return fail("Please write your question");
            s.questions.add(o("id", s.nextId(), "team_id", q.num("team_id", 0), "user_id", need(q).id, "question", q.get("question"),
                    "createDate", Store.now()));
            return ok("Your question was sent");
        });
        r.put("team/ajax_app.php#get_team_detail_recommend", q -> o("data", s.teams(page(products(q, p -> true), 1, 6), q.user)));
        r.put("product_lottery.php", q -> o("blocks", new JsonArray(), "data", s.team(s.product(q.num("id", 1)) == null ? s.product(1) : s.product(q.num("id", 1)), q.user)));
        // live streams
        r.put("live_list.php", q -> {
            JsonArray lives = new JsonArray();
            for (JsonObject live : page(objects(data(q).getAsJsonArray("lives")), q.num("page", 1), PAGE)) lives.add(live(q, live));
            return o("data", lives, "total_page", pages(data(q).getAsJsonArray("lives").size(), PAGE));
        });
        r.put("live_detail.php", q -> {
            JsonObject live = find(objects(data(q).getAsJsonArray("lives")), q.num("id", 0));
            if (live == null) return fail("This live stream has ended");
            live.addProperty("access_user_count", live.get("access_user_count").getAsInt() + 1);
            return o("data", live(q, live));
        });
        r.put("live_products.php", q -> {
            JsonObject live = find(objects(data(q).getAsJsonArray("lives")), q.num("id", 0));
            if (live == null) return fail("This live stream has ended");
            return o("data", o("live_teams", s.teams(products(q, p -> live.getAsJsonArray("team_ids").contains(p.get("id"))), q.user),
                    "live_services", beautyTeams(q, live.getAsJsonArray("service_ids"))));
        });
        r.put("ajax_live.php#save_replay_view_count", q -> {
            JsonObject live = find(objects(data(q).getAsJsonArray("lives")), q.num("id", 0));
            if (live == null) return fail("No such replay");
            live.addProperty("replay_views", live.has("replay_views") ? live.get("replay_views").getAsInt() + 1 : 1);
            return o("data", live.get("replay_views").getAsString());
        });
        BeautyApi.register(r, s);
    }

    // ---- shared pieces ----

    static JsonObject data(ShopServer.Req q) {
        return q.store.data;
    }

    static List<JsonObject> products(ShopServer.Req q, Predicate<JsonObject> filter) {
        return q.store.products(filter);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject item : objects(array)) if (str(item, key).equalsIgnoreCase(value)) return item;
        return null;
    }

    static JsonObject find(List<JsonObject> items, int id) {
        for (JsonObject item : items) if (item.get("id").getAsInt() == id) return item;
        return null;
    }

    static List<JsonObject> sort(Store store, List<JsonObject> items, String orderby) {
        List<JsonObject> sorted = new ArrayList<>(items);
        if (orderby.contains("price")) {
            sorted.sort(Comparator.comparingDouble(p -> p.get("team_price").getAsDouble()));
            if (orderby.contains("desc")) java.util.Collections.reverse(sorted);
        } else if (orderby.equals("review") || orderby.equals("popular")) {
            sorted.sort(Comparator.comparingInt(p -> -reviewsOf(store, p.get("id").getAsInt()).size()));
        } else if (orderby.contains("new") || orderby.equals("time")) {
            sorted.sort(Comparator.comparingInt(p -> -p.get("id").getAsInt()));
        } else if (orderby.contains("sale") || orderby.contains("default") || orderby.isEmpty()) {
            sorted.sort(Comparator.comparingInt(p -> -p.get("sold_number").getAsInt()));
        }
        return sorted;
    }

    /** The products that match a list's parameters: keyword, category, brand, price range; sorted. */
    static List<JsonObject> search(ShopServer.Req q, Map<String, String> params) {
        String keyword = firstOf(params, "title", "keyword").toLowerCase();
        int cate = toInt(firstOf(params, "cateId", "cate_id", "cateId2", "f_cateId2", "pid"));
        int brand = toInt(firstOf(params, "brandId", "brand_id", "f_brandId"));
        float min = toInt(firstOf(params, "minPrice", "f_minPrice"));
        float max = toInt(firstOf(params, "maxPrice", "f_maxPrice")) > 0 ? toInt(firstOf(params, "maxPrice", "f_maxPrice")) : Float.MAX_VALUE;
        List<JsonObject> found = products(q, p -> (keyword.isEmpty() || (str(p, "product") + " " + str(q.store.brand(p.get("brand_id").getAsInt()), "name")).toLowerCase().contains(keyword))
                && (cate == 0 || inCategory(q.store, p, cate)) && (brand == 0 || p.get("brand_id").getAsInt() == brand)
                && p.get("team_price").getAsFloat() >= min && p.get("team_price").getAsFloat() <= max);
        return sort(q.store, found, firstOf(params, "orderby"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = toInt(i < x.length ? x[i] : "0") - toInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    /** The ids of a comma list, less blanks and 0. */
    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list.split(",")) if (toInt(id) != 0) ids.add(id.trim());
        return ids;
    }

    static String firstOf(Map<String, String> params, String... keys) {
        for (String key : keys) if (params.get(key) != null && !params.get(key).isEmpty()) return params.get(key);
        return "";
    }

    /** A product is in a category when its own category is it or lies under it. */
    static boolean inCategory(Store store, JsonObject product, int cate) {
        int own = product.get("cate_id").getAsInt();
        if (own == cate) return true;
        for (JsonObject c : objects(store.data.getAsJsonArray("categories"))) {
            boolean top = c.get("id").getAsInt() == cate;
            for (JsonObject m : objects(c.getAsJsonArray("menus"))) {
                boolean mid = top || m.get("id").getAsInt() == cate;
                if (mid && m.get("id").getAsInt() == own) return true;
                for (JsonObject sub : objects(m.getAsJsonArray("sub_menus"))) if (mid && sub.get("id").getAsInt() == own) return true;
            }
        }
        return false;
    }

    static JsonObject home(ShopServer.Req q) {
        JsonObject home = data(q).getAsJsonObject("home");
        int id = q.num("id", 0);
        JsonObject nav = null;
        for (JsonObject n : objects(home.getAsJsonArray("nav"))) if (n.get("id").getAsInt() == id) nav = n;
        if (nav == null) nav = home.getAsJsonArray("nav").get(0).getAsJsonObject();
        int cate = nav.get("cate_id").getAsInt();
        List<JsonObject> items = products(q, p -> cate == 0 || inCategory(q.store, p, cate));
        int page = q.num("page", 1);
        List<JsonObject> modules = new ArrayList<>();
        if (page <= 1) modules.add(bannerModule(q));
        List<JsonObject> sessions = page <= 1 && cate == 0 ? flashDealNav(q) : new ArrayList<>();
        if (!sessions.isEmpty()) modules.add(flashSaleModule(q, sessions));
        if (page <= 1 && cate == 0) modules.add(railModule(q, data(q).getAsJsonArray("events").get(0).getAsJsonObject()));
        sessions.stream().filter(t -> t.get("status").getAsInt() == 1).findFirst().ifPresent(on -> modules.add(flashTilesModule(q, on)));
        modules.add(teamModule(q, page(items, page, PAGE)));
        JsonElement splash = home.get("splash_gif");
        return o("id", nav.get("id"), "nav", home.get("nav"), "module", modules, "totalPage", pages(items.size(), PAGE),
                "background", "#FFFFFF", "show_new_user_popup", 0, "splash_gif", splash, "splash", home.get("splash"), "popup", home.get("popup"), "flash_deal_nav", sessions);
    }

    /** The flash-sale sessions by the stand-in's clock: coming (0), on sale (1) or ended (2); the one asked for by flash_deal_id, else the first on sale, is selected. */
    static List<JsonObject> flashDealNav(ShopServer.Req q) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> sessions = new ArrayList<>();
        JsonObject selected = null;
        for (JsonObject deal : objects(data(q).getAsJsonObject("home").getAsJsonArray("flash_deals"))) {
            long start = q.store.started + deal.get("starts").getAsLong(), end = q.store.started + deal.get("ends").getAsLong();
            int status = now < start ? 0 : now < end ? 1 : 2;
            JsonObject session = o("id", str(deal, "id"), "day", str(deal, "day"), "hour", str(deal, "hour"), "status", status,
                    "status_string", status == 0 ? "Coming soon" : status == 1 ? "On sale" : "Ended", "cron_time", status == 0 ? start : end,
                    "countDownTitle", status == 0 ? "Starts in" : status == 1 ? "Ends in" : "Ended", "selected", 0, "team_ids", deal.get("team_ids"));
            if (str(deal, "id").equals(q.get("flash_deal_id")) || selected == null && status == 1 && q.get("flash_deal_id").isEmpty()) selected = session;
            sessions.add(session);
        }
        if (selected == null && !sessions.isEmpty()) selected = sessions.get(0);
        if (selected != null) selected.addProperty("selected", 1);
        return sessions;
    }

    /** The flash-sale list (type 15): the sessions and the selected session's products, on flash sale while it runs. */
    static JsonObject flashSaleModule(ShopServer.Req q, List<JsonObject> sessions) {
        JsonObject selected = sessions.stream().filter(t -> t.get("selected").getAsInt() == 1).findFirst().get();
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement id : selected.getAsJsonArray("team_ids")) products.add(q.store.product(id.getAsInt()));
        JsonArray teams = q.store.teams(products, q.user);
        for (JsonObject team : objects(teams)) team.addProperty("flash_deal_status", selected.get("status").getAsInt() == 1 ? 1 : 0);
        return Store.lists(o("type", 15, "module_id", "flash_sale", "title", "Flash sale", "flash_deal_nav", sessions, "team", teams),
                "data", "norbezo_team", "score_nav", "titleNav", "ads");
    }

    /** The flash sale's tiles (type 30): the session on sale, its count-down to its end, its products and a last tile to the deals page. */
    static JsonObject flashTilesModule(ShopServer.Req q, JsonObject session) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement id : session.getAsJsonArray("team_ids")) products.add(q.store.product(id.getAsInt()));
        return Store.lists(o("type", 30, "module_id", "flash_tiles", "title", "Flash sale", "cron_time", session.get("cron_time"), "norbezo", 0,
                "see_more_link", "https://www.shop.example/promo?sign=deals", "team", q.store.teams(products, q.user)), "data", "norbezo_team", "score_nav", "titleNav", "ads");
    }

    /** A horizontal product rail (type 43): the event's products, two and a half to a screen. */
    static JsonObject railModule(ShopServer.Req q, JsonObject event) {
        List<JsonObject> items = products(q, p -> event.getAsJsonArray("team_ids").contains(p.get("id")));
        return Store.lists(o("type", 43, "module_id", "rail", "title", event.get("title"), "scroll_show_num", 2.5, "internal_spacing", 8,
                "team", q.store.teams(items, q.user)), "data", "norbezo_team", "score_nav", "titleNav", "ads");
    }

    static JsonObject bannerModule(ShopServer.Req q) {
        return Store.lists(o("type", 1, "module_id", "banner", "title", "", "data", data(q).getAsJsonObject("home").get("banners")),
                "team", "norbezo_team", "score_nav", "titleNav", "ads");
    }

    /** The banner coupons (type 25), each as this user has it: to collect (0), collected (1) or used (2). */
    static JsonObject couponModule(ShopServer.Req q) {
        JsonArray banners = new JsonArray();
        for (JsonObject c : objects(data(q).getAsJsonArray("coupons"))) {
            JsonObject detail = o("nowStatus", 0, "condition_can_get", 1, "canUse", 1);
            if (q.user != null) for (JsonObject mine : q.user.coupons) if (str(mine, "id").equals(str(c, "id"))) detail = AccountApi.shown(mine);
            for (String key : c.keySet()) if (!detail.has(key)) detail.add(key, c.get(key));
            banners.add(o("id", c.get("banner_id"), "couponDetail", detail));
        }
        return Store.lists(o("type", 25, "module_id", "coupons", "title", "", "data", banners), "team", "norbezo_team", "score_nav", "titleNav", "ads");
    }

    /** The products as pictures (type 2) under a row of filters (its first entry), one a top category: "All" shows them all. */
    static JsonObject picksModule(ShopServer.Req q, List<JsonObject> items) {
        JsonArray filters = new JsonArray(), data = new JsonArray();
        filters.add(o("id", "0", "name", "All", "is_selected", 1));
        for (JsonObject c : objects(data(q).getAsJsonArray("categories"))) filters.add(o("id", str(c, "id"), "name", c.get("title"), "is_selected", 0));
        data.add(o("is_daily_filters", 1, "categories", filters));
        for (JsonObject p : items) {
            String top = "0";
            for (JsonObject c : objects(data(q).getAsJsonArray("categories"))) if (inCategory(q.store, p, c.get("id").getAsInt())) top = str(c, "id");
            data.add(o("img", p.get("image1"), "ratio", 2.5, "name", p.get("product"), "url", "https://www.shop.example/team.php?id=" + str(p, "id"), "category_id", top));
        }
        return Store.lists(o("type", 2, "module_id", "picks", "title", "", "data", data), "team", "norbezo_team", "score_nav", "titleNav", "ads");
    }

    static JsonObject teamModule(ShopServer.Req q, List<JsonObject> items) {
        return Store.lists(o("type", 7, "module_id", "products", "title", "Products", "list_type", 2, "team", q.store.teams(items, q.user)),
                "data", "norbezo_team", "score_nav", "titleNav", "ads");
    }

    static JsonObject collectCoupon(ShopServer.Req q) {
        User user = need(q);
        JsonObject template = null;
        for (JsonObject c : objects(data(q).getAsJsonArray("coupons"))) if (str(c, "banner_id").equals(q.get("banner_id"))) template = c;
        if (template == null) return fail("No such coupon");
        for (JsonObject mine : user.coupons) {
            if (str(mine, "id").equals(str(template, "id")) && mine.get("nowStatus").getAsInt() == 0) {
                return o("result", "fail", "msg", "You already have this coupon", "couponDetail", mine);
            }
        }
        JsonObject coupon = q.store.coupon(template);
        user.coupons.add(coupon);
        JsonObject shown = AccountApi.shown(coupon);
        shown.addProperty("msg", "Coupon collected");
        return o("msg", "Coupon collected", "couponDetail", shown);
    }

    static List<JsonObject> reviewsOf(Store store, int teamId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.reviews) if (c.get("team_id").getAsInt() == teamId) found.add(c);
        return found;
    }

    static JsonArray comments(ShopServer.Req q, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject c : items) array.add(comment(q, c));
        return array;
    }

    /** A review or reply in the shape of CommentsEntity. */
    static JsonObject comment(ShopServer.Req q, JsonObject c) {
        JsonObject author = q.store.author(c.get("user_id").getAsInt(), q.user);
        return o("id", c.get("id"), "content", c.get("content"), "create_time", c.get("create_time"), "score", c.get("score"),
                "star", c.get("score"), "goods", c.get("goods"), "images", c.get("images"),
                "hasLike", q.user != null && q.user.likedComments.contains(c.get("id").getAsInt()) ? 1 : 0,
                "reply_total", c.has("replies") ? c.getAsJsonArray("replies").size() : 0,
                "user", o("id", author.get("id"), "username", author.get("username"), "avatar", author.get("avatar"), "user_level", 1));
    }

    static JsonObject questions(ShopServer.Req q, List<JsonObject> items, long answered, long open) {
        JsonArray list = new JsonArray();
        for (JsonObject a : page(items, q.num("page", 1), PAGE)) {
            JsonObject product = q.store.product(a.get("team_id").getAsInt());
            JsonObject item = o("id", str(a, "id"), "question", a.get("question"), "createDate", a.get("createDate"),
                    "createUser", q.store.author(a.get("user_id").getAsInt(), null).get("username"),
                    "teamDetail", product == null ? null : q.store.team(product, q.user));
            if (a.has("answer")) item.add("answerList", o("id", str(a, "id"), "question_id", str(a, "id"), "answer", a.get("answer"),
                    "createDate", a.get("createDate"), "createUser", "Shop"));
            list.add(item);
        }
        return o("list", list, "totalPage", pages(items.size(), PAGE), "answeredTotal", String.valueOf(answered), "notAnswerTotal", String.valueOf(open));
    }

    static JsonObject live(ShopServer.Req q, JsonObject live) {
        JsonObject copy = live.deepCopy();
        copy.addProperty("share_link", "https://www.shop.example/live?id=" + str(live, "id"));
        copy.addProperty("websocket_url", "ws://127.0.0.1:" + q.livePort + "/live?id=" + str(live, "id"));
        JsonArray teams = new JsonArray();
        for (JsonObject p : products(q, p -> live.getAsJsonArray("team_ids").contains(p.get("id")))) teams.add(o("type", 0, "team", q.store.team(p, q.user)));
        copy.add("live_teams", teams);
        return copy;
    }

    static JsonArray beautyTeams(ShopServer.Req q, JsonArray ids) {
        JsonArray array = new JsonArray();
        for (JsonObject deal : objects(q.store.data.getAsJsonArray("beauty_deals"))) {
            if (ids == null || ids.contains(deal.get("id"))) array.add(BeautyApi.deal(q, deal));
        }
        return array;
    }

}
