/*
 * Stand-in backend: accounts and the user's own things in the shop's API: sign-up,
 * sign-in, verification codes (written to the log), profile, addresses, favourites, back-in-stock
 * notices, coupons, credits, check-in, lucky draws and games, messages, chat. Not the shop's server.
 */
package backend;

import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.ShopServer.fail;
import static backend.ShopServer.o;
import static backend.ShopServer.ok;
import static backend.Store.need;
import static backend.Store.objects;
import static backend.Store.str;

public class AccountApi {
    static void register(Map<String, ShopServer.Handler> r, Store s) {
        r.put("ajax_unlogin.php#get_verify_code", q -> {
            String account = q.get("account").trim(), type = q.get("code_type");
            if (account.isEmpty()) return fail("Please enter your phone number or e-mail");
            if (type.equals("reg") && s.findUser(account) != null) return fail("This account is already registered");
            if (type.equals("reset_pwd") && s.findUser(account) == null) return fail("No account uses " + account);
            s.sendCode(account, type);
            return ok("The code was sent");
        });
        r.put("ajax_unlogin.php#get_phone_code", q -> {
            s.sendCode(q.get("phone"), "reg");
            return ok("The code was sent");
        });
        r.put("ajax_unlogin.php#reset_password", q -> {
            User user = s.findUser(q.get("account"));
            if (user == null || !s.checkCode(q.get("account"), q.get("verify_code"))) return fail("The code is wrong");
            if (q.get("password").length() < 6) return fail("The password needs at least 6 characters");
            user.password = q.get("password");
            s.codes.remove(q.get("account"));
            return ok("Your password was changed");
        });
        // the older two-step password reset: check the code, then set the password for that account
        r.put("ajax_unlogin.php#get_reset_pwd_verify_code", q -> {
            if (s.findUser(q.get("account")) == null) return fail("No account uses " + q.get("account"));
            s.sendCode(q.get("account"), "reset_pwd");
            return ok("The code was sent");
        });
        r.put("ajax_unlogin.php#verify_checkcode", q -> {
            if (!s.checkCode(q.get("account"), q.get("checkcode"))) return fail("The code is wrong");
            s.codes.put("session:" + q.sessionid, q.get("account"));
            return ok("OK");
        });
        r.put("ajax_unlogin.php#reset_pwd", q -> {
            User user = s.findUser(s.codes.getOrDefault("session:" + q.sessionid, ""));
            if (user == null || !s.checkCode(user.phone.isEmpty() ? user.email : user.phone, q.get("verify_code"))) return fail("The code is wrong");
            if (q.get("password").length() < 6) return fail("The password needs at least 6 characters");
            user.password = q.get("password");
            return ok("Your password was changed");
        });
        r.put("login3.php", q -> {
            User user;
            if (q.get("login_type").equals("sms")) {
                if (!s.checkCode(q.get("phone"), q.get("verify_code"))) return login(fail("The code is wrong"), 1);
                user = s.findUser(q.get("phone"));
                s.codes.remove(q.get("phone"));
                if (user == null) {
                    user = s.newUser("", q.get("phone"), "", "");
                    return login(q, user, 1);
                }
            } else {
                // after three wrong passwords for an account, the code of the captcha picture is asked too
                String failed = "failed:" + q.get("account").trim();
                int failures = Store.toInt(s.codes.getOrDefault(failed, "0"));
                if (failures >= 3 && !s.checkCode("captcha:" + q.sessionid, q.get("check_code"))) return login(fail("Please enter the code in the picture"), 2);
                user = s.findUser(q.get("account").trim());
                if (user == null || !user.password.equals(q.get("password"))) {
                    s.codes.put(failed, String.valueOf(failures + 1));
                    return login(fail("Wrong account or password"), 1);
                }
                s.codes.remove(failed);
            }
            return login(q, user, 0);
        });
        r.put("login.php", q -> {
            User user = s.findUser(q.get("email").trim());
            if (user == null || !user.password.equals(q.get("password"))) return login(fail("Wrong account or password"), 1);
            return login(q, user, 0);
        });
        ShopServer.Handler social = q -> {
            if (q.get("token").isEmpty()) return login(fail("Sign-in was cancelled"), 1);
            String account = (q.path.startsWith("facebook") ? "fb:" : "line:") + q.get("token");
            User user = s.findUser(account);
            boolean created = user == null;
            if (created) user = s.newUser("", "", account, "");
            return login(q, user, created ? 1 : 0);
        };
        r.put("facebook_login.php", social);
        r.put("line_login.php", social);
        ShopServer.Handler signup = q -> {
            boolean phone = !q.get("reg_type").equals("email");
            String account = phone ? q.get("phone").trim() : q.get("email").trim();
            if (account.isEmpty()) return login(fail("Please enter your " + (phone ? "phone number" : "e-mail")), 1);
            if (s.findUser(account) != null) return login(fail("This account is already registered"), 1);
            if (!s.checkCode(account, q.get("verify_code")) && !s.checkCode(account, q.get("checkCode"))) return login(fail("The code is wrong"), 1);
            s.codes.remove(account);
            User user = s.newUser(q.get("username"), phone ? account : "", phone ? "" : account, q.get("password"));
            JsonObject reply = login(q, user, 1);
            User inviter = s.userById(Store.toInt(q.get("invite_user_id")));
            if (inviter != null) {
                JsonObject coupon = s.coupon(s.list("coupons").get(0).getAsJsonObject());
                user.coupons.add(coupon);
                s.addScore(inviter, 50, "Friend invited");
                reply.add("send_coupon", coupon);
            }
            return reply;
        };
        r.put("signup3.php", signup);
        r.put("signup2.php", signup);
        r.put("logout.php", q -> {
            s.sessions.remove(q.sessionid);
            q.user = null;
            return ok("Signed out");
        });
        // profile
        r.put("myprofile_info.php", q -> {
            User user = need(q);
            return o("profileInfo", o("username", user.username, "avatar", user.avatar, "phone", user.phone, "mobile", user.phone,
                    "email", user.email, "birthday", user.birthday, "birthday_verified", user.birthdayVerified, "money", user.credit,
                    "score", user.score, "user_level", 1, "already_set_username", user.username.equals("user" + user.id) ? 0 : 1, "already_set_password", user.password.isEmpty() ? 0 : 1));
        });
        r.put("ajax.php#upload_avatar", q -> {
            User user = need(q);
            if (q.files.isEmpty()) return fail("Please choose a photo");
            user.avatar = "http://" + q.host + "/static/avatar-" + user.id + "-" + s.nextId() + ".png";
            return ok("Photo saved");
        });
        r.put("#birthday_verified", q -> {
            User user = need(q);
            if (user.birthdayVerified == 1) return fail("Your birthday is already set");
            user.birthday = q.get("birthday");
            user.birthdayVerified = 1;
            return ok("Birthday saved");
        });
        r.put("user_info.php#get_user_center_info", q -> {
            User user = need(q);
            return o("data", o("coupon_count", Store.count(user.coupons, c -> c.get("nowStatus").getAsInt() == 0),
                    "new_arrival_count", user.arrivals.size(), "has_new_cashback", 0, "is_show_tab", 1));
        });
        r.put("user_info.php#reset_username", q -> {
            String name = q.get("username").trim();
            if (name.isEmpty()) return fail("Please enter a name");
            User other = s.findUser(name);
            if (other != null && other != need(q)) return fail("This name is taken");
            need(q).username = name;
            return ok("Name saved");
        });
        r.put("user_info.php#set_password", q -> {
            if (q.get("password").length() < 6) return fail("The password needs at least 6 characters");
            need(q).password = q.get("password");
            return ok("Password saved");
        });
        r.put("change_password.php", q -> {
            User user = need(q);
            if (!user.password.equals(q.get("password"))) return fail("The current password is wrong");
            if (q.get("newpassword").length() < 6) return fail("The password needs at least 6 characters");
            user.password = q.get("newpassword");
            return ok("Password changed");
        });
        for (String kind : new String[]{"phone", "email"}) {
            r.put("reset_" + kind + ".php#check_password", q -> need(q).password.isEmpty() || q.user.password.equals(q.get("password"))
                    ? ok("OK") : fail("The password is wrong"));
            r.put("reset_" + kind + ".php#get_code", q -> {
                need(q);
                String account = q.get("new_" + kind).trim();
                if (account.isEmpty()) return fail("Please enter the new " + kind);
                if (s.findUser(account) != null) return fail("This " + kind + " is already used");
                s.sendCode(account, "reset_" + kind);
                return ok("The code was sent");
            });
            r.put("reset_" + kind + ".php#reset_" + kind, q -> {
                User user = need(q);
                String account = q.get("new_" + kind).trim();
                if (!s.checkCode(account, q.get("valid_code"))) return fail("The code is wrong");
                if (kind.equals("phone")) user.phone = account;
                else user.email = account;
                if (user.password.isEmpty()) user.password = q.get("password");
                s.codes.remove(account);
                return ok("Saved");
            });
        }
        // addresses
        r.put("address_list.php", q -> {
            User user = need(q);
            JsonArray list = new JsonArray();
            for (JsonObject a : user.addresses) {
                list.add(o("id", a.get("id"), "realname", a.get("realname"), "mobile", a.get("mobile"), "mobile2", a.get("mobile2"),
                        "addressDetail", addressText(a), "is_default", a.get("is_default"), "default", a.get("is_default"), "isZipcodeError", 0,
                        "selected", str(a, "id").equals(q.get("selected_id")) ? 1 : 0));
            }
            return o("address", list);
        });
        r.put("address_edit.php", q -> {
            User user = need(q);
            JsonObject a = address(user, q.num("id", 0));
            JsonArray provinces = new JsonArray(), districts = new JsonArray(), zipcodes = new JsonArray();
            for (JsonObject p : objects(s.list("regions"))) {
                provinces.add(o("id", str(p, "id"), "name", p.get("name")));
                if (a != null && str(p, "id").equals(str(a, "province_id"))) {
                    for (JsonObject c : objects(p.getAsJsonArray("cities"))) {
                        districts.add(o("id", str(c, "id"), "name", c.get("name")));
                        if (str(c, "id").equals(str(a, "city_id"))) zipcodes = c.getAsJsonArray("zipcodes");
                    }
                }
            }
            return o("data", o("address", a, "province", provinces, "district", districts, "zipcode", zipcodes));
        });
        r.put("address_submit.php", q -> {
            User user = need(q);
            for (String key : new String[]{"realname", "mobile", "address", "province_id", "city_id"}) {
                if (q.get(key).trim().isEmpty()) return fail("Please fill in " + key.replace("_id", ""));
            }
            JsonObject a = address(user, q.num("id", 0));
            if (a == null) {
                a = o("id", s.nextId());
                user.addresses.add(a);
            }
            for (String key : new String[]{"realname", "mobile", "mobile2", "address", "province_id", "city_id", "district", "zipcode"}) {
                a.addProperty(key, q.get(key));
            }
            boolean makeDefault = q.num("is_default", 0) == 1 || user.addresses.size() == 1;
            if (makeDefault) for (JsonObject other : user.addresses) other.addProperty("is_default", 0);
            a.addProperty("is_default", makeDefault ? 1 : a.has("is_default") ? a.get("is_default").getAsInt() : 0);
            return o("msg", "Address saved", "id", a.get("id"));
        });
        r.put("ajax.php#del_address", q -> {
            User user = need(q);
            JsonObject a = address(user, q.num("id", q.num("address_id", 0)));
            if (a == null) return fail("No such address");
            user.addresses.remove(a);
            if (a.get("is_default").getAsInt() == 1 && !user.addresses.isEmpty()) user.addresses.get(0).addProperty("is_default", 1);
            return ok("Address deleted");
        });
        r.put("ajax.php#addressSetDefault", q -> {
            User user = need(q);
            JsonObject a = address(user, q.num("address_id", q.num("id", 0)));
            if (a == null) return fail("No such address");
            for (JsonObject other : user.addresses) other.addProperty("is_default", other == a ? 1 : 0);
            return ok("Default address set");
        });
        r.put("ajax.php#lottery_address", q -> {
            User user = need(q);
            JsonObject a = address(user, q.num("address_id", 0));
            if (a == null) return fail("No such address");
            for (JsonObject entry : user.lotteries) if (str(entry, "id").equals(q.get("id")) || q.get("id").isEmpty()) entry.add("address", a.deepCopy());
            return ok("The prize will be sent to this address");
        });
        r.put("ajax_unlogin.php#get_district", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : objects(s.list("regions"))) {
                if (str(p, "id").equals(q.get("pid"))) for (JsonObject c : objects(p.getAsJsonArray("cities"))) list.add(o("id", str(c, "id"), "name", c.get("name")));
            }
            return list;
        });
        r.put("ajax_unlogin.php#get_zipcode", q -> {
            for (JsonObject p : objects(s.list("regions"))) {
                for (JsonObject c : objects(p.getAsJsonArray("cities"))) if (str(c, "id").equals(q.get("cityId"))) return o("zipcodes", c.get("zipcodes"));
            }
            return o("zipcodes", new JsonArray());
        });
        // favourites and back-in-stock notices
        r.put("ajax.php#like", q -> {
            if (s.product(q.num("teamId", 0)) == null) return fail("No such product");
            need(q).favProducts.add(q.num("teamId", 0));
            return ok("Added to favourites");
        });
        r.put("ajax.php#unlike", q -> {
            need(q).favProducts.remove(q.num("teamId", 0));
            return ok("Removed from favourites");
        });
        r.put("collection.php", q -> favorites(q, need(q).favProducts));
        r.put("arrival_reminder.php", q -> favorites(q, need(q).arrivals));
        r.put("ajax.php#likeShop", q -> {
            User user = need(q);
            int brand = q.num("brand_id", 0);
            if (s.brand(brand) == null) return fail("No such brand");
            boolean following = user.favBrands.remove(brand) || !user.favBrands.add(brand);
            return o("is_like", following ? 0 : 1, "like_count", s.brandFollowers(brand));
        });
        r.put("ajax.php#getLikeShop2", q -> {
            User user = need(q);
            JsonArray list = new JsonArray();
            List<Integer> ids = new ArrayList<>(user.favBrands);
            int offset = q.num("offset", 0);
            for (int id : ids.subList(Math.min(offset, ids.size()), Math.min(offset + 10, ids.size()))) {
                JsonObject b = s.brand(id);
                list.add(o("id", id, "brand_id", id, "brand_name", b.get("name"), "brand_img", b.get("logo"), "like_count", s.brandFollowers(id)));
            }
            return o("list", list, "loadDone", offset + 10 >= ids.size() ? 1 : 0);
        });
        r.put("ajax.php#arrival_notice_flag_2", q -> {
            boolean asked = need(q).arrivals.contains(q.num("team_id", 0));
            // msg is what the notice dialog shows above the e-mail field
            return o("last_email", q.user.email, "is_notice", asked ? 1 : 0, "msg", asked
                    ? "You will hear from us when it is back in stock. Change the e-mail if you like."
                    : "Leave your e-mail and we will tell you when it is back in stock.");
        });
        r.put("ajax.php#arrival_notice_submit", q -> {
            if (s.product(q.num("team_id", 0)) == null) return fail("No such product");
            if (q.get("email").isEmpty() && q.get("tel").isEmpty()) return fail("Please enter your e-mail or phone");
            need(q).arrivals.add(q.num("team_id", 0));
            return ok("We will tell you when it is back");
        });
        r.put("ajax.php#arrival_notice_delete", q -> {
            need(q).arrivals.remove(q.num("team_id", 0));
            return ok("Removed");
        });
        // coupons, credits, points, cash cards
        r.put("mycoupon3.php", q -> {
            User user = need(q);
            List<JsonObject> found = new ArrayList<>();
            // status: index (all), unused, used, expired; nowStatus 0 unused, 1 used, 2 expired
            int wanted = List.of("unused", "used", "expired").indexOf(q.get("status"));
            // coupon_category: lannenix (the shop's own), brand or norbezo; empty is all
            String category = q.get("coupon_category");
            for (JsonObject c : user.coupons) {
                boolean inCategory = category.isEmpty() || category.equals(c.has("category") ? c.get("category").getAsString() : "lannenix");
                if (inCategory && (wanted < 0 || c.get("nowStatus").getAsInt() == wanted)) found.add(shown(c));
            }
            return o("data", Store.page(found, q.num("page", 1), 10), "total_page", Store.pages(found.size(), 10));
        });
        r.put("my_credit.php", q -> {
            User user = need(q);
            List<JsonObject> log = new ArrayList<>(user.creditLog);
            java.util.Collections.reverse(log);
            return o("data", o("all_cashback_amount", user.credit, "can_use_cashback_amount", user.credit,
                    "list", Store.page(log, q.num("page", 1), 10)), "total_page", Store.pages(log.size(), 10));
        });
        r.put("score.php", q -> {
            User user = need(q);
            List<JsonObject> log = new ArrayList<>();
            String type = q.get("score_type");
            for (JsonObject line : user.scoreLog) {
                int points = line.get("score").getAsInt();
                if (type.equals("in") ? points > 0 : !type.equals("out") || points < 0) log.add(0, line);
            }
            return o("score", user.score, "points", Store.page(log, q.num("page", 1), 10), "totalPage", Store.pages(log.size(), 10));
        });
        r.put("cash_card.php", q -> {
            User user = need(q);
            for (JsonObject card : objects(s.list("cash_cards"))) {
                if (str(card, "secret").equals(q.get("secret"))) {
                    if (card.has("used_by")) return fail("This card was already used");
                    card.addProperty("used_by", user.id);
                    user.credit += card.get("money").getAsFloat();
                    user.creditLog.add(o("money", card.get("money"), "log_date", Store.now(), "type", "add", "action", "Cash card"));
                    return o("msg", "Credit added", "money", user.credit);
                }
            }
            return fail("This card number is wrong");
        });
        // daily check-in
        r.put("daily_sign.php", q -> {
            User user = need(q);
            return o("has_sign", user.checkins.contains(Store.today()) ? 1 : 0, "continue_days", streak(user), "points", user.score,
                    "get_points", 5, "current_date", Store.today(), "rule", "Check in every day to earn points.", "sign_data", signDays(user),
                    "teams", s.teams(Store.page(s.products(p -> true), 1, 4), user));
        });
        r.put("daily_sign.php#daily_sign_submit", q -> {
            User user = need(q);
            if (user.checkins.contains(Store.today())) return fail("You have already checked in today");
            user.checkins.add(Store.today());
            int points = streak(user) >= 7 ? 20 : 5;
            s.addScore(user, points, "Daily check-in");
            String logId = String.valueOf(s.nextId());
            s.surpriseBoxes.put(logId, o("log_id", logId, "user_id", user.id, "prize", "points"));
            JsonObject reply = o("msg", "Checked in: +" + points + " points", "has_sign", 1, "continue_days", streak(user), "points", user.score,
                    "get_points", points, "sign_data", signDays(user), "surprise_box", o("log_id", logId));
            // a week in a row brings the gift; other days hand on to the lucky game's check-in task
            if (streak(user) >= 7) reply.addProperty("gift_text", streak(user) + " days in a row|+" + points + " points");
            else reply.add("lucky_game_task", o("game_url", "https://www.shop.example/lucky_game?action=task&id=1", "tips", "Play the lucky game"));
            return reply;
        });
        // lucky draws and the lucky game
        r.put("my_product_lottery.php", q -> {
            User user = need(q);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject entry : user.lotteries) if (q.get("state").isEmpty() || str(entry, "status").equals(q.get("state"))) found.add(entry);
            return o("myLotterys", Store.page(found, q.num("page", 1), 10), "totalPage", Store.pages(found.size(), 10));
        });
        r.put("ajax.php#lottery_check", q -> need(q).lotteries.stream().anyMatch(e -> str(e, "lottery_id").equals(q.get("id")))
                ? fail("You have already joined this draw") : ok("You can join"));
        r.put("ajax.php#lottery_submit", q -> {
            User user = need(q);
            JsonObject product = s.product(q.num("id", 0));
            if (product == null) return fail("No such draw");
            if (user.lotteries.stream().anyMatch(e -> str(e, "lottery_id").equals(q.get("id")))) return fail("You have already joined this draw");
            user.lotteries.add(o("id", s.nextId(), "lottery_id", product.get("id"), "team_id", product.get("id"), "status", 1,
                    "product", product.get("product"), "image1", product.get("image1"), "market_price", str(product, "market_price"),
                    "team_price", "0", "lottery_time", Store.now(), "already_count", String.valueOf(user.lotteries.size() + 1)));
            return ok("You joined the draw");
        });
        r.put("lucky_game.php#get_lucky_game", q -> {
            User user = need(q);
            JsonObject game = s.data.getAsJsonObject("lucky_game").deepCopy();
            long boxes = Store.count(s.surpriseBoxes.values(), b -> b.get("user_id").getAsInt() == user.id && !b.has("opened"));
            JsonObject info = game.getAsJsonObject("lucky_game");
            info.addProperty("left_times", boxes);
            // open, coming or ended by the game's offsets from the stand-in's start
            long now = System.currentTimeMillis() / 1000, start = s.started + info.remove("starts").getAsLong(), end = s.started + info.remove("ends").getAsLong();
            info.addProperty("status_sign", now < start ? "not_start_yet" : now < end ? "starting" : "finished");
            info.addProperty("sta_time", String.valueOf(start));
            info.addProperty("end_time", String.valueOf(end));
            for (JsonObject task : objects(game.getAsJsonArray("task_list"))) {
                if (str(task, "type").equals("checkin")) task.addProperty("do_num", user.checkins.contains(Store.today()) ? 1 : 0);
                if (str(task, "type").equals("order")) task.addProperty("do_num", user.orders.size());
            }
            return o("data", game);
        });
        r.put("lucky_game.php#open_surprise_box", q -> {
            User user = need(q);
            JsonObject box = s.surpriseBoxes.get(q.get("log_id"));
            if (box == null || box.get("user_id").getAsInt() != user.id || box.has("opened")) return fail("This box is gone");
            box.addProperty("opened", 1);
            s.addScore(user, 10, "Surprise box");
            return o("data", o("log_id", box.get("log_id"), "type", "lannenix_points", "name", "10 points", "lannenix_points", 10, "tips", "You won 10 points"));
        });
        r.put("lucky_game.php#giveup_surprise_box", q -> {
            JsonObject box = s.surpriseBoxes.get(q.get("log_id"));
            if (box == null || box.get("user_id").getAsInt() != need(q).id) return fail("This box is gone");
            box.addProperty("opened", 0);
            return ok("OK");
        });
        // messages, chat, help
        r.put("notice.php#get_notices_new", q -> {
            User user = need(q);
            String sign = q.get("sign").equals("all") ? "" : q.get("sign");
            List<JsonObject> found = new ArrayList<>();
            for (int i = user.notices.size() - 1; i >= 0; i--) {
                if (sign.isEmpty() || sign.equals(str(user.notices.get(i), "sign"))) found.add(user.notices.get(i));
            }
            JsonArray types = new JsonArray();
            for (String[] t : new String[][]{{"order", "Orders"}, {"promotion", "Promotions"}, {"community", "Community"}}) {
                types.add(o("sign", t[0], "name", t[1], "icon", "notice-" + t[0] + ".png",
                        "new_notice_count", Store.count(user.notices, n -> str(n, "sign").equals(t[0]) && !n.has("read"))));
            }
            // opening one kind's list reads its notices
            if (!sign.isEmpty()) for (JsonObject n : found) n.addProperty("read", 1);
            return o("notices", o("lists", Store.page(found, q.num("page", 1), 10), "totalPage", Store.pages(found.size(), 10), "types", types));
        });
        r.put("ajax.php#get_chat_params", q -> {
            JsonObject params = o("app_version", q.get("version"));
            if (q.user != null) {
                params.addProperty("user_id", String.valueOf(q.user.id));
                params.addProperty("username", q.user.username);
            }
            for (String key : new String[]{"team_id", "product", "price", "shop_id", "id"}) if (!q.get(key).isEmpty()) params.addProperty(key, q.get(key));
            return o("chat_params", params, "conversation_options", o("title", "Customer service", "tags", List.of("app")));
        });
        r.put("ajax.php#save_chat_id", q -> {
            need(q).chatId = q.get("chat_id");
            return ok("OK");
        });
        r.put("ajax.php#scan_login", q -> {
            User user = need(q);
            if (q.get("token").isEmpty()) return fail("This code is not a sign-in code");
            if (!q.get("confirm_login").equals("1")) return ok("Confirm to sign in on the web");
            s.sessions.put("web:" + q.get("token"), user);
            return ok("Signed in on the web");
        });
        r.put("feedback.php", q -> {
            if (q.get("content").trim().isEmpty()) return fail("Please write your feedback");
            s.reports.add(o("path", "feedback.php", "contact", q.get("contact"), "content", q.get("content")));
            return ok("Thank you for your feedback");
        });
        r.put("get_help.php", q -> o("data", s.data.get("help")));
    }

    /** A coupon of the user as the app reads it: nowStatus 1 collected and usable, 2 used, -3 expired. */
    static JsonObject shown(JsonObject coupon) {
        JsonObject c = coupon.deepCopy();
        c.addProperty("nowStatus", new int[]{1, 2, -3}[coupon.get("nowStatus").getAsInt()]);
        return c;
    }

    static JsonObject login(JsonObject failed, int code) {
        failed.addProperty("error_code", code);
        failed.addProperty("errorCode", code);
        return failed;
    }

    static JsonObject login(ShopServer.Req q, User user, int reg) {
        q.store.signIn(q, user);
        ShopServer.log("signed in " + user.username + " (session " + q.sessionid + ")");
        return o("msg", "Welcome, " + user.username, "secret", user.secret, "reg", reg, "errorCode", 0, "error_code", 0);
    }

    static JsonObject address(User user, int id) {
        for (JsonObject a : user.addresses) if (a.get("id").getAsInt() == id) return a;
        return null;
    }

    static String addressText(JsonObject a) {
        return String.join(" ", str(a, "address"), str(a, "district"), str(a, "zipcode")).trim();
    }

    static JsonObject favorites(ShopServer.Req q, java.util.Collection<Integer> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (int id : ids) if (q.store.product(id) != null) found.add(0, q.store.product(id));
        int offset = q.num("offset", 0);
        return o("Team", q.store.teams(found.subList(Math.min(offset, found.size()), Math.min(offset + 10, found.size())), q.user),
                "pagesize", 10, "loadDone", offset + 10 >= found.size() ? 1 : 0);
    }

    static int streak(User user) {
        int days = 0;
        LocalDate day = LocalDate.now();
        if (!user.checkins.contains(day.toString())) day = day.minusDays(1);
        while (user.checkins.contains(day.toString())) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    /** The signed days (type 0) for the check-in calendar. */
    static JsonArray signDays(User user) {
        JsonArray days = new JsonArray();
        for (String day : user.checkins) days.add(o("date", day, "type", 0));
        return days;
    }
}
