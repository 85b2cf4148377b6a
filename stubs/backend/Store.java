/*
 * Stand-in backend: the catalogue loaded from /backend/shop-data.json and the in-memory
 * state that requests change (users, sessions, carts, orders, likes, ...). Not the shop's server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.ShopServer.o;

/** All data of the stand-in; every handler works on it while holding its lock. */
public class Store {
    /** A customer account with everything that is theirs. */
    public static class User {
        public int id;
        public String username, phone = "", email = "", password = "", secret, avatar = "", birthday = "", chatId = "";
        public int score, birthdayVerified;
        public float credit;
        /** Cart lines: cart id, team id, quantity. */
        public final List<JsonObject> cart = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>(), addresses = new ArrayList<>(), coupons = new ArrayList<>();
        public final List<JsonObject> creditLog = new ArrayList<>(), notices = new ArrayList<>(), lotteries = new ArrayList<>();
        /** Points earned and spent: score, detail, create_time. */
        public final List<JsonObject> scoreLog = new ArrayList<>();
        public final Set<Integer> favProducts = new LinkedHashSet<>(), favBrands = new LinkedHashSet<>(), arrivals = new LinkedHashSet<>();
        public final Set<String> favArticles = new LinkedHashSet<>(), likedArticles = new LinkedHashSet<>(), checkins = new LinkedHashSet<>();
        public final Set<String> readPosts = new LinkedHashSet<>();
        public final Set<Integer> follows = new LinkedHashSet<>(), likedComments = new LinkedHashSet<>();
        public String specialRemark = "";
    }

    public final JsonObject data;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> sessions = new HashMap<>();
    /** Verification codes sent, by account (phone or e-mail). */
    public final Map<String, String> codes = new HashMap<>();
    public final List<JsonObject> reviews = new ArrayList<>(), questions = new ArrayList<>(), articles = new ArrayList<>();
    public final List<JsonObject> articleComments = new ArrayList<>(), beautyOrders = new ArrayList<>(), beautyReviews = new ArrayList<>();
    public final Map<String, JsonObject> surpriseBoxes = new LinkedHashMap<>();
    /** Clicks, pushes opened, push tokens, deep links and errors that the app reported: path#action and parameters. */
    public final List<JsonObject> reports = new ArrayList<>();
    private final Random random = new Random(7);
    /** When this store opened, in seconds: the flash-sale sessions' times count from it. */
    public final long started = System.currentTimeMillis() / 1000;
    private int nextId = 1000;

    public Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/shop-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/shop-data.json is missing from the class path", e);
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject j = u.getAsJsonObject();
            User user = newUser(str(j, "username"), str(j, "phone"), str(j, "email"), str(j, "password"));
            user.id = j.get("id").getAsInt();
            user.score = j.get("score").getAsInt();
            user.credit = j.get("credit").getAsFloat();
            user.birthday = str(j, "birthday");
            for (JsonElement a : j.getAsJsonArray("addresses")) user.addresses.add(a.getAsJsonObject().deepCopy());
            for (JsonElement c : data.getAsJsonArray("coupons")) user.coupons.add(coupon(c.getAsJsonObject()));
            for (JsonElement n : data.getAsJsonArray("notices")) user.notices.add(n.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : data.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("questions")) questions.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("articles")) articles.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("beauty_reviews")) beautyReviews.add(e.getAsJsonObject().deepCopy());
    }

    // ---- users and sessions ----

    public User newUser(String username, String phone, String email, String password) {
        User user = new User();
        user.id = nextId();
        user.username = username.isEmpty() ? "user" + user.id : username;
        user.phone = phone;
        user.email = email;
        user.password = password;
        user.secret = UUID.randomUUID().toString().replace("-", "");
        users.add(user);
        return user;
    }

    /** Adds (or with a negative value takes) points and writes the line of the points log. */
    public void addScore(User user, int points, String detail) {
        user.score += points;
        user.scoreLog.add(ShopServer.o("score", points, "detail", detail, "create_time", now()));
    }

    public User findUser(String account) {
        for (User user : users) {
            if (!account.isEmpty() && (account.equals(user.phone) || account.equalsIgnoreCase(user.email) || account.equals(user.username))) return user;
        }
        return null;
    }

    public User userById(int id) {
        for (User user : users) if (user.id == id) return user;
        return null;
    }

    /** Finds the caller's user by the user secret or the session, and gives a guest a session. */
    public void attach(ShopServer.Req req) {
        String secret = req.get("usersecre");
        if (!secret.isEmpty() && !secret.equals("none")) {
            for (User user : users) if (secret.equals(user.secret)) req.user = user;
        }
        req.sessionid = req.get("sessionid");
        if (req.sessionid.isEmpty() || req.sessionid.equals("null")) req.sessionid = UUID.randomUUID().toString().replace("-", "");
        if (req.user == null) req.user = sessions.get(req.sessionid);
    }

    /** The signed-in user, or the "unlogin" answer. */
    public static User need(ShopServer.Req req) {
        if (req.user == null) throw new ShopServer.Unlogin();
        return req.user;
    }

    public void signIn(ShopServer.Req req, User user) {
        req.user = user;
        sessions.put(req.sessionid, user);
        String cart = req.get("dataStr");
        for (String item : cart.split("-")) {
            String[] parts = item.split(":");
            if (parts.length == 2) cartAdd(user, toInt(parts[0]), toInt(parts[1]));
        }
    }

    public JsonObject userInfo(User user) {
        return o("secretKey", user.secret, "id", user.id, "chat_id", user.chatId, "username", user.username, "avatar", user.avatar,
                "money", user.credit, "score", user.score, "ranking_score", user.score, "user_level", 1, "user_level_match", "Member",
                "email", user.email, "phone", user.phone, "shopcartnum", cartCount(user), "birthday_verified", user.birthdayVerified,
                "birthday", user.birthday, "new_notice_count", user.notices.size(), "newTeamAnswer", 0,
                "experienceCount", count(articles, a -> a.get("user_id").getAsInt() == user.id), "followCount", user.follows.size(),
                "fansCount", users.stream().filter(u -> u.follows.contains(user.id)).count(),
                "isSigned", user.checkins.contains(today()), "follow_status", 0);
    }

    /** The user as another user sees them in the community. */
    public JsonObject author(int userId, User viewer) {
        User user = userById(userId);
        if (user == null) return o("id", userId, "username", "user" + userId, "avatar", "");
        JsonObject info = userInfo(user);
        info.remove("secretKey");
        boolean follows = viewer != null && viewer.follows.contains(userId);
        boolean back = viewer != null && user.follows.contains(viewer.id);
        info.addProperty("follow_status", follows ? (back ? 2 : 1) : 0);
        info.addProperty("my", viewer != null && viewer.id == userId);
        return info;
    }

    public String sendCode(String account, String type) {
        // Nothing is sent to the phone or e-mail account here. The code only appears in the
        // console log, which is where a tester reads it to finish sign-up or sign-in.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        ShopServer.log("verification code for " + account + " (" + type + "): " + code);
        return code;
    }

    public boolean checkCode(String account, String code) {
        return !code.isEmpty() && code.equals(codes.get(account));
    }

    // ---- catalogue ----

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    public JsonObject byId(String listName, int id) {
        for (JsonElement e : list(listName)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    public JsonObject product(int id) {
        return byId("products", id);
    }

    public List<JsonObject> products(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("products")) if (filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        return found;
    }

    public JsonObject brand(int id) {
        return byId("brands", id);
    }

    public JsonObject brandDetail(JsonObject product, User viewer) {
        JsonObject brand = brand(product.get("brand_id").getAsInt());
        int id = brand.get("id").getAsInt();
        // the brand card's product cards: the brand's other products
        JsonArray teams = new JsonArray();
        for (JsonObject other : products(p -> p.get("brand_id").getAsInt() == id && !p.get("id").equals(product.get("id")))) {
            JsonObject team = other.deepCopy();
            team.addProperty("status", other.get("stock").getAsInt() > 0 ? "normal" : "soldout");
            teams.add(team);
        }
        return o("brand_id", id, "brand_name", brand.get("name"), "brand_logo", brand.get("logo"), "brand_logo_rectangle", brand.get("logo"),
                "followStatus", viewer != null && viewer.favBrands.contains(id) ? 1 : 0, "followTotal", String.valueOf(brandFollowers(id)),
                "teamTotal", products(p -> p.get("brand_id").getAsInt() == id).size(), "teams", teams);
    }

    public long brandFollowers(int brandId) {
        return users.stream().filter(u -> u.favBrands.contains(brandId)).count();
    }

    /** A product in the shape of TeamEntity and Team.DataEntity (the beans share their names). */
    public JsonObject team(JsonObject product, User viewer) {
        JsonObject team = product.deepCopy();
        int id = product.get("id").getAsInt();
        float price = product.get("team_price").getAsFloat(), market = product.get("market_price").getAsFloat();
        team.addProperty("title", product.get("product").getAsString());
        team.addProperty("image", product.get("image1").getAsString());
        team.addProperty("status", product.get("stock").getAsInt() > 0 ? "normal" : "soldout");
        team.addProperty("limitNum", product.get("stock").getAsInt());
        team.addProperty("discount", market > price ? Math.round(100 - price * 100 / market) + "%" : "");
        team.addProperty("star", avgScore(id));
        team.addProperty("commentCount", count(reviews, r -> r.get("team_id").getAsInt() == id));
        team.addProperty("isLike", viewer != null && viewer.favProducts.contains(id) ? 1 : 0);
        team.addProperty("is_collection", viewer != null && viewer.favProducts.contains(id) ? 1 : 0);
        team.addProperty("share_link", "https://www.shop.example/team.php?id=" + id);
        team.addProperty("url", "https://www.shop.example/team.php?id=" + id);
        team.addProperty("publish", 1);
        team.add("brandDetail", brandDetail(product, viewer));
        team.addProperty("brand_name", brandDetail(product, null).get("brand_name").getAsString());
        JsonArray images = new JsonArray();
        images.add(product.get("image1"));
        team.add("imgList", images);
        return lists(team, "farePromotions", "promPromotions", "questionAnswerList", "sendProducts", "send_product_popup", "experiences",
                "comments", "allComments", "popuList", "top_blocks", "imgs");
    }

    public JsonArray teams(Collection<JsonObject> products, User viewer) {
        JsonArray array = new JsonArray();
        for (JsonObject product : products) array.add(team(product, viewer));
        return array;
    }

    public float avgScore(int teamId) {
        return (float) reviews.stream().filter(r -> r.get("team_id").getAsInt() == teamId).mapToInt(r -> r.get("score").getAsInt()).average().orElse(5);
    }

    public JsonObject coupon(JsonObject template) {
        JsonObject coupon = template.deepCopy();
        coupon.addProperty("cid", String.valueOf(nextId()));
        coupon.addProperty("canUse", 1);
        coupon.addProperty("nowStatus", 0);
        return coupon;
    }

    // ---- cart ----

    public int cartCount(User user) {
        return user.cart.stream().mapToInt(l -> l.get("quantity").getAsInt()).sum();
    }

    public JsonObject cartAdd(User user, int teamId, int quantity) {
        JsonObject product = product(teamId);
        if (product == null || quantity <= 0) return null;
        for (JsonObject line : user.cart) {
            if (line.get("team_id").getAsInt() == teamId) {
                line.addProperty("quantity", Math.min(line.get("quantity").getAsInt() + quantity, product.get("stock").getAsInt()));
                return line;
            }
        }
        JsonObject line = o("id", nextId(), "team_id", teamId, "quantity", Math.min(quantity, product.get("stock").getAsInt()));
        user.cart.add(line);
        return line;
    }

    /** A cart line in the shape of CartTeamEntity. */
    public JsonObject cartTeam(JsonObject line) {
        JsonObject product = product(line.get("team_id").getAsInt());
        int quantity = line.get("quantity").getAsInt();
        return o("id", line.get("id"), "cart_id", line.get("id"), "team_id", line.get("team_id"), "image1", product.get("image1"),
                "product", product.get("product"), "brand", brand(product.get("brand_id").getAsInt()).get("name"), "quantity", quantity,
                "price", line.has("price") ? line.get("price") : product.get("team_price"), "score", 0, "type", line.has("type") ? line.get("type") : "none", "soldOut", product.get("stock").getAsInt() > 0 ? 0 : 1,
                "status", product.get("stock").getAsInt() > 0 ? "normal" : "soldout", "limitNum", product.get("stock"),
                "isSelected", true, "publish", 1, "spec", product.get("spec"), "specTitle2", specTitle(product));
    }

    /** The title of the option a product stands for among its specs, or "" when it has none. */
    static String specTitle(JsonObject product) {
        for (JsonObject spec : objects(product.getAsJsonArray("spec"))) if (spec.get("id").equals(product.get("id"))) return str(spec, "title");
        return "";
    }

    public float cartTotal(List<JsonObject> lines) {
        float total = 0;
        for (JsonObject line : lines) {
            JsonElement price = line.has("price") ? line.get("price") : product(line.get("team_id").getAsInt()).get("team_price");
            total += price.getAsFloat() * line.get("quantity").getAsInt();
        }
        return total;
    }

    // ---- helpers ----

    public synchronized int nextId() {
        return ++nextId;
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int toInt(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Adds an empty list for each named field the object lacks, for the lists the app reads without a check. */
    public static JsonObject lists(JsonObject object, String... names) {
        for (String name : names) if (!object.has(name)) object.add(name, new JsonArray());
        return object;
    }

    public static <T> long count(Collection<T> items, Predicate<T> filter) {
        return items.stream().filter(filter).count();
    }

    /** The page (1-based) of a list, size items each. */
    public static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    public static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    public static JsonElement json(Object value) {
        if (value == null) return null;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                JsonElement e = json(item);
                array.add(e == null ? JsonNull.INSTANCE : e);
            }
            return array;
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                JsonElement e = json(entry.getValue());
                if (e != null) object.add(String.valueOf(entry.getKey()), e);
            }
            return object;
        }
        return new JsonPrimitive(String.valueOf(value));
    }
}
