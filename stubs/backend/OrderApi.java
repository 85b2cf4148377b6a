/*
 * Stand-in backend: cart, checkout, payment, orders, receipts and product reviews of the
 * shop's API. Payments through a payment service stay unpaid here; cash on delivery and store credit
 * need none. Not the shop's server.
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
import static backend.Store.str;
import static backend.Store.toInt;

public class OrderApi {
    static final float FREE_SHIPPING = 1000, FARE = 50;

    static void register(Map<String, ShopServer.Handler> r, Store s) {
        r.put("buy.php", q -> {
            User user = need(q);
            JsonObject product = s.product(q.num("id", 0));
            if (product == null) return fail("This product is not available");
            if (product.get("stock").getAsInt() <= 0) return fail("Sold out");
            s.cartAdd(user, product.get("id").getAsInt(), Math.max(1, q.num("quantity", 1)));
            return ok("Added to cart");
        });
        r.put("shop_cart4.php", q -> {
            User user = need(q);
            switch (q.action()) {
                case "buy":
                    JsonObject offer = q.get("addbuy_type").equals("addbuy") ? addbuyOffer(s, q.num("team_id", 0), s.cartTotal(user.cart)) : null;
                    if (q.get("addbuy_type").equals("addbuy") && offer == null) return fail("This add-on deal is not available");
                    JsonObject added = s.cartAdd(user, q.num("team_id", 0), 1);
                    if (added == null) return fail("This product is not available");
                    if (offer != null) {
                        added.addProperty("type", "addbuy");
                        added.add("price", offer.get("addbuy_price"));
                    }
                    break;
                case "update_cart_num":
                    for (JsonObject line : user.cart) {
                        if (line.get("id").getAsInt() == q.num("cart_id", 0)) {
                            int stock = s.product(line.get("team_id").getAsInt()).get("stock").getAsInt();
                            line.addProperty("quantity", Math.max(1, Math.min(stock, q.num("newNum", 1))));
                        }
                    }
                    break;
                case "delete_cart_team":
                    user.cart.removeIf(line -> line.get("id").getAsInt() == q.num("cart_id", 0));
                    break;
                case "del_part":
                    List<String> ids = List.of(q.get("delIds").split("[,-]"));
                    user.cart.removeIf(line -> ids.contains(str(line, "id")));
                    break;
                case "del_all":
                    user.cart.clear();
                    break;
                default:
            }
            return cart(q, user.cart, user.specialRemark);
        });
        r.put("get_cart_team_info5.php", q -> cart(q, guestCart(q, q.get("dataStr")), ""));
        r.put("ajax_unlogin.php#update_special_remark", q -> {
            need(q).specialRemark = q.get("special_remark");
            return o("special_remark", q.user.specialRemark);
        });
        r.put("ajax_unlogin.php#change_team_spec", q -> {
            int from = q.num("old_team_id", 0), to = q.num("new_team_id", 0);
            if (s.product(to) == null) return fail("This option is not available");
            List<JsonObject> lines = q.user != null ? q.user.cart : guestCart(q, q.get("dataStr"));
            for (JsonObject line : lines) if (line.get("team_id").getAsInt() == from) line.addProperty("team_id", to);
            JsonArray local = new JsonArray();
            for (JsonObject line : lines) local.add(o("id", line.get("team_id"), "quantity", line.get("quantity")));
            return o("data", local);
        });
        r.put("orderconfirm13.php", q -> {
            User user = need(q);
            if (user.cart.isEmpty()) return fail("Your cart is empty");
            JsonObject data = confirm(q, user);
            String code = q.get("promo_code");
            if (!code.isEmpty() && objects(data.getAsJsonArray("mycoupons")).stream().noneMatch(c -> c.get("selected").getAsInt() == 1 && code.equalsIgnoreCase(str(c, "code")))) {
                return fail("This promo code is not valid");
            }
            return o("data", data);
        });
        r.put("orderpay7.php", q -> {
            User user = need(q);
            if (user.cart.isEmpty()) return fail("Your cart is empty");
            JsonObject sum = confirm(q, user);
            if (!sum.has("address")) return fail("Please add a shipping address");
            JsonArray lines = new JsonArray();
            for (JsonObject line : user.cart) {
                JsonObject product = s.product(line.get("team_id").getAsInt());
                lines.add(o("team_id", line.get("team_id"), "quantity", line.get("quantity"), "price", line.has("price") ? line.get("price") : product.get("team_price")));
                product.addProperty("stock", product.get("stock").getAsInt() - line.get("quantity").getAsInt());
                product.addProperty("sold_number", product.get("sold_number").getAsInt() + line.get("quantity").getAsInt());
            }
            float credit = q.num("useCredit", 0) == 1 ? Math.min(user.credit, sum.get("paymoneyExceptCredit").getAsFloat()) : 0;
            user.credit -= credit;
            JsonObject order = o("id", s.nextId(), "user_id", user.id, "lines", lines, "price", sum.get("price"), "fare", sum.get("fare"),
                    "offer", sum.get("offer"), "credit", credit, "money", sum.get("paymoneyExceptCredit").getAsFloat() - credit,
                    "address", AccountApi.address(user, sum.get("address_id").getAsInt()).deepCopy(), "express_id", sum.get("express_id"), "status", "unpaid", "paytype", "",
                    "special_remark", user.specialRemark, "order_time", Store.now());
            if (sum.get("collection_type").getAsInt() == 1) order.add("collection", sum.get("collection_info"));
            for (JsonObject coupon : user.coupons) if (List.of(str(sum, "couponCid").split(",")).contains(str(coupon, "cid"))) coupon.addProperty("nowStatus", 1);
            user.orders.add(order);
            user.notices.add(o("id", String.valueOf(s.nextId()), "sign", "order", "title", "Order " + str(order, "id") + " placed",
                    "detail", "Total " + str(order, "money"), "order_id", str(order, "id"), "create_time", Store.now(),
                    "url", "m://shop.example/myOrder"));
            user.cart.clear();
            user.specialRemark = "";
            if (credit > 0) user.creditLog.add(o("money", -credit, "log_date", Store.now(), "type", "use", "action", "Order " + str(order, "id")));
            JsonObject placed = pay(q, order, sum.get("paytype").getAsString());
            purchaseReport(s, order, placed.getAsJsonObject("data"));
            return placed;
        });
        r.put("orderconfirmpay5.php", q -> {
            JsonObject order = order(q, q.num("id", 0));
            return order == null ? fail("No such order") : o("order", orderDetail(q, order), "blocks", new JsonArray());
        });
        r.put("pay4.php", q -> {
            JsonObject order = order(q, q.num("id", 0));
            if (order == null) return fail("No such order");
            if (!str(order, "status").equals("unpaid")) return fail("This order is already paid");
            if (q.num("useCredit", 0) == 1 && q.user.credit > 0) {
                float credit = Math.min(q.user.credit, order.get("money").getAsFloat());
                q.user.credit -= credit;
                order.addProperty("credit", order.get("credit").getAsFloat() + credit);
                order.addProperty("money", order.get("money").getAsFloat() - credit);
                q.user.creditLog.add(o("money", -credit, "log_date", Store.now(), "type", "use", "action", "Order " + str(order, "id")));
            }
            return pay(q, order, q.get("paytype"));
        });
        r.put("creditpay.php", q -> {
            User user = need(q);
            JsonObject order = anyOrder(q, q.num("id", 0));
            if (order == null) return fail("No such order");
            float money = order.has("money") ? order.get("money").getAsFloat() : order.get("price").getAsFloat();
            if (!str(order, "status").equals("unpaid")) return fail("This order is already paid");
            if (user.credit < money) return fail("Not enough credit");
            user.credit -= money;
            user.creditLog.add(o("money", -money, "log_date", Store.now(), "type", "use", "action", "Order " + str(order, "id")));
            paid(q, order);
            return ok("Paid with credit");
        });
        r.put("ajax.php#check_if_pay", q -> {
            JsonObject order = anyOrder(q, q.num("id", 0));
            return order != null && str(order, "status").equals("paid") ? ok("Paid") : fail("Not paid yet");
        });
        r.put("2c2p_offline.php", q -> {
            JsonObject order = anyOrder(q, q.num("id", 0));
            if (order == null) return fail("No such order");
            return o("data", o("blocks", new JsonArray(), "recommendTeams", new JsonArray(), "amount", amount(q, q.num("id", 0)), "payment_code", "PAY" + str(order, "id"), "bank_title", q.get("atm_bank_sign"),
                    "payment_expiry", System.currentTimeMillis() / 1000 + 86400, "tips", "Pay at a bank or ATM with this code",
                    "tips_mobile", "Pay in your banking app with this code", "tips_atm", "Pay at an ATM with this code"));
        });
        r.put("order/order_list.php", q -> {
            User user = need(q);
            String selected = q.get("selected");
            List<JsonObject> mine = new ArrayList<>();
            for (int i = user.orders.size() - 1; i >= 0; i--) {
                String status = str(user.orders.get(i), "status");
                if (selected.equals("unpay") ? status.equals("unpaid") : !selected.equals("pay") || status.equals("paid")) mine.add(user.orders.get(i));
            }
            int offset = q.num("offset", 0);
            JsonArray list = new JsonArray();
            for (JsonObject order : mine.subList(Math.min(offset, mine.size()), Math.min(offset + 10, mine.size()))) list.add(listItem(q, order));
            return o("data", o("blocks", new JsonArray(), "order_list", list, "see_more_btn", offset + 10 < mine.size() ? 1 : 0, "orderRating", ratings(null),
                    "recommend_teams", mine.isEmpty() ? s.teams(Store.page(s.products(p -> true), 1, 4), user) : new JsonArray()));
        });
        r.put("orderdetail3.php", q -> {
            JsonObject order = order(q, q.num("id", 0));
            return order == null ? fail("No such order") : o("order", orderDetail(q, order), "orderRating", ratings(order), "blocks", new JsonArray());
        });
        r.put("order_result.php", q -> {
            JsonObject order = order(q, q.num("order_id", q.num("OrderNo", 0)));
            if (order == null) return fail("No such order");
            return o("data", o("blocks", new JsonArray(), "order_amount", order.get("money"), "order_status", str(order, "status"),
                    "pay_type", order.get("paytype"), "recommend_teams", s.teams(Store.page(s.products(p -> true), 1, 4), q.user)));
        });
        r.put("ajax.php#cancelOrder", q -> {
            JsonObject order = order(q, q.num("id", 0));
            if (order == null) return fail("No such order");
            if (!str(order, "status").equals("unpaid")) return fail("Only an unpaid order can be cancelled");
            order.addProperty("status", "cancelled");
            for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
                JsonObject product = s.product(line.get("team_id").getAsInt());
                product.addProperty("stock", product.get("stock").getAsInt() + line.get("quantity").getAsInt());
            }
            q.user.credit += order.get("credit").getAsFloat();
            return ok("Order cancelled");
        });
        r.put("ajax.php#order_address_update", q -> {
            JsonObject order = order(q, q.num("order_id", 0));
            JsonObject address = AccountApi.address(q.user, q.num("address_id", 0));
            if (order == null || address == null) return fail("No such order or address");
            order.add("address", address.deepCopy());
            return ok("Address changed");
        });
        r.put("ajax.php#order_review", q -> {
            JsonObject order = order(q, q.num("order_id", 0));
            if (order == null) return fail("No such order");
            JsonObject scores = new JsonObject();
            for (JsonObject rating : objects(ratings(null))) scores.addProperty(str(rating, "id"), q.num(str(rating, "id"), 5));
            order.add("rated", scores);
            return ok("Thank you for your rating");
        });
        r.put("orderrefund.php", q -> {
            need(q);
            String text = "<p>Returns and exchanges are accepted within 7 days of delivery.</p>";
            return o("data", o("th", text, "en", text));
        });
        ShopServer.Handler oldReceipt = q -> {
            JsonObject order = order(q, q.num("id", q.num("order_id", 0)));
            if (order == null) return fail("No such order");
            order.add("receipt", o("userbank", q.get("userbank"), "konvybank", q.get("konvybank"), "date", q.get("banktime"), "images", q.files.size()));
            if (q.action().equals("receipt_submit")) order.addProperty("status", "checking");
            return ok("Saved");
        };
        r.put("ajax.php#upload_receipt_img", oldReceipt);
        r.put("ajax.php#receipt_submit", oldReceipt);
        r.put("receipt2.php", q -> r.get("receipt3.php").handle(q));
        r.put("receipt3.php", q -> {
            need(q);
            JsonArray banks = new JsonArray();
            for (JsonObject bank : objects(s.list("banks"))) banks.add(bank);
            JsonObject order = anyOrder(q, q.num("id", 0));
            JsonObject info = o("money", amount(q, q.num("id", 0)), "image", new JsonArray());
            if (order != null && order.has("receipt")) {
                JsonObject receipt = order.getAsJsonObject("receipt");
                info = o("money", info.get("money"), "image", receipt.get("image"), "paydate", receipt.get("date"), "paytime", receipt.get("hourMinute"),
                        "userbank", bank(banks, str(receipt, "userbank")), "konvybank", bank(banks, str(receipt, "konvybank")));
            }
            return o("data", o("lannenixBanks", banks, "userBanks", banks, "receiptInfo", info));
        });
        r.put("ajax.php#receipt_submit_new", q -> {
            JsonObject order = anyOrder(q, q.num("order_id", 0));
            if (order == null) return fail("No such order");
            if (q.get("userbank").isEmpty() || q.get("date").isEmpty()) return fail("Please fill in the transfer details");
            order.add("receipt", o("userbank", q.get("userbank"), "konvybank", q.get("konvybank"), "date", q.get("date"),
                    "hourMinute", q.get("hourMinute"), "image", receiptImages(q)));
            order.addProperty("status", "checking");
            return ok("Receipt uploaded");
        });
        // my product reviews
        r.put("my_review.php", q -> {
            User user = need(q);
            boolean done = q.get("s").equals("review");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject order : user.orders) {
                if (!str(order, "status").equals("paid")) continue;
                for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
                    JsonObject review = myReview(s, user, order, line);
                    if (q.num("order_id", 0) == 0 || q.get("order_id").equals(str(order, "id"))) {
                        if ((review != null) == done) items.add(reviewItem(s, order, line, review));
                    }
                }
            }
            return o("myReview", Store.page(items, q.num("page", 1), 10), "totalPage", Store.pages(items.size(), 10),
                    "unreview_tips", "Write a review and earn points");
        });
        ShopServer.Handler reviewDetail = q -> {
            User user = need(q);
            for (JsonObject order : user.orders) {
                for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
                    if (line.has("line_id") && line.get("line_id").getAsInt() == q.num("id", 0)) {
                        JsonObject review = myReview(s, user, order, line);
                        JsonObject product = s.product(line.get("team_id").getAsInt());
                        JsonObject detail = o("id", line.get("line_id"), "team_id", line.get("team_id"), "product", product.get("product"),
                                "title", product.get("product"), "image1", product.get("image1"), "content", review == null ? "" : review.get("content"),
                                "score", review == null ? 0 : review.get("score").getAsFloat(), "images", review == null ? new JsonArray() : review.get("images"),
                                "ratingCriteria", List.of(o("id", "1", "name", "Quality", "score", 5)), "productTags", new JsonArray(),
                                "earn_point_tip", "Earn 10 points for a review");
                        // the older write screen (MyReviewWriteActivity) reads the same form as reviewWrite
                        return o("reviewDetail", detail, "reviewWrite", detail);
                    }
                }
            }
            return fail("No such item");
        };
        r.put("my_review_write.php", reviewDetail);
        r.put("my_review_view.php", reviewDetail);
        r.put("my_review_submit.php", q -> {
            User user = need(q);
            for (JsonObject order : user.orders) {
                for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
                    if (line.has("line_id") && line.get("line_id").getAsInt() == q.num("id", 0)) {
                        if (q.get("content").trim().isEmpty()) return fail("Please write your review");
                        JsonObject review = myReview(s, user, order, line);
                        JsonArray images = new JsonArray();
                        for (String name : q.files.keySet()) images.add("review-" + name.replaceAll("\\W", "") + ".png");
                        if (review == null) {
                            review = o("id", s.nextId(), "team_id", line.get("team_id"), "user_id", user.id, "order_id", order.get("id"),
                                    "line_id", line.get("line_id"), "goods", 0, "replies", new JsonArray(), "create_time", Store.now());
                            s.reviews.add(review);
                            s.addScore(user, 10, "Review written");
                        }
                        review.addProperty("content", q.get("content"));
                        review.addProperty("score", Math.max(1, Math.min(5, q.num("score", 5))));
                        review.add("images", images);
                        return ok("Thank you for your review");
                    }
                }
            }
            return fail("No such item");
        });
        r.put("ajax.php#del_solvilix_card", q -> ok("Card removed"));
        r.put("ajax.php#remember_solvilix_card_info", q -> fail("Cards are not stored by this stand-in"));
    }

    /** The stored names of a receipt's images: those kept from before ("images", a JSON list) and the files sent now. */
    static JsonArray receiptImages(ShopServer.Req q) {
        JsonArray images = new JsonArray();
        if (q.get("images").startsWith("[")) {
            for (com.google.gson.JsonElement kept : com.google.gson.JsonParser.parseString(q.get("images")).getAsJsonArray()) {
                if (kept.isJsonPrimitive()) images.add(kept);
            }
        }
        for (String name : q.files.keySet()) images.add("receipt-" + name.replaceAll("\\W", "") + ".png");
        return images;
    }

    static JsonObject bank(JsonArray banks, String id) {
        for (JsonObject bank : objects(banks)) if (str(bank, "id").equals(id)) return o("id", bank.get("id"), "name", bank.get("name"));
        return null;
    }

    /** The add-on offer of a product when the cart total reaches its minimum, else null. */
    static JsonObject addbuyOffer(Store s, int teamId, float total) {
        for (JsonObject offer : objects(s.list("addbuys"))) {
            if (offer.get("team_id").getAsInt() == teamId && total >= offer.get("min_money").getAsFloat()) return offer;
        }
        return null;
    }

    /** The guest cart from the app's local list "teamId:quantity-teamId:quantity". */
    static List<JsonObject> guestCart(ShopServer.Req q, String dataStr) {
        List<JsonObject> lines = new ArrayList<>();
        for (String item : dataStr.split("-")) {
            String[] parts = item.split(":");
            if (parts.length == 2 && q.store.product(toInt(parts[0])) != null) {
                lines.add(o("id", toInt(parts[0]), "team_id", toInt(parts[0]), "quantity", toInt(parts[1])));
            }
        }
        return lines;
    }

    static JsonObject cart(ShopServer.Req q, List<JsonObject> lines, String remark) {
        Store s = q.store;
        JsonArray valid = new JsonArray(), invalid = new JsonArray(), special = new JsonArray(), addbuy = new JsonArray();
        List<JsonObject> counted = new ArrayList<>();
        for (JsonObject line : lines) {
            JsonObject item = s.cartTeam(line);
            if (str(item, "status").equals("normal")) {
                boolean gift = s.product(line.get("team_id").getAsInt()).has("special");
                (str(item, "type").equals("addbuy") ? addbuy : gift ? special : valid).add(item);
                counted.add(line);
            } else {
                invalid.add(item);
            }
        }
        float total = s.cartTotal(counted);
        // add-on deals open once the cart reaches their minimum
        JsonArray addbuyItems = new JsonArray();
        for (JsonObject offer : objects(s.list("addbuys"))) {
            JsonObject product = s.product(offer.get("team_id").getAsInt());
            if (addbuyOffer(s, offer.get("team_id").getAsInt(), total) != null) {
                addbuyItems.add(o("id", product.get("id"), "product", product.get("product"), "image1", product.get("image1"),
                        "addbuy_price", offer.get("addbuy_price"), "buyable", 1, "status", "normal"));
            }
        }
        JsonArray allAddbuys = new JsonArray(), addbuyBlocks = new JsonArray();
        if (addbuyItems.size() > 0 && q.user != null) {
            allAddbuys.add(o("title", "Add-on deals", "addBuyItem", addbuyItems));
            addbuyBlocks.add(o("id", 90, "type", 1, "title", "Add-on deals", "url", "m://store.example/promotion",
                    "img", "https://s1.shop.example/static/addbuy.png", "ratio", 4));
        }
        int quantity = counted.stream().mapToInt(l -> l.get("quantity").getAsInt()).sum();
        return o("blocks", new JsonArray(), "addbuyBlocks", addbuyBlocks, "allAddbuys", allAddbuys, "normalCarts", o("title", "Shop", "carts", valid), "invalidCarts", o("title", "Unavailable", "carts", invalid),
                "special_carts", o("title", "Gift sets", "carts", special), "addbuyCarts", o("title", "Add-on deals", "carts", addbuy),
                "totalQuantity", quantity, "totalPrice", total, "totalMoney", total, "totalDiscount", 0, "canSubmitFlag", counted.isEmpty() ? 0 : 1,
                "free_shipping_money", (int) Math.ceil(Math.max(0, FREE_SHIPPING - total)), "special_remark_flag", 1, "special_remark", remark,
                "special_remark_tips", "Gift note", "popuList", o("title", "You might like", "teams", s.teams(Store.page(s.products(p -> true), 1, 4), q.user)));
    }

    /** The name that the payment page lists for a pay type (its code where none is listed). */
    static String paytypeTitle(Store s, String paytype) {
        for (JsonObject t : Store.objects(s.list("paytypes"))) if (str(t, "paytype").equals(paytype)) return str(t, "title");
        return paytype;
    }

    static JsonArray paytypes(Store s, String selected) {
        JsonArray types = new JsonArray();
        for (JsonObject t : Store.objects(s.list("paytypes"))) {
            String paytype = str(t, "paytype");
            types.add(o("paytype", paytype, "title", t.get("title"), "msg", "", "image", "paytype-" + paytype + ".png", "selected", paytype.equals(selected) ? 1 : 0));
        }
        return types;
    }

    /** The checkout summary (OrderConfirm.DataEntity) for the user's cart and the chosen options. */
    static JsonObject confirm(ShopServer.Req q, User user) {
        Store s = q.store;
        JsonObject address = q.num("address_id", 0) > 0 ? AccountApi.address(user, q.num("address_id", 0)) : null;
        if (address == null) for (JsonObject a : user.addresses) if (address == null || a.get("is_default").getAsInt() == 1) address = a;
        float price = s.cartTotal(user.cart);
        int express = q.num("express_id", 1);
        float fare = express == 2 || price >= FREE_SHIPPING ? 0 : FARE;
        // the app sends the chosen coupons as a comma list ("a,b" or ",b")
        List<String> cids = List.of(q.get("coupon_cid").split(","));
        List<String> chosenCids = new ArrayList<>();
        float offer = 0;
        JsonArray coupons = new JsonArray();
        for (JsonObject c : user.coupons) {
            if (c.get("nowStatus").getAsInt() != 0) continue;
            boolean usable = price >= c.get("min_price").getAsFloat();
            boolean chosen = usable && (cids.contains(str(c, "cid")) || (q.num("select_best_coupon", 0) == 1 && chosenCids.isEmpty()));
            if (!q.get("promo_code").isEmpty() && q.get("promo_code").equalsIgnoreCase(str(c, "code")) && usable) chosen = true;
            if (chosen) {
                chosenCids.add(str(c, "cid"));
                offer += c.get("money").getAsFloat();
            }
            JsonObject item = c.deepCopy();
            item.addProperty("selected", chosen ? 1 : 0);
            item.addProperty("canUse", usable ? 1 : 0);
            coupons.add(item);
        }
        offer = Math.min(price, offer);
        float pay = price + fare - offer;
        String paytype = q.get("paytype").isEmpty() ? "COD" : q.get("paytype");
        int useCredit = q.num("useCredit", 0);
        float credit = useCredit == 1 ? Math.min(user.credit, pay) : 0;
        JsonArray lines = new JsonArray();
        for (JsonObject line : user.cart) lines.add(s.cartTeam(line));
        JsonObject data = o("mycart", o("title", "Shop", "carts", lines), "special_carts", o("title", "", "carts", new JsonArray()),
                "price", price, "fare", fare, "offer", offer, "couponMoney", String.valueOf(offer), "couponCid", String.join(",", chosenCids),
                "paymoney", pay - credit, "paymoneyExceptCredit", pay, "credit", user.credit, "useCredit", useCredit, "payCredit", credit,
                "user_credit_tip", "Your credit: ฿" + (int) user.credit,
                "credit_text", o("title", "Shop credit", "content", List.of("Credit pays for part or all of an order.", "Credit not used stays in your account.")),
                "leftCredit", user.credit - credit, "paytype", paytype, "recommended_paytypes", paytypes(s, paytype), "other_paytypes", new JsonArray(),
                "express_id", express, "express_list", List.of(
                        o("id", 1, "title", "Home delivery", "sub_title", "Free from " + (int) FREE_SHIPPING, "selected", express == 1 ? 1 : 0),
                        o("id", 2, "title", "Pick up in store", "sub_title", "Free", "selected", express == 2 ? 1 : 0)),
                "mycoupons", coupons, "availCouponCount", coupons.size(), "is_best_coupon", q.num("select_best_coupon", 0),
                "coupon_used_tip", chosenCids.isEmpty() ? "No coupon used" : "<b>" + chosenCids.size() + "</b> coupon(s) used: <b>-" + baht(offer) + "</b>",
                "promo_code", q.get("promo_code"), "special_remark", user.specialRemark,
                "lannenixScore", user.score, "atm_bank_sign", q.get("atm_bank_sign"),
                "atm_bank_list", banks(s, "bank1"), "solvilix_ibanking_list", banks(s, q.get("solvilix_ibanking_sign")),
                "solvilix_ibanking_sign", q.get("solvilix_ibanking_sign"), "solvilix_installment_sign", q.get("solvilix_installment_sign"),
                "solvilix_installment_months", q.num("solvilix_installment_months", 0), "solvilix_installment_list", installments(s, q));
        for (JsonObject bank : objects(data.getAsJsonArray("solvilix_ibanking_list"))) if (bank.get("selected").getAsInt() == 1) data.add("solvilix_ibanking_title", bank.get("title"));
        for (JsonObject bank : objects(data.getAsJsonArray("solvilix_installment_list"))) if (bank.get("selected").getAsInt() == 1) data.add("solvilix_installment_title", bank.get("title"));
        Store.lists(data, "balance", "solvilix_card_list", "point_credit_desc", "atm_bank_how_to_pay", "solvilix_ibanking_list",
                "solvilix_installment_list", "collection_types");
        for (JsonObject option : objects(data.getAsJsonArray("express_list"))) Store.lists(option, "cant_select_reason");
        data.addProperty("express_info", express == 2 ? "Pick up in store" : "Home delivery");
        data.addProperty("paytype_info", paytypeTitle(s, paytype));
        data.add("balance", balance(price, fare, offer, credit, pay - credit));
        if (!user.cart.isEmpty() && user.cart.stream().allMatch(line -> s.product(line.get("team_id").getAsInt()).has("collection"))) collection(q, data);
        else data.addProperty("collection_type", 0);
        if (address != null) {
            data.addProperty("address_id", address.get("id").getAsInt());
            data.add("address", o("addressId", address.get("id"), "addressDetail", AccountApi.addressText(address), "mobile", address.get("mobile"),
                    "mobile2", address.get("mobile2"), "realname", address.get("realname"), "isDefault", address.get("is_default"), "isZipcodeError", 0));
        }
        return data;
    }

    /** The lines of an order's sum (BalanceEntity): subtotal, shipping, discounts and what is paid. */
    static JsonArray balance(float price, float fare, float offer, float credit, float total) {
        JsonArray lines = new JsonArray();
        lines.add(o("desc", "Subtotal", "value", baht(price)));
        lines.add(o("desc", "Shipping", "value", baht(fare)));
        if (offer > 0) lines.add(o("desc", "Coupon", "value", "-" + baht(offer)));
        if (credit > 0) lines.add(o("desc", "Store credit", "value", "-" + baht(credit)));
        lines.add(o("desc", "Total", "value", baht(total)));
        return lines;
    }

    static String baht(float money) {
        return "฿" + (money == (int) money ? String.valueOf((int) money) : String.valueOf(money));
    }

    /** The banks of shop-data.json as the bank pickers list them (IBankingBean), the one with the sign selected. */
    static JsonArray banks(Store s, String selected) {
        JsonArray list = new JsonArray();
        for (JsonObject bank : objects(s.list("banks"))) {
            String sign = "bank" + str(bank, "id");
            list.add(o("sign", sign, "title", bank.get("name"), "img", bank.get("image"), "selected", sign.equals(selected) ? 1 : 0));
        }
        return list;
    }

    /** Card installments (InstallmentBean): each bank with plans of 3, 6 and 10 months. */
    static JsonArray installments(Store s, ShopServer.Req q) {
        JsonArray list = banks(s, q.get("solvilix_installment_sign"));
        for (JsonObject bank : objects(list)) {
            JsonArray plans = new JsonArray();
            for (int months : new int[]{3, 6, 10}) plans.add(o("id", months, "months", String.valueOf(months), "selected", months == q.num("solvilix_installment_months", 0) ? 1 : 0));
            bank.addProperty("interest_rate_string", "0% interest");
            bank.add("plans", plans);
        }
        return list;
    }

    /** For products that may be collected: delivery, or pick-up at a collection point (type 1) chosen on the collection_point page, with the collector's name and phone. */
    static void collection(ShopServer.Req q, JsonObject data) {
        int type = q.num("collection_type", 0);
        JsonObject point = null;
        if (!q.get("collection_json").isEmpty()) point = q.store.byId("collection_points", com.google.gson.JsonParser.parseString(q.get("collection_json")).getAsJsonObject().get("id").getAsInt());
        data.addProperty("collection_type", type);
        JsonArray types = new JsonArray();
        for (JsonObject t : Store.objects(q.store.list("collection_types"))) {
            JsonObject shown = t.deepCopy();
            shown.addProperty("selected", t.get("id").getAsInt() == type ? 1 : 0);
            types.add(shown);
        }
        data.add("collection_types", types);
        data.addProperty("collection_url", "m/order/collection_point.php");
        data.addProperty("collection_bind_id", point == null ? "" : str(point, "id"));
        data.add("collection_info", o("user_name", q.get("collection_user_name"), "user_phone", q.get("collection_user_phone"),
                "address", point == null ? "" : str(point, "name") + ", " + str(point, "address")));
    }

    /** Records the pay type and answers ConfirmSuccess: COD and cash need no payment; services stay unpaid. */
    static JsonObject pay(ShopServer.Req q, JsonObject order, String paytype) {
        order.addProperty("paytype", paytype);
        float money = order.has("money") ? order.get("money").getAsFloat() : order.get("price").getAsFloat();
        JsonObject data = o("id", str(order, "id"), "pay_id", str(order, "id"), "money", money, "paytype", paytype, "cps_amount", money, "flag", 1,
                "submit_tip", "Order " + str(order, "id") + " placed");
        if (money <= 0) {
            paid(q, order);
            data.addProperty("paytype", "cash");
        } else if (paytype.equals("COD")) {
            paid(q, order);
        } else if (!paytype.equals("credit") && !paytype.equals("2c2p_offline")) {
            String uri = "http://" + q.host + "/payment/authorize.php?id=" + str(order, "id") + "&paytype=" + paytype;
            data.addProperty("solvilix_result", "pending");
            data.addProperty("authorize_uri", uri);
            data.addProperty("authorize_uri_web", uri);
            ShopServer.log("order " + str(order, "id") + " waits for " + paytype + "; the payment stand-in leaves it unpaid");
        }
        return o("data", data, "msg", "Order placed");
    }

    /** What the app reports of a purchase: the brands bought (comma lists) and the purchase event's parameters. */
    static void purchaseReport(Store s, JsonObject order, JsonObject data) {
        List<String> brandIds = new ArrayList<>(), brandNames = new ArrayList<>(), teamIds = new ArrayList<>();
        int quantity = 0;
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            JsonObject brand = s.brand(s.product(line.get("team_id").getAsInt()).get("brand_id").getAsInt());
            if (!brandIds.contains(str(brand, "id"))) {
                brandIds.add(str(brand, "id"));
                brandNames.add(str(brand, "name"));
            }
            teamIds.add(str(line, "team_id"));
            quantity += line.get("quantity").getAsInt();
        }
        data.addProperty("brand_ids", String.join(",", brandIds));
        data.addProperty("brand_names", String.join(",", brandNames));
        data.add("appsflyer_purchase_params", o("af_order_id", str(order, "id"), "af_revenue", data.get("money"), "af_currency", "THB",
                "af_content_id", String.join(",", teamIds), "af_quantity", quantity));
    }

    static void paid(ShopServer.Req q, JsonObject order) {
        order.addProperty("status", "paid");
        order.addProperty("pay_time", Store.now());
        if (order.has("deal_id")) order.addProperty("code", "NZ" + str(order, "id"));
    }

    static String statusName(String status) {
        switch (status) {
            case "unpaid": return "Awaiting payment";
            case "checking": return "Checking payment";
            case "paid": return "Paid";
            case "cancelled": return "Cancelled";
            default: return status;
        }
    }

    static JsonObject order(ShopServer.Req q, int id) {
        User user = need(q);
        for (JsonObject order : user.orders) if (order.get("id").getAsInt() == id) return order;
        return null;
    }

    /** A shop order or a beauty-deal order of the signed-in user. */
    static JsonObject anyOrder(ShopServer.Req q, int id) {
        JsonObject order = order(q, id);
        return order != null ? order : BeautyApi.beautyOrder(q, id);
    }

    static float amount(ShopServer.Req q, int id) {
        JsonObject order = anyOrder(q, id);
        return order == null ? 0 : order.get(order.has("money") ? "money" : "price").getAsFloat();
    }

    static JsonArray orderLines(ShopServer.Req q, JsonObject order) {
        JsonArray carts = new JsonArray();
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            JsonObject product = q.store.product(line.get("team_id").getAsInt());
            JsonObject item = q.store.cartTeam(o("id", line.get("team_id"), "team_id", line.get("team_id"), "quantity", line.get("quantity")));
            item.add("price", line.get("price"));
            item.addProperty("quantity", line.get("quantity").getAsInt());
            item.add("product", product.get("product"));
            carts.add(item);
        }
        return carts;
    }

    static JsonObject listItem(ShopServer.Req q, JsonObject order) {
        String status = str(order, "status");
        JsonArray carts = new JsonArray();
        for (JsonObject line : objects(orderLines(q, order))) {
            carts.add(o("image1", line.get("image1"), "price", line.get("price"), "product", line.get("product"), "quantity", str(line, "quantity")));
        }
        return o("id", order.get("id"), "carts", carts, "origin", order.get("money"), "status", statusName(status),
                "payNowBtnFlag", status.equals("unpaid") && !str(order, "paytype").equals("COD") ? 1 : 0,
                "uploadReceiptBtnFlag", status.equals("unpaid") ? 1 : 0, "reviewBtnFlag", status.equals("paid") ? 1 : 0,
                "orderReviewBtnFlag", status.equals("paid") && !order.has("rated") ? 1 : 0, "trackingBtnFlag", order.has("express_no") ? 1 : 0,
                "express_url", trackingUrl(q, order), "orderRefundBtnFlag", status.equals("paid") ? 1 : 0);
    }

    /** The courier's tracking page of a shipped order (one the shop gave an express_no); null before it ships. */
    static String trackingUrl(ShopServer.Req q, JsonObject order) {
        return order.has("express_no") ? "http://" + q.host + "/m/order/tracking.php?express_no=" + str(order, "express_no") : null;
    }

    static JsonObject orderDetail(ShopServer.Req q, JsonObject order) {
        String status = str(order, "status");
        JsonObject address = order.getAsJsonObject("address");
        return o("id", order.get("id"), "status", statusName(status), "statusDesc", order.has("express_no") ? "Shipped" : statusName(status), "statusDate", order.get("order_time"),
                "order_time", order.get("order_time"), "price", order.get("price"), "fare", order.get("fare"), "offer", order.get("offer"),
                "credit", order.get("credit"), "money", order.get("money"), "paymentMethod", paytypeTitle(q.store, str(order, "paytype")),
                "cancelMsg", "Cancel order " + str(order, "id") + "? Its items go back on sale.",
                "realname", address.get("realname"), "mobile", address.get("mobile"), "mobile2", address.get("mobile2"),
                "address", AccountApi.addressText(address), "zipcode", address.get("zipcode"), "special_remark", order.get("special_remark"),
                "carts", o("title", "Shop", "carts", orderLines(q, order)), "special_carts", o("title", "", "carts", new JsonArray()),
                "paytypes", paytypes(q.store, q.get("paytype").isEmpty() ? str(order, "paytype") : q.get("paytype")), "leftCredit", q.user.credit,
                "express_no", order.get("express_no"), "express_url", trackingUrl(q, order),
                "cancelBtnFlag", status.equals("unpaid") ? 1 : 0, "payNowBtnFlag", status.equals("unpaid") && !str(order, "paytype").equals("COD") ? 1 : 0,
                "uploadReceiptBtnFlag", status.equals("unpaid") ? 1 : 0, "orderUpdateAddressFlag", status.equals("unpaid") ? 1 : 0,
                "reviewBtnFlag", status.equals("paid") ? 1 : 0, "orderReviewBtnFlag", status.equals("paid") && !order.has("rated") ? 1 : 0,
                "orderRefundBtnFlag", status.equals("paid") ? 1 : 0, "orderRating", order.has("rated") ? ratings(order) : new JsonArray(),
                "balance", balance(order.get("price").getAsFloat(), order.get("fare").getAsFloat(), order.get("offer").getAsFloat(), order.get("credit").getAsFloat(), order.get("money").getAsFloat()), "solvilix_card_list", new JsonArray(),
                "atm_bank_list", banks(q.store, q.get("atm_bank_sign")), "atm_bank_how_to_pay", new JsonArray(), "solvilix_ibanking_list", banks(q.store, q.get("solvilix_ibanking_sign")),
                "solvilix_installment_list", installments(q.store, q), "sendTeams", new JsonArray());
    }

    /** The service ratings of an order (ServiceReview), with the scores given, 5 before any. */
    static JsonArray ratings(JsonObject order) {
        JsonArray list = new JsonArray();
        for (String[] r : new String[][]{{"1", "Delivery"}, {"2", "Packaging"}, {"3", "Service"}}) {
            int score = order != null && order.has("rated") ? order.getAsJsonObject("rated").get(r[0]).getAsInt() : 5;
            list.add(o("id", r[0], "name", r[1], "score", score));
        }
        return list;
    }

    static JsonObject myReview(Store s, User user, JsonObject order, JsonObject line) {
        if (!line.has("line_id")) line.addProperty("line_id", s.nextId());
        for (JsonObject review : s.reviews) {
            if (review.has("line_id") && review.get("line_id").equals(line.get("line_id")) && review.get("user_id").getAsInt() == user.id) return review;
        }
        return null;
    }

    static JsonObject reviewItem(Store s, JsonObject order, JsonObject line, JsonObject review) {
        JsonObject product = s.product(line.get("team_id").getAsInt());
        return o("id", line.get("line_id"), "team_id", line.get("team_id"), "order_id", str(order, "id"), "product", product.get("product"),
                "image1", product.get("image1"), "price", line.get("price"), "hasReview", review == null ? 0 : 1, "hasCommunity", 0,
                "communityBtnFlag", review == null ? 0 : 1);
    }
}
