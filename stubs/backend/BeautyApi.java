/*
 * Stand-in backend: the beauty-deal side of the shop's API (norbezo/...): shops, deals,
 * map search, reviews, and deal orders. Not the shop's server.
 */
package backend;

import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.ShopServer.fail;
import static backend.ShopServer.o;
import static backend.ShopServer.ok;
import static backend.Store.need;
import static backend.Store.objects;
import static backend.Store.page;
import static backend.Store.pages;
import static backend.Store.str;

public class BeautyApi {
    static void register(Map<String, ShopServer.Handler> r, Store s) {
        r.put("norbezo/index.php", q -> o("data", o("totalPage", 1, "background", "#FFFFFF", "module", List.of(
                CatalogApi.bannerModule(q), CatalogApi.couponModule(q),
                o("type", 10, "module_id", "deals", "title", "Beauty deals", "norbezo", 1, "list_type", 1,
                        "norbezo_team", CatalogApi.beautyTeams(q, null))))));
        r.put("norbezo/shop.php", q -> {
            JsonObject shop = CatalogApi.find(objects(s.list("beauty_shops")), q.num("id", 0));
            if (shop == null) return fail("No such shop");
            return o("data", o("shopDetail", shop(q, shop, true), "may_like", CatalogApi.beautyTeams(q, null)));
        });
        r.put("norbezo/team.php", q -> {
            JsonObject deal = CatalogApi.find(objects(s.list("beauty_deals")), q.num("id", 0));
            return deal == null ? fail("No such deal") : o("data", deal(q, deal));
        });
        r.put("norbezo/search.php", q -> {
            if (q.get("selected").equals("shop")) return shopList(q);
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject d : objects(s.list("beauty_deals"))) {
                if (q.get("group_shop_id").isEmpty() || str(d, "shop_id").equals(q.get("group_shop_id"))) deals.add(d);
            }
            JsonArray list = new JsonArray();
            for (JsonObject d : page(deals, q.num("page", 1), CatalogApi.PAGE)) list.add(deal(q, d));
            return o("data", o("list", list, "totalPage", pages(deals.size(), CatalogApi.PAGE), "category", new JsonArray(), "orderby", new JsonArray()));
        });
        // a shop's branches, and the branches that offer a deal: the shops of the same brand
        ShopServer.Handler shops = q -> {
            JsonObject deal = q.action().equals("getTeamShop") ? dealOf(q) : null;
            JsonObject shop = CatalogApi.find(objects(s.list("beauty_shops")), deal != null ? deal.get("shop_id").getAsInt() : q.num("id", 0));
            if (shop == null) return fail("No such shop");
            JsonArray list = new JsonArray();
            for (JsonObject branch : branches(q, shop)) list.add(shop(q, branch, false));
            return o("data", list);
        };
        r.put("norbezo/ajax.php#getRelatedShop", shops);
        r.put("norbezo/ajax.php#getTeamShop", shops);
        // the area popup (CityIdName: id, name, selected, total): with no province chosen the provinces
        // (total = its cities; id 0 is all areas), else the chosen province's cities (total = their shops)
        r.put("norbezo/ajax.php#getRegion", q -> {
            String cityId = q.get("city_id").isEmpty() ? "0" : q.get("city_id");
            JsonArray list = new JsonArray();
            if (cityId.equals("0")) list.add(o("id", "0", "name", "All", "selected", 1, "total", 0));
            for (JsonObject p : objects(s.list("regions"))) {
                if (cityId.equals("0")) {
                    list.add(o("id", str(p, "id"), "name", p.get("name"), "selected", 0, "total", p.getAsJsonArray("cities").size()));
                } else if (str(p, "id").equals(cityId)) {
                    for (JsonObject c : objects(p.getAsJsonArray("cities"))) {
                        int count = 0;
                        for (JsonObject shop : objects(s.list("beauty_shops"))) if (str(shop, "city_id").equals(str(c, "id"))) count++;
                        list.add(o("id", str(c, "id"), "name", c.get("name"), "selected", 0, "total", count));
                    }
                }
            }
            if (list.size() == 0) return fail("No such area");
            return o("data", list);
        });
        r.put("norbezo/commentList.php", q -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : s.beautyReviews) {
                if (str(c, "shop_id").equals(q.get("group_shop_id")) || str(c, "team_id").equals(q.get("group_team_id"))) found.add(c);
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : page(found, q.num("page", 1), CatalogApi.PAGE)) list.add(review(q, c));
            return o("data", o("list", list, "totalPage", pages(found.size(), CatalogApi.PAGE), "commentCondition", new JsonArray(), "category", new JsonArray()));
        });
        ShopServer.Handler map = q -> {
            JsonArray list = new JsonArray();
            String title = q.get("title").toLowerCase();
            for (JsonObject shop : objects(s.list("beauty_shops"))) {
                if (str(shop, "name").toLowerCase().contains(title)) list.add(shop(q, shop, false));
            }
            return o("data", o("list", list, "latitude", 13.7563, "longitude", 100.5018,
                    "cate_list", List.of(o("id", "0", "name", "All"))));
        };
        r.put("norbezo/map_search.php", map);
        r.put("norbezo/map_search.php#associate", map);
        // deal orders
        // the checkout of a deal: the app asks with action getUserInfo (first load, payment or coupon changes) or updateQuantity
        ShopServer.Handler confirm = q -> {
            JsonObject deal = dealOf(q);
            return deal == null ? fail("No such deal") : checkout(q, need(q), deal, Math.max(1, q.num("quantity", 1)), q.get("shop_id"), null);
        };
        r.put("norbezo/order/order_confirm.php#getUserInfo", confirm);
        r.put("norbezo/order/order_confirm.php#updateQuantity", confirm);
        // paying an unpaid order later (NorbeZoAfterPayActivity): the same summary for the order
        r.put("norbezo/order/order_confirm.php", q -> {
            JsonObject order = beautyOrder(q, q.num("order_id", 0));
            if (order == null) return fail("No such order");
            if (!str(order, "status").equals("unpaid")) return fail("This order is not awaiting payment");
            JsonObject deal = CatalogApi.find(objects(s.list("beauty_deals")), order.get("deal_id").getAsInt());
            return checkout(q, need(q), deal, order.get("quantity").getAsInt(), str(order, "shop_id"), order);
        });
        r.put("norbezo/order/order_pay.php", q -> {
            User user = need(q);
            JsonObject order = q.num("order_id", 0) > 0 ? beautyOrder(q, q.num("order_id", 0)) : null;
            if (order == null) {
                JsonObject deal = dealOf(q);
                if (deal == null) return fail("No such deal");
                int quantity = Math.max(1, q.num("quantity", 1));
                float price = deal.get("team_price").getAsFloat() * quantity;
                for (JsonObject c : user.coupons) {
                    if (str(c, "cid").equals(q.get("couponCid")) && c.get("nowStatus").getAsInt() == 0 && price >= c.get("min_price").getAsFloat()) {
                        price = Math.max(0, price - c.get("money").getAsFloat());
                        c.addProperty("nowStatus", 1);
                    }
                }
                order = o("id", s.nextId(), "user_id", user.id, "deal_id", deal.get("id"),
                        "shop_id", q.get("shop_id").isEmpty() ? deal.get("shop_id").getAsString() : q.get("shop_id"), "quantity", quantity,
                        "price", price, "status", "unpaid", "mobile", q.get("mobile"), "realname", q.get("realname"),
                        "create_time", Store.now(), "paytype", "");
                s.beautyOrders.add(order);
            }
            return OrderApi.pay(q, order, q.get("paytype"));
        });
        r.put("norbezo/order/order_list.php", q -> {
            User user = need(q);
            if (!q.get("id").isEmpty()) {
                JsonObject order = beautyOrder(q, q.num("id", 0));
                return order == null ? fail("No such order") : o("data", order(q, order));
            }
            // tabs: all, upcoming (paid, not yet reviewed), completed (reviewed), cancelled
            List<JsonObject> mine = new ArrayList<>();
            String selected = q.get("selected");
            for (JsonObject order : s.beautyOrders) {
                String status = str(order, "status");
                String tab = status.equals("paid") ? (order.has("is_review") ? "completed" : "upcoming") : status;
                if (order.get("user_id").getAsInt() == user.id && (selected.isEmpty() || selected.equals("all") || selected.equals(tab))) mine.add(0, order);
            }
            JsonArray list = new JsonArray();
            for (JsonObject order : page(mine, q.num("page", 1), CatalogApi.PAGE)) list.add(order(q, order));
            return o("data", o("list", list, "totalPage", pages(mine.size(), CatalogApi.PAGE), "category", new JsonArray(), "orderby", new JsonArray(),
                    "orderRating", ratings()));
        });
        r.put("norbezo/order/order_detail.php", q -> {
            JsonObject order = beautyOrder(q, q.num("id", 0));
            if (order == null) return fail("No such order");
            JsonObject detail = order(q, order);
            detail.addProperty("totalPrice", str(order, "price"));
            detail.addProperty("payPrice", str(order, "price"));
            detail.addProperty("unitPrice", (int) (order.get("price").getAsFloat() / order.get("quantity").getAsInt()));
            detail.addProperty("payDate", str(order, "pay_time"));
            detail.addProperty("confirmDate", str(order, "create_time"));
            JsonArray codes = new JsonArray();
            if (order.has("code")) {
                // one voucher code per paid deal order (NorbeZoCode > NorbeZoCodeTypeList > NorbeZoCodeList)
                JsonObject code = o("id", str(order, "id"), "type", "deal", "team_id", str(order, "deal_id"), "group_shop_id", str(order, "shop_id"),
                        "order_id", str(order, "id"), "price", str(order, "price"), "code", order.get("code"), "now_status", "unused",
                        "now_status_name", "Ready to use", "qrcode_img", "http://" + q.host + "/static/qrcode-" + str(order, "id") + ".png");
                codes.add(o("type", "deal", "team_id", str(order, "deal_id"), "order_id", str(order, "id"), "quantity", order.get("quantity"),
                        "list", List.of(o("statusName", "Ready to use", "nowStatus", "unused", "list", List.of(code))), "event_detail", new JsonArray()));
            }
            detail.add("codeList", codes);
            Store.lists(detail, "balance", "promotionList");
            return o("data", o("orderDetail", detail, "orderRating", ratings()));
        });
        r.put("norbezo/order/ajax.php#cancel_order", q -> {
            JsonObject order = beautyOrder(q, q.num("id", 0));
            if (order == null) return fail("No such order");
            if (!str(order, "status").equals("unpaid")) return fail("Only an unpaid order can be cancelled");
            order.addProperty("status", "cancelled");
            return o("msg", "Order cancelled", "data", order(q, order));
        });
        r.put("norbezo/order/review.php", q -> {
            JsonObject order = beautyOrder(q, q.num("order_id", 0));
            if (order == null) return fail("No such order");
            JsonObject mine = null;
            for (JsonObject c : s.beautyReviews) if (str(c, "order_id").equals(str(order, "id"))) mine = c;
            return o("data", o("teamDetail", deal(q, CatalogApi.find(objects(s.list("beauty_deals")), order.get("deal_id").getAsInt())),
                    "comment", mine == null ? null : review(q, mine),
                    "targetList", ratings()));
        });
        r.put("norbezo/order/review.php#submit", q -> {
            JsonObject order = beautyOrder(q, q.num("order_id", 0));
            if (order == null) return fail("No such order");
            if (q.get("content").trim().isEmpty()) return fail("Please write your review");
            s.beautyReviews.add(o("id", s.nextId(), "order_id", str(order, "id"), "user_id", need(q).id, "shop_id", str(order, "shop_id"),
                    "team_id", str(order, "deal_id"), "content", q.get("content"),
                    "score", Math.max(1, (q.num("service", 5) + q.num("environment", 5)) / 2),
                    "create_time", Store.now()));
            order.addProperty("is_review", 1);
            return ok("Thank you for your review");
        });
    }

    /** The brand list: shops with their brand's deals, filtered by category, province and city, sorted by orderby. */
    static JsonObject shopList(ShopServer.Req q) {
        // the category popup's choice (cate_id, a top category, and sub_cate_id) stands over the route's cate_pid
        String top = q.get("cate_id").isEmpty() ? q.get("cate_pid") : q.get("cate_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : objects(q.store.list("beauty_shops"))) {
            JsonArray deals = new JsonArray();
            for (JsonObject branch : branches(q, shop)) {
                for (JsonObject d : objects(q.store.list("beauty_deals"))) {
                    if (str(d, "shop_id").equals(str(branch, "id")) && (top.isEmpty() || top.equals("0") || str(d, "cate_pid").equals(top))
                            && (q.get("sub_cate_id").isEmpty() || str(d, "cate_id").equals(q.get("sub_cate_id")))) deals.add(deal(q, d));
                }
            }
            // city_id 0 is "all areas": it stands over an area chosen before
            boolean inArea = q.get("city_id").equals("0") || (q.get("city_id").isEmpty() || str(shop, "province_id").equals(q.get("city_id")))
                    && matches(q, "area_id", o("area_id", str(shop, "city_id")));
            if (deals.size() == 0 || !inArea) continue;
            JsonObject row = shop(q, shop, false);
            row.addProperty("currentShopId", str(shop, "id"));
            row.add("teamList", deals);
            row.addProperty("view_team_all", deals.size() > 1 ? 1 : 0);
            found.add(row);
        }
        if (q.get("orderby").equals("score")) found.sort((a, b) -> Float.compare(b.get("score").getAsFloat(), a.get("score").getAsFloat()));
        JsonArray list = new JsonArray();
        for (JsonObject row : page(found, q.num("page", 1), CatalogApi.PAGE)) list.add(row);
        return o("data", o("list", list, "totalPage", pages(found.size(), CatalogApi.PAGE), "category", q.store.list("beauty_categories"),
                "orderby", List.of(o("id", "", "name", "Recommended"), o("id", "score", "name", "Top rated"))));
    }

    static boolean matches(ShopServer.Req q, String key, JsonObject item) {
        return q.get(key).isEmpty() || q.get(key).equals("0") || str(item, key).equals(q.get(key));
    }

    /** The checkout summary (NorbeZoOrderPay) of a deal, or of an order placed earlier (its price stands, no coupons). */
    static JsonObject checkout(ShopServer.Req q, User user, JsonObject deal, int quantity, String shopId, JsonObject order) {
        float total = deal.get("team_price").getAsFloat() * quantity;
        JsonObject coupon = null;
        JsonArray usable = new JsonArray(), unusable = new JsonArray();
        for (JsonObject c : order == null ? user.coupons : List.<JsonObject>of()) {
            if (c.get("nowStatus").getAsInt() != 0) continue;
            boolean fits = total >= c.get("min_price").getAsFloat();
            boolean chosen = fits && (str(c, "cid").equals(q.get("couponCid")) || q.get("promo_code").equalsIgnoreCase(str(c, "code")));
            if (chosen) coupon = c;
            (fits ? usable : unusable).add(o("cid", str(c, "cid"), "title", c.get("coupon_title"), "avail", c.get("availText"),
                    "applay_time", java.time.LocalDate.now().toString(), "expire_time", java.time.LocalDate.now().plusDays(30).toString(),
                    "money", str(c, "money"), "discount", str(c, "discount"), "couponMoney", c.get("money"), "selected", chosen ? 1 : 0));
        }
        int discount = order != null ? (int) (total - order.get("price").getAsFloat()) : coupon == null ? 0 : coupon.get("money").getAsInt();
        int pay = Math.max(0, (int) total - discount);
        JsonObject team = deal(q, deal);
        if (!shopId.isEmpty()) team.addProperty("currentShopId", shopId);
        String paytype = q.get("paytype").isEmpty() ? "line" : q.get("paytype");
        return o("data", o("userDetail", q.store.userInfo(user), "teamDetail", team, "quantity", String.valueOf(quantity),
                "totalPrice", total, "paymoney", pay, "paymoneyExceptCredit", pay, "selectPaytype", paytype,
                "couponCid", coupon == null ? "" : str(coupon, "cid"), "couponDiscont", discount, "promo_code", q.get("promo_code"),
                "availCouponCount", usable.size(), "unavailableCouponCount", unusable.size(), "availCoupons", usable, "unavailableCoupons", unusable,
                "userCredit", user.credit, "credit", 0, "user_credit_tip", "Use my credit (balance ฿" + (int) user.credit + ")",
                "credit_text", o("title", "Credit", "content", new JsonArray()), "paytypes", OrderApi.paytypes(q.store, paytype), "token", q.store.nextId() + "",
                "promotionList", new JsonArray(), "point_credit", 0, "point_credit_status", 0, "point_credit_msg", "No points to use",
                "balance", List.of(o("desc", "Subtotal", "value", "฿" + (int) total, "flag", 0),
                        o("desc", "Discount", "value", "-฿" + discount, "flag", 0), o("desc", "Total", "value", "฿" + pay, "flag", 1)),
                "solvilix_card_list", new JsonArray(), "point_credit_desc", new JsonArray(), "installmentArr", new JsonArray(),
                "ibankingArr", new JsonArray(), "_2c2p_offline_banks", new JsonArray(), "_2c2p_offline_how_to_pay", new JsonArray()));
    }

    /** What a deal order's review rates (ServiceReview); the app sends each score under its id. */
    static JsonArray ratings() {
        JsonArray list = new JsonArray();
        list.add(o("id", "service", "name", "Service", "score", 5));
        list.add(o("id", "environment", "name", "Environment", "score", 5));
        return list;
    }

    static JsonObject dealOf(ShopServer.Req q) {
        int id = q.num("team_id", q.num("id", 0));
        return CatalogApi.find(objects(q.store.list("beauty_deals")), id);
    }

    static JsonObject beautyOrder(ShopServer.Req q, int id) {
        User user = need(q);
        for (JsonObject order : q.store.beautyOrders) if (order.get("id").getAsInt() == id && order.get("user_id").getAsInt() == user.id) return order;
        return null;
    }

    /** A deal in the shape of NorbeZoTeam. */
    static JsonObject deal(ShopServer.Req q, JsonObject deal) {
        JsonObject copy = deal.deepCopy();
        JsonObject image = o("img", deal.get("image"), "ratio", 1);
        copy.add("image", image);
        copy.add("imgList", o("x", List.of(image)).get("x"));
        float price = deal.get("team_price").getAsFloat(), market = deal.get("market_price").getAsFloat();
        copy.addProperty("discount", Math.round(100 - price * 100 / market) + "%");
        copy.addProperty("buy_btn_status", 0);
        copy.addProperty("share_link", "https://www.shop.example/m/norbezo/project?id=" + str(deal, "id"));
        copy.addProperty("share_title", str(deal, "product"));
        copy.addProperty("currentShopId", str(deal, "shop_id"));
        copy.addProperty("third_party_id", "beauty-" + str(deal, "id"));
        JsonObject shop = CatalogApi.find(objects(q.store.list("beauty_shops")), deal.get("shop_id").getAsInt());
        if (shop != null) {
            copy.add("shopDetail", shop(q, shop, false));
            JsonArray shopList = new JsonArray();
            for (JsonObject branch : branches(q, shop)) shopList.add(shop(q, branch, false));
            copy.add("shopList", shopList);
            copy.addProperty("relatedShopCount", shopList.size());
        }
        comments(q, copy, "team_id", str(deal, "id"));
        return Store.lists(copy, "promotionList", "shopList", "teamList", "new_detail", "special_detail", "commentCondition");
    }

    static List<JsonObject> branches(ShopServer.Req q, JsonObject shop) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject other : objects(q.store.list("beauty_shops"))) if (str(other, "brand").equals(str(shop, "brand"))) list.add(other);
        return list;
    }

    /** A shop in the shape of NorbeZoShop. */
    static JsonObject shop(ShopServer.Req q, JsonObject shop, boolean withDeals) {
        JsonObject copy = shop.deepCopy();
        JsonObject image = o("img", shop.get("image"), "ratio", 1);
        copy.add("image", image);
        copy.add("imgList", o("x", List.of(image)).get("x"));
        copy.addProperty("relatedShopCount", branches(q, shop).size());
        if (withDeals) {
            JsonArray deals = new JsonArray();
            for (JsonObject d : objects(q.store.list("beauty_deals"))) if (d.get("shop_id").equals(shop.get("id"))) deals.add(deal(q, d));
            copy.add("teamList", deals);
        }
        comments(q, copy, "shop_id", str(shop, "id"));
        return Store.lists(copy, "teamList", "extra_server", "commentCondition");
    }

    /** The first reviews of a shop or deal, and whether "view all" shows. */
    static void comments(ShopServer.Req q, JsonObject target, String key, String id) {
        JsonArray list = new JsonArray();
        for (JsonObject c : q.store.beautyReviews) if (str(c, key).equals(id) && list.size() < 3) list.add(review(q, c));
        target.add("comments", list);
        target.addProperty("commentViewAllBtn", list.size() > 0 ? 1 : 0);
    }

    static JsonObject review(ShopServer.Req q, JsonObject c) {
        return o("user", q.store.author(c.get("user_id").getAsInt(), q.user), "score", c.get("score"), "content", c.get("content"),
                "images", new JsonArray(), "create_time", c.get("create_time"));
    }

    /** A deal order in the shape of NorbeZoOrder. */
    static JsonObject order(ShopServer.Req q, JsonObject order) {
        String status = str(order, "status");
        JsonObject deal = CatalogApi.find(objects(q.store.list("beauty_deals")), order.get("deal_id").getAsInt());
        return o("id", str(order, "id"), "quantity", order.get("quantity"), "group_shop_id", str(order, "shop_id"), "nowStatus", status,
                "nowStatusName", OrderApi.statusName(status), "paytype", order.get("paytype"), "payPriceExceptCredit", order.get("price"),
                "cancelBtn", status.equals("unpaid") ? 1 : 0, "paidBtn", status.equals("unpaid") ? 1 : 0,
                "uploadReceiptBtn", status.equals("unpaid") && str(order, "paytype").equals("transfer") ? 1 : 0,
                "reviewBtn", status.equals("paid") ? 1 : 0, "is_review", order.has("is_review") ? 1 : 0,
                "teamDetail", deal == null ? null : branchOf(q, deal(q, deal), str(order, "shop_id")));
    }

    /** The deal as sold at the order's branch. */
    static JsonObject branchOf(ShopServer.Req q, JsonObject team, String shopId) {
        JsonObject shop = CatalogApi.find(objects(q.store.list("beauty_shops")), Integer.parseInt(shopId));
        if (shop != null) team.add("shopDetail", shop(q, shop, false));
        team.addProperty("currentShopId", shopId);
        return team;
    }
}
