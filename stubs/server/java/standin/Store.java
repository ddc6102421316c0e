// 替身（stand-in）：代替 App 后端的数据与接口逻辑，数据只存在内存里；
// 运营后台录入的内容（广告、资讯、俱乐部、活动与票种、官方与俱乐部账号、话题）由 Gson 从种子文件读入本类的字段。
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class Store {
    /** 群的人数上限 */
    private static final int GROUP_MAX = 200;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        int id, gender;
        String phone, password, openId, name, img, matchImg, signature = "", area = "", mail = "", lv = "Lv1", uuid, clubId;
        double lat, lng;
        boolean club, company, admin;
    }

    /** 动态（帖子） */
    static class Post {
        int id, uid;
        String text, table, img, images, video, frame, city;
        double lat, lng;
        long time;
        Set<Integer> likes = new LinkedHashSet<>(), colls = new LinkedHashSet<>();
    }

    /** 评论，parent 为所回复评论的 id（0 表示直接评论动态） */
    static class Comment {
        int id, pid, uid, parent;
        String text;
        long time;
        Set<Integer> likes = new HashSet<>();
    }

    static class Club {
        int id, userId;
        String name, img, province, city, area, address, content;
    }

    static class Act {
        int id, userId, clubId, isMyUrl;
        String head, content, img, imgs, bannerImg, province, city, area, address, isLink, ispost;
        long startTime, endTime;
        Set<Integer> joins = new LinkedHashSet<>();
    }

    static class Ticket {
        int id, activityId, surplus;
        String name, desc;
        double price;
    }

    static class Order {
        int id, uid, aid, count;
        String name, phone, address, payment, isPost, price, types, prices, nums;
        long time;
        /** 支付服务通知已付款后才为 true，这时才扣减 ts 各票种 ns 张余票 */
        boolean paid;
        List<Ticket> ts;
        List<Integer> ns;
    }

    static class Group {
        int id, activityId, owner;
        String hx, name, desc, img;
        double lat, lng;
        long time;
        List<Integer> members = new ArrayList<>();
    }

    static class Topic {
        int id, pageView;
        String topic, img, type;
        Set<Integer> fans = new HashSet<>();
    }

    static class Article {
        int id;
        String title, imgUrl, introduction, body;
    }

    /** 给 to 的消息通知：type 为 Follow / ThumbUp / Like / Comment */
    static class Note {
        int to, from, cid;
        String type, text;
        long time;
    }

    // 种子数据
    Map<String, Object> advert;
    List<User> users = new ArrayList<>();
    List<Club> clubs = new ArrayList<>();
    List<Act> activities = new ArrayList<>();
    List<Ticket> tickets = new ArrayList<>();
    List<Map<String, String>> topicTypes = new ArrayList<>();
    List<Topic> topics = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    // 运行中产生的数据；种子里的 id 须小于 seq
    int seq = 100;
    /** 短信服务发出的验证码："区号 手机号" → 验证码，用过即作废 */
    Map<String, String> codes = new HashMap<>();
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Note> notes = new ArrayList<>();
    /** "a>b"：a 关注了 b；likes 为匹配里 a 喜欢 b */
    Set<String> follows = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
    /** "uid>类型:对象" → 举报理由 */
    Map<String, String> reports = new LinkedHashMap<>();
    List<Map<String, Object>> feedback = new ArrayList<>();
    /** 官方（主办方）认证申请，等运营后台审核 */
    List<Map<String, Object>> companies = new ArrayList<>();

    Store init() {
        for (User x : users) {
            x.uuid = UUID.randomUUID().toString();
        }
        return this;
    }

    synchronized Object handle(String url, StandInServer.Req r) {
        // 点赞接口的动态 id 是路径的最后一段
        boolean thumb = url.startsWith("/hgcms/thumbUp/");
        String path = thumb ? url.substring(0, url.lastIndexOf('/')) : url, id = thumb ? url.substring(url.lastIndexOf('/') + 1) : null;
        User v = viewer(r);
        double[] at = at(r, v);
        Function<Post, Object> row = p -> row(p, v, at);
        switch (path) {
            case "/cms/ad/findAd":
            case "/hgcms/ad/findAd":
                return m("result", "1", "activity", advert);
            // ---------- 账号 ----------
            case "/sms/send": {
                // 短信服务（替身）：给该手机号发一个新验证码，答复验证码本身（SMSSDK 替身把它打印出来）
                String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
                codes.put(r.s("zone") + " " + r.s("phone"), code);
                return code;
            }
            case "/hgcms/user/newSignIn": {
                if (byPhone(r.s("phone")) != null) {
                    return res("2", "该手机号已注册");
                }
                if (!texted(r)) {
                    return res("0", "验证码错误");
                }
                User u = add(new User());
                u.phone = r.s("phone");
                u.password = r.s("password");
                u.gender = r.i("gender");
                u.name = "用户" + u.id;
                u.img = "https://www.cms-host.example:18080/hgfile/seed-avatar.png";   // 默认头像
                return ok("注册成功");
            }
            case "/hgcms/user/login": {
                String user = r.s("user", "");
                User u = "2".equals(r.s("identityType")) ? find(users, x -> user.equals(x.openId))
                        : find(users, x -> user.equals(x.phone) && Objects.equals(r.s("password"), x.password));
                if (u == null) {
                    return res("0", "2".equals(r.s("identityType")) ? "该账号未注册" : "手机号或密码错误");
                }
                if (r.d("lat") != 0 || r.d("lng") != 0) {
                    u.lat = r.d("lat");
                    u.lng = r.d("lng");
                }
                return m("result", "1", "message", "登录成功", "uid", "" + u.id, "uuid", u.uuid, "hxUserName", hx(u), "userName", u.name,
                        "img", u.img, "isCompany", u.company ? "1" : "0", "isClubType", u.club ? 1 : 0, "clubId", u.clubId,
                        "gender", u.gender, "userPhone", u.phone);
            }
            case "/hgcms/winxin/addUser": {
                String oid = r.s("openId", "");
                if (oid.isEmpty()) {
                    return res("0", "授权失败");
                }
                if (find(users, x -> oid.equals(x.openId)) == null) {
                    User u = add(new User());
                    u.openId = oid;
                    u.name = r.s("nickname", "用户" + u.id);
                    u.img = r.s("icon");
                    u.gender = "m".equals(r.s("gender")) ? 1 : "f".equals(r.s("gender")) ? 2 : 0;
                }
                return ok("授权成功");
            }
            case "/hgcms/user/newResetPw": {
                // 改密码：phone 为账号；换手机号：newPhone 为原手机号，phone 为收验证码的新手机号
                boolean reset = r.s("newPassword") != null;
                User u = byPhone(r.s(reset ? "phone" : "newPhone"));
                if (u == null) {
                    return res("0", "该手机号未注册");
                }
                if (!reset && byPhone(r.s("phone")) != null) {
                    return res("0", "该手机号已注册");
                }
                if (!texted(r)) {
                    return res("0", "验证码错误");
                }
                if (reset) {
                    u.password = r.s("newPassword");
                    return ok("密码修改成功");
                }
                u.phone = r.s("phone");
                return ok("手机号修改成功");
            }
            case "/hgcms/user/insertPAP": {
                String oid = r.s("openId", "");
                User u = oid.isEmpty() ? null : find(users, x -> oid.equals(x.openId));
                if (u == null) {
                    return res("0", "请先用第三方账号登录");
                }
                User o = byPhone(r.s("phone"));
                if (o != null && o != u) {
                    return res("0", "该手机号已绑定其他账号");
                }
                if (!texted(r)) {
                    return res("0", "验证码错误");
                }
                u.phone = r.s("phone");
                u.password = r.s("credential");
                return ok("绑定成功");
            }
            case "/hgcms/user/getUser": {
                User u = user(r.s("userId"));
                return u == null ? null : profile(u, v);
            }
            case "/hgcms/user/updateToPhone": {
                User u = need(r.s("uid"));
                u.name = r.s("name", u.name);
                u.signature = r.s("signature", u.signature);
                u.area = r.s("area", u.area);
                u.img = r.s("image", u.img);
                u.gender = r.s("gender") == null ? u.gender : r.i("gender");
                return ok("修改成功");
            }
            case "/hgcms/user/updateUserGender":
                need(r.s("uid")).gender = r.i("gender");
                return ok("设置成功");
            case "/hgcms/user/updateImg":
                need(r.s("uid")).matchImg = r.s("img");
                return ok("上传成功");
            case "/hgcms/user/pushUsers": {
                // 第 0 项是资讯入口，其后是粉丝最多的用户
                List<Object> l = new ArrayList<>();
                l.add(m("userId", "0", "userName", "资讯", "img", articles.isEmpty() ? null : articles.get(0).imgUrl));
                List<User> us = new ArrayList<>(users);
                us.sort(Comparator.comparingInt(x -> -count(y -> fol(y.id, x.id))));
                for (User x : us) {
                    l.add(user(x));
                }
                return page(r, l, x -> x);
            }
            case "/hgcms/user/listSearch": {
                String q = r.s("search", "");
                return page(r, filter(users, x -> x.name != null && x.name.contains(q) || q.equals(x.phone)), this::user);
            }
            case "/hgcms/user/selectUserByGender": {
                // 异性中我还没喜欢过的人，从 offset 处轮转开始
                User u = need(r.s("uid"));
                int g = r.i("gender");
                List<User> l = filter(users, x -> x != u && x.gender != 0 && x.gender != g && !likes.contains(u.id + ">" + x.id));
                List<Object> rows = new ArrayList<>();
                for (int i = 0; i < l.size() && i < (r.s("limit") == null ? l.size() : r.i("limit")); i++) {
                    User x = l.get((i + r.i("offset")) % l.size());
                    rows.add(m("userId", x.id, "img", x.matchImg != null ? x.matchImg : x.img, "userName", x.name, "gender", x.gender,
                            "distance", text(km(u.lat, u.lng, x.lat, x.lng)), "area", x.area, "signature", x.signature));
                }
                List<Integer> likeMe = filter(users, x -> likes.contains(x.id + ">" + u.id)).stream().map(x -> x.id).collect(Collectors.toList());
                return m("total", l.size(), "rows", rows, "likeMe", likeMe);
            }
            case "/hgcms/user/genderNum":
                return m("totalW", count(x -> x.gender == 2), "totalM", count(x -> x.gender == 1));
            case "/hgcms/user/addFindFriend": {
                User u = need(r.s("uid")), f = need(r.s("fid"));
                if (likes.add(u.id + ">" + f.id)) {
                    note("Like", f, u, null, "喜欢了你");
                }
                return ok("已喜欢");
            }
            // ---------- 动态 ----------
            case "/hgcms/content/getContentsByHot": {
                List<Post> l = new ArrayList<>(posts);
                l.sort(Comparator.comparingInt(p -> -(2 * p.likes.size() + comments(p.id))));
                return page(r, l, row);
            }
            case "/hgcms/content/getContentsByAdd": {
                List<Post> l = new ArrayList<>(posts);
                l.sort(Comparator.comparingDouble(p -> far(km(at[0], at[1], p.lat, p.lng))));
                return page(r, l, row);
            }
            case "/hgcms/content/getContentsByFollow":
                return page(r, filter(posts, p -> v != null && fol(v.id, p.uid)), row);
            case "/hgcms/content/getContents":
                return page(r, filter(posts, p -> p.uid == r.i("uid")), row);
            case "/hgcms/collection/list":
                return page(r, filter(posts, p -> p.colls.contains(r.i("uid"))), row);
            case "/hgcms/content/getContentForPhone": {
                Post p = post(r.s("contentId"));
                if (p == null) {
                    return null;
                }
                Map<String, Object> m = row(p, v, at);
                double d = km(at[0], at[1], p.lat, p.lng);
                m.put("contentId", p.id);
                m.put("commentNum", comments(p.id));
                m.put("distance", d < 0 ? "-1" : "" + d);
                return m;
            }
            case "/hgcms/content/getContentEdit": {
                Post p = post(r.s("contentId"));
                if (p == null) {
                    return res("0", "该动态已删除");
                }
                p.text = r.s("title", "");
                tags(p.text);
                return ok("修改成功");
            }
            case "/hgcms/content/del": {
                Post p = post(r.s("id"));
                if (p == null) {
                    return res("0", "该动态已删除");
                }
                posts.remove(p);
                comments.removeIf(c -> c.pid == p.id);
                return ok("删除成功");
            }
            case "/hgcms/content/savePhone": {
                Post p = new Post();
                p.uid = need(r.s("uid")).id;
                p.id = ++seq;
                p.text = r.s("title", "");
                p.table = r.s("tableName", "tb_img");
                p.img = r.s("img");
                p.images = r.s("images");
                p.video = r.s("video_url");
                p.frame = r.s("video_first_frame_url");
                p.city = r.s("tbContentCity");
                p.lat = r.d("lat");
                p.lng = r.d("lng");
                p.time = System.currentTimeMillis();
                posts.add(0, p);
                tags(p.text);
                return ok("发布成功");
            }
            case "/hgcms/content/getContentsByAddUser": {
                List<User> l = filter(users, x -> x != v);
                l.sort(Comparator.comparingDouble(x -> far(km(at[0], at[1], x.lat, x.lng))));
                return page(r, l, x -> people(x, at));
            }
            // ---------- 点赞、评论、收藏、关注、举报 ----------
            case "/hgcms/thumbUp/click": {
                Post p = post(id);
                User u = need(r.s("uid"));
                if (p == null || !p.likes.add(u.id)) {
                    return false;
                }
                note("ThumbUp", user("" + p.uid), u, p, "赞了你的动态");
                return true;
            }
            case "/hgcms/thumbUp/cancel": {
                Post p = post(id);
                return p != null && p.likes.remove(need(r.s("uid")).id);
            }
            case "/hgcms/thumbUp/listByContentID": {
                Post p = post(id);
                List<User> l = new ArrayList<>();
                for (int uid : p == null ? new HashSet<Integer>() : p.likes) {
                    l.add(0, user("" + uid));
                }
                return page(r, l, this::user);
            }
            case "/hgcms/comment/list":
                return page(r, filter(comments, c -> c.pid == r.i("contentId")), c -> comment(c, v));
            case "/hgcms/comment/add": {
                User u = need(r.s("uid"));
                Post p = post(r.s("contentId"));
                String t = r.s("content", "").trim();
                if (p == null) {
                    return res("0", "该动态已删除");
                }
                if (t.isEmpty()) {
                    return res("0", "评论内容不能为空");
                }
                Comment c = new Comment();
                c.id = ++seq;
                c.pid = p.id;
                c.uid = u.id;
                c.parent = r.i("parentId");
                c.text = t;
                c.time = System.currentTimeMillis();
                comments.add(0, c);
                note("Comment", user("" + p.uid), u, p, t);
                Comment up = find(comments, x -> x.id == c.parent);
                if (up != null && up.uid != p.uid) {
                    note("Comment", user("" + up.uid), u, p, t);
                }
                return ok("评论成功");
            }
            case "/hgcms/comment/deletePL": {
                Comment c = find(comments, x -> x.id == r.i("commentId"));
                if (c == null) {
                    return res("0", "该评论已删除");
                }
                comments.remove(c);
                return ok("删除成功");
            }
            case "/hgcms/comment/click":
            case "/hgcms/comment/cancel": {
                Comment c = find(comments, x -> x.id == r.i("commentId"));
                int u = need(r.s("uid")).id;
                return c != null && (path.endsWith("click") ? c.likes.add(u) : c.likes.remove(u));
            }
            case "/hgcms/collection/add": {
                Post p = post(r.s("contentId"));
                if (p == null) {
                    return res("0", "该动态已删除");
                }
                return p.colls.add(need(r.s("uid")).id) ? ok("收藏成功") : res("0", "已经收藏过了");
            }
            case "/hgcms/collection/del": {
                Post p = post(r.s("contentId"));
                return p != null && p.colls.remove(need(r.s("uid")).id) ? ok("已取消收藏") : res("0", "还没有收藏");
            }
            case "/hgcms/follow/add": {
                User u = need(r.s("uid")), f = need(r.s("fid"));
                if (u == f) {
                    return res("0", "不能关注自己");
                }
                if (!follows.add(u.id + ">" + f.id)) {
                    return res("0", "已经关注过了");
                }
                note("Follow", f, u, null, "关注了你");
                return ok("关注成功");
            }
            case "/hgcms/follow/del":
                return follows.remove(need(r.s("uid")).id + ">" + need(r.s("fid")).id) ? ok("已取消关注") : res("0", "还没有关注");
            case "/hgcms/follow/list": {
                int o = r.i("uid");
                return page(r, filter(users, x -> fol(o, x.id)), this::user);
            }
            case "/hgcms/follow/fansList": {
                int o = r.i("uid");
                return page(r, filter(users, x -> fol(x.id, o)), this::user);
            }
            case "/hgcms/friend/list": {
                int o = r.i("uid");
                return page(r, filter(users, x -> fol(o, x.id) && fol(x.id, o)), this::user);
            }
            case "/hgcms/notifyReport/add":
                return reports.put(need(r.s("uid")).id + ">" + r.s("targetType") + ":" + r.s("target"), r.s("content", "")) == null
                        ? ok("举报成功，我们会尽快处理") : res("0", "您已经举报过了");
            // ---------- 话题 ----------
            case "/hgcms/topic/TopicType":
                return m("total", topicTypes.size(), "rows", topicTypes);
            case "/hgcms/topic/findTopicType": {
                String t = r.s("title");
                List<Topic> ts = filter(topics, x -> t == null || t.equals(x.type));
                ts.sort(Comparator.comparingInt(x -> -x.pageView));
                return m("content", page(r, filter(posts, p -> t == null || ts.stream().anyMatch(x -> p.text.contains(x.topic))), row),
                        "topic", ts.stream().map(this::topic).collect(Collectors.toList()));
            }
            case "/hgcms/topic/findTopicByKey": {
                String k = r.s("key", "").replace("#", "");
                List<Topic> ts = filter(topics, x -> x.topic.contains(k));
                ts.sort(Comparator.comparingInt(x -> -tagged(x.topic)));
                return page(r, ts, this::topic);
            }
            case "/hgcms/topic/selectTopicByJNum": {
                Topic x = find(topics, t -> t.topic.equals(tag(r.s("topic", ""))));
                if (x == null) {
                    return m("total", 0);
                }
                x.pageView += "1".equals(r.s("pageView")) ? 1 : 0;
                return m("Img", x.img, "total", tagged(x.topic), "topid", x.id, "isFollowTopic", v != null && x.fans.contains(v.id));
            }
            case "/hgcms/topic/selectTopicByJA":
                return page(r, filter(posts, p -> p.text.contains(tag(r.s("topic", "")))), row);
            case "/hgcms/topic/topicAdd": {
                Topic x = find(topics, t -> t.id == r.i("topid"));
                if (x == null) {
                    return res("0", "话题不存在");
                }
                return x.fans.add(need(r.s("uid")).id) ? ok("关注成功") : res("0", "已经关注过了");
            }
            case "/hgcms/topic/updateFlag": {
                Topic x = find(topics, t -> t.id == r.i("followTopicId"));
                return x != null && x.fans.remove(need(r.s("uid")).id) ? ok("已取消关注") : res("0", "还没有关注");
            }
            case "/hgcms/article/listToPhone":
                return page(r, articles, a -> m("articleId", "" + a.id, "imgUrl", a.imgUrl, "title", a.title, "introduction", a.introduction));
            // ---------- 活动、俱乐部、门票 ----------
            case "/hgcms/activity/newList": {
                List<Act> l = new ArrayList<>(activities);
                l.sort(Comparator.comparingLong(a -> -a.startTime));
                return page(r, l, a -> act(a, v));
            }
            case "/hgcms/activity/newListActBanner":
                return page(r, filter(activities, a -> a.bannerImg != null), a -> act(a, v));
            case "/hgcms/activity/searchClub": {
                String k = r.s("keyWord", "");
                return page(r, filter(activities, a -> (a.head + a.content + a.city).contains(k)), a -> act(a, v));
            }
            case "/hgcms/activity/listByUser":
                return page(r, filter(activities, a -> a.userId == r.i("companyId")), a -> act(a, v));
            case "/hgcms/activity/add": {
                User u = need(r.s("uid"));
                if (!u.company) {
                    return res("0", "只有官方账号可以发布活动");
                }
                Act a = new Act();
                a.head = r.s("head", "").trim();
                a.startTime = (long) r.d("startTime");
                a.endTime = (long) r.d("endTime");
                if (a.head.isEmpty()) {
                    return res("0", "请输入活动名称");
                }
                if (a.endTime <= a.startTime) {
                    return res("0", "结束时间须晚于开始时间");
                }
                a.id = ++seq;
                a.userId = u.id;
                a.clubId = num(u.clubId);
                a.img = u.img;
                a.imgs = r.s("imgs", "");
                a.content = r.s("content", "");
                a.address = r.s("address", "");
                // 原生详情页，分享后台的 activity.html
                a.isLink = "1";
                a.isMyUrl = 1;
                // city 为 "省-市-区"
                String[] pca = (r.s("city", "") + "--").split("-", -1);
                a.province = pca[0];
                a.city = pca[1];
                a.area = pca[2];
                activities.add(0, a);
                return ok("发布成功");
            }
            case "/hgcms/activUser/newList":
            case "/hgcms/activUser/oldList": {
                long now = System.currentTimeMillis();
                return page(r, filter(activities, a -> a.joins.contains(r.i("uid")) && a.endTime < now == path.endsWith("oldList")), a -> act(a, v));
            }
            case "/hgcms/club/selectActivity":
                return page(r, filter(activities, a -> a.clubId == r.i("clubId")), a -> act(a, v));
            case "/hgcms/activUser/add": {
                Act a = find(activities, x -> x.id == r.i("activityId"));
                User u = need(r.s("uid"));
                if (a == null || a.endTime < System.currentTimeMillis()) {
                    return res("0", "活动已结束");
                }
                return a.joins.add(u.id) ? ok("报名成功") : res("0", "您已经报过名了");
            }
            case "/hgcms/activUser/cancel": {
                Act a = find(activities, x -> x.id == r.i("activityId"));
                return a != null && a.joins.remove(need(r.s("uid")).id) ? ok("取消报名成功") : res("0", "您还没有报名");
            }
            case "/hgcms/activUser/getUsersForActivity": {
                Act a = find(activities, x -> x.id == r.i("activityId"));
                return page(r, filter(users, x -> a != null && a.joins.contains(x.id)), x -> people(x, at));
            }
            case "/hgcms/club/selectClubS":
                return page(r, clubs, this::club);
            case "/hgcms/club/searchClub": {
                String k = r.s("keyWord", "");
                return page(r, filter(clubs, c -> (c.name + c.city).contains(k)), this::club);
            }
            case "/hgcms/club/selectClub": {
                Club c = find(clubs, x -> x.id == r.i("clubId"));
                return c == null ? null : m("img", c.img, "clubName", c.name, "province", c.province, "city", c.city, "area", c.area,
                        "address", c.address, "content", c.content);
            }
            case "/hgcms/club/updateClubDetails": {
                Club c = find(clubs, x -> x.id == r.i("clubId"));
                if (c == null) {
                    return res("0", "俱乐部不存在");
                }
                c.name = r.s("clubName", c.name);
                c.content = r.s("content", c.content);
                c.address = r.s("address", c.address);
                c.img = r.s("img", c.img);
                String[] pca = r.s("city", "").split("-");
                if (pca.length == 3) {
                    c.province = pca[0];
                    c.city = pca[1];
                    c.area = pca[2];
                }
                return ok("修改成功");
            }
            case "/hgcms/ticket/findTicket":
                return page(r, filter(tickets, t -> t.activityId == r.i("activityId")), t -> m("ticketId", t.id,
                        "ticketTypeName", t.name, "ticketPrice", t.price, "ticketSurplus", t.surplus, "ticketDesc", t.desc));
            case "/hgcms/ticketOrder/insertTicketOrder":
                return order(r);
            case "/hgcms/ticketOrder/payNotify": {
                // 支付服务的异步通知（notify_url）：订单已付款，这时扣减余票；答复 success 表示收到
                Order o = find(orders, x -> x.id == r.i("out_trade_no"));
                // Alipay's asynchronous notification also carries sign and sign_type, which the
                // receiver checks with Alipay's public key before it trusts trade_status. This
                // handler reads only out_trade_no and trade_status.
                if (o != null && !o.paid && "TRADE_SUCCESS".equals(r.s("trade_status"))) {
                    o.paid = true;
                    for (int i = 0; i < o.ts.size(); i++) {
                        o.ts.get(i).surplus -= o.ns.get(i);
                    }
                }
                return "success";
            }
            case "/hgcms/ticketOrder/findTicketOrderByUId":
                return page(r, filter(orders, o -> o.uid == r.i("uid") && o.paid), o -> {
                    Act a = find(activities, x -> x.id == o.aid);
                    return m("order_id", "" + o.id, "user_name", o.name, "phone_num", o.phone, "address", o.address,
                            "province", a.province, "city", a.city, "count_price", o.price, "ticket_type_name", o.types,
                            "ticket_price", o.prices, "ticket_num", o.nums, "totalTicketNum", o.count, "head", a.head,
                            "isPost", o.isPost, "orderNum", "", "nowDate", System.currentTimeMillis(),
                            "start_time", a.startTime, "end_time", a.endTime);
                });
            // ---------- 群 ----------
            case "/hgcms/chatGroup/add":
            case "/hgcms/chatGroupSelf/add": {
                User u = need(r.s("uid"));
                if (r.s("groupName", "").trim().isEmpty()) {
                    return res("0", "请输入群名称");
                }
                Group g = new Group();
                g.id = ++seq;
                g.time = System.currentTimeMillis();
                g.hx = "" + g.time + g.id;
                g.activityId = r.i("activityId");
                g.name = r.s("groupName").trim();
                g.desc = r.s("groupDesc", "");
                g.img = r.s("chatGroupImg");
                g.owner = u.id;
                g.lat = r.d("lat");
                g.lng = r.d("lng");
                g.members.add(u.id);
                groups.add(0, g);
                return ok("创建成功");
            }
            case "/hgcms/chatGroup/list": {
                List<Group> l = filter(groups, g -> g.activityId == r.i("activityId"));
                l.sort(Comparator.comparingDouble(g -> far(km(at[0], at[1], g.lat, g.lng))));
                return page(r, l, g -> group(g, at));
            }
            case "/hgcms/chatGroup/listByUser":
                return filter(groups, g -> g.members.contains(r.i("uid"))).stream().map(g -> group(g, at)).collect(Collectors.toList());
            case "/hgcms/chatGroup/getByHxGroupId": {
                Group g = find(groups, x -> x.hx.equals(r.s("hxGroupId")));
                return g == null ? null : group(g, at);
            }
            case "/hgcms/chatGroup/del": {
                Group g = find(groups, x -> x.id == r.i("chatGroupId"));
                if (g == null) {
                    return res("0", "该群已解散");
                }
                if (g.owner != need(r.s("uid")).id) {
                    return res("0", "只有群主可以解散该群");
                }
                groups.remove(g);
                return ok("解散成功");
            }
            // 环信群的成员变化：群主同意入群申请时应用调用 addUser；群主加人、删人和成员退群由聊天服务告知
            case "/hgcms/chatGroup/addUser":
            case "/hgcms/chatGroup/delUser": {
                Group g = find(groups, x -> x.hx.equals(r.s("hxGroupId")));
                User u = need(r.s("hxUserName"));
                if (g == null) {
                    return res("0", "该群已解散");
                }
                g.members.remove((Integer) u.id);
                if (path.endsWith("addUser")) {
                    g.members.add(u.id);
                }
                return ok("成功");
            }
            case "/hgcms/chatGroupUser/listByUser": {
                List<Object> l = new ArrayList<>();
                for (String hx : r.s("hxids", "").split(",")) {
                    User u = hx.trim().isEmpty() ? null : user(hx);
                    if (u != null) {
                        l.add(user(u));
                    }
                }
                return l;
            }
            // ---------- 通知、反馈 ----------
            case "/hgcms/messages/getMessages":
                return page(r, filter(notes, n -> n.to == r.i("uid")), n -> {
                    User a = user("" + n.from);
                    Post p = find(posts, x -> x.id == n.cid);
                    boolean del = n.cid != 0 && p == null;
                    return m("notiType", n.type, "uid", "" + n.from, "tid", "" + n.from, "contentId", n.cid == 0 ? null : "" + n.cid,
                            "img", a.img, "userName", a.name, "content", n.text, "title", p == null ? null : p.text,
                            "contentImg", p == null ? null : cover(p), "refreshDate", n.time, "del", del, "isDel", del);
                });
            case "/hgcms/complaint/add": {
                String t = r.s("viewn", "").trim();
                if (t.isEmpty()) {
                    return res("0", "请输入反馈内容");
                }
                feedback.add(m("uid", r.s("uid"), "viewn", t, "phone", r.s("phone"), "time", System.currentTimeMillis()));
                return ok("提交成功，感谢您的反馈");
            }
            case "/hgcms/company/add": {
                User u = need(r.s("uid"));
                String name = r.s("companyName", "").trim();
                if (name.isEmpty()) {
                    return res("0", "请输入主办方名称");
                }
                companies.add(m("uid", "" + u.id, "companyName", name, "phone", r.s("phone"), "content", r.s("content"),
                        "time", System.currentTimeMillis()));
                return ok("提交成功，请等待审核");
            }
            // ---------- 网页 ----------
            case "/hgcms/index.html": {
                Post p = post(r.s("contentId"));
                if (p == null) {
                    return html("内容已删除", "");
                }
                StringBuilder b = new StringBuilder("<p>" + esc(p.text) + "</p>");
                if (p.video != null) {
                    b.append("<video controls width=\"100%\" poster=\"").append(esc(p.frame)).append("\" src=\"").append(esc(p.video)).append("\"></video>");
                }
                for (String img : (p.img != null ? p.img : p.images != null ? p.images : "").split(",")) {
                    b.append(img.isEmpty() ? "" : "<img width=\"100%\" src=\"" + esc(img) + "\">");
                }
                return html(user("" + p.uid).name, b + "<p>" + p.likes.size() + " 赞 · " + comments(p.id) + " 评论</p>");
            }
            case "/hgcms/content.html": {
                Article a = find(articles, x -> x.id == r.i("contentId"));
                return a == null ? html("资讯不存在", "") : html(a.title, "<img width=\"100%\" src=\"" + esc(a.imgUrl) + "\">" + a.body);
            }
            case "/hgcms/activity.html": {
                Act a = find(activities, x -> x.id == r.i("activityId"));
                if (a == null) {
                    return html("活动不存在", "");
                }
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                StringBuilder b = new StringBuilder("<p>" + f.format(new Date(a.startTime)) + " ~ " + f.format(new Date(a.endTime)) + "</p><p>"
                        + esc(a.province + a.city + a.area + a.address) + "</p><p>" + esc(a.content) + "</p>");
                for (String img : a.imgs.split(",")) {
                    b.append("<img width=\"100%\" src=\"").append(esc(img)).append("\">");
                }
                return html(a.head, b.toString());
            }
            default:
                throw new Fail(404, "no such path " + path);
        }
    }

    /** 下单：检查余票，记下未付款的订单，sign 为支付参数（JSON 字符串，含支付服务付款后通知的 notify_url） */
    private Object order(StandInServer.Req r) {
        User u = need(r.s("uid"));
        List<Ticket> ts = new ArrayList<>();
        List<Integer> ns = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(r.s("array", "[]")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Ticket t = find(tickets, x -> x.id == num(o.get("ticketId").getAsString()));
            int n = num(o.get("selectNum").getAsString());
            if (t == null || n > t.surplus) {
                return m("result", 0, "message", "余票不足");
            }
            ts.add(t);
            ns.add(n);
        }
        if (ts.isEmpty()) {
            return m("result", 0, "message", "请选择门票");
        }
        Order o = new Order();
        o.id = ++seq;
        o.uid = u.id;
        o.aid = ts.get(0).activityId;
        o.name = r.s("userName");
        o.phone = r.s("phoneNum");
        o.address = r.s("address");
        o.payment = r.s("payment");
        o.isPost = r.s("isPost");
        o.price = r.s("countPrice");
        o.time = System.currentTimeMillis();
        List<String> types = new ArrayList<>(), prices = new ArrayList<>(), nums = new ArrayList<>();
        o.ts = ts;
        o.ns = ns;
        for (int i = 0; i < ts.size(); i++) {
            o.count += ns.get(i);
            types.add(ts.get(i).name);
            prices.add("" + ts.get(i).price);
            nums.add("" + ns.get(i));
        }
        o.types = String.join(",", types);
        o.prices = String.join(",", prices);
        o.nums = String.join(",", nums);
        orders.add(0, o);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The inner sign is the hex of Java's String.hashCode over the order id, nonce and price.
        // A payment service computes its sign as a digest using the merchant's key, which this
        // stub does not do.
        return m("result", 1, "message", "下单成功", "sign", StandInServer.GSON.toJson(m("prepay_id", "wx" + o.id, "nonce_str", nonce,
                "timestamp", "" + o.time / 1000, "sign", Integer.toHexString((o.id + nonce + o.price).hashCode()),
                "out_trade_no", "" + o.id, "notify_url", "https://" + r.host + "/hgcms/ticketOrder/payNotify")));
    }

    // ---------- 行数据 ----------

    private Map<String, Object> row(Post p, User v, double[] at) {
        User a = user("" + p.uid);
        Map<String, Object> m = m("contentId", "" + p.id, "content", p.text, "userId", "" + p.uid, "userName", a.name,
                "userImage", a.img, "userLv", a.lv, "likeNum", p.likes.size(), "commentNum", "" + comments(p.id),
                "timer", p.time, "delivery", p.time, "distance", km(at[0], at[1], p.lat, p.lng), "tbContentCity", p.city,
                "tableName", p.table, "map", m("img", p.img, "images", p.images, "video_url", p.video,
                        "video_first_frame_url", p.frame, "refresh_date", "" + p.time),
                "userFollow", v != null && fol(v.id, p.uid), "thumbUp", v != null && p.likes.contains(v.id),
                "collection", v != null && p.colls.contains(v.id));
        m.putAll(badge(a));
        return m;
    }

    private Map<String, Object> comment(Comment c, User v) {
        User a = user("" + c.uid);
        Comment up = find(comments, x -> x.id == c.parent);
        Map<String, Object> m = m("commentId", "" + c.id, "contentId", "" + c.pid, "userId", "" + c.uid, "name", a.name,
                "img", a.img, "content", c.text, "addTime", c.time, "clickNum", c.likes.size(),
                "thumbUp", v != null && c.likes.contains(v.id),
                "upComments", up == null ? m() : m("name", user("" + up.uid).name, "content", up.text));
        m.putAll(badge(a));
        return m;
    }

    private Map<String, Object> user(User u) {
        Map<String, Object> m = m("userId", "" + u.id, "userName", u.name, "img", u.img, "signature", u.signature, "hxUserName", hx(u));
        m.putAll(badge(u));
        return m;
    }

    private Map<String, Object> people(User u, double[] at) {
        Map<String, Object> m = user(u);
        m.put("distance", text(km(at[0], at[1], u.lat, u.lng)));
        return m;
    }

    private Map<String, Object> profile(User u, User v) {
        Map<String, Object> m = user(u);
        int thumbs = posts.stream().filter(p -> p.uid == u.id).mapToInt(p -> p.likes.size()).sum();
        m.putAll(m("gender", u.gender, "lv", u.lv, "area", u.area, "mail", u.mail, "clubId", u.clubId,
                "distance", text(v == null ? -1 : km(v.lat, v.lng, u.lat, u.lng)),
                "followNum", "" + count(x -> fol(u.id, x.id)), "fansNum", "" + count(x -> fol(x.id, u.id)),
                "friendNum", "" + count(x -> fol(u.id, x.id) && fol(x.id, u.id)),
                "chatGroupNum", "" + groups.stream().filter(g -> g.members.contains(u.id)).count(),
                "thumUpSum", "" + thumbs, "userFollow", v != null && fol(v.id, u.id)));
        return m;
    }

    private Map<String, Object> badge(User u) {
        return m("isClubType", u.club, "company", u.company, "isCompany", u.company, "adminId", "" + u.admin);
    }

    private Map<String, Object> act(Act a, User v) {
        boolean t = tickets.stream().anyMatch(x -> x.activityId == a.id), j = v != null && a.joins.contains(v.id);
        return m("activityId", "" + a.id, "userId", "" + a.userId, "head", a.head, "content", a.content, "img", a.img,
                "imgs", a.imgs, "bannerImg", a.bannerImg, "provincesName", a.province, "cityName", a.city, "areaName", a.area,
                "address", a.address, "startTime", a.startTime, "endTime", a.endTime, "nowDate", System.currentTimeMillis(),
                "ticket", t, "isTicket", t, "join", j, "isJoin", j, "isLink", a.isLink, "isMyUrl", a.isMyUrl, "activityIspost", a.ispost);
    }

    private Map<String, Object> club(Club c) {
        return m("clubId", "" + c.id, "userId", "" + c.userId, "img", c.img, "clubName", c.name, "city", c.city);
    }

    private Map<String, Object> group(Group g, double[] at) {
        return m("chatGroupId", "" + g.id, "hxGroupId", g.hx, "chatGroupImg", g.img, "activityId", g.activityId, "refreshTime", g.time,
                "totalPeople", GROUP_MAX, "currentTotal", g.members.size(), "groupName", g.name, "groupDesc", g.desc,
                "distance", text(km(at[0], at[1], g.lat, g.lng)), "groupHostId", "" + g.owner);
    }

    private Map<String, Object> topic(Topic x) {
        return m("topicId", x.id, "topid", x.id, "topic", x.topic, "topicImg", x.img, "total", tagged(x.topic), "pageView", x.pageView);
    }

    // ---------- 工具 ----------

    private User add(User u) {
        u.id = ++seq;
        u.uuid = UUID.randomUUID().toString();
        users.add(u);
        return u;
    }

    /** 以 uuid（登录令牌）认出当前用户，没有时用 uid */
    private User viewer(StandInServer.Req r) {
        String t = r.s("uuid");
        User v = t == null ? null : find(users, x -> t.equals(x.uuid));
        return v != null ? v : user(r.s("uid"));
    }

    /** 请求带来的经纬度，没有时用当前用户登录时的位置 */
    private static double[] at(StandInServer.Req r, User v) {
        return r.d("lat") != 0 || r.d("lng") != 0 || v == null ? new double[]{r.d("lat"), r.d("lng")} : new double[]{v.lat, v.lng};
    }

    /** id 里的数字（"hg_12" 即 12） */
    private User user(String id) {
        int n = num(id);
        return find(users, x -> x.id == n);
    }

    private User need(String id) {
        User u = user(id);
        if (u == null) {
            throw new Fail(400, "用户不存在");
        }
        return u;
    }

    private User byPhone(String phone) {
        return phone == null ? null : find(users, x -> phone.equals(x.phone));
    }

    /** auth 是短信服务发给 zone、phone 的验证码（对了就作废） */
    private boolean texted(StandInServer.Req r) {
        return codes.remove(r.s("zone") + " " + r.s("phone"), r.s("auth"));
    }

    private Post post(String id) {
        return find(posts, p -> p.id == num(id));
    }

    private boolean fol(int a, int b) {
        return follows.contains(a + ">" + b);
    }

    private int comments(int pid) {
        return (int) comments.stream().filter(c -> c.pid == pid).count();
    }

    private int count(Predicate<User> f) {
        return (int) users.stream().filter(f).count();
    }

    /** 含有该话题的动态数 */
    private int tagged(String topic) {
        return (int) posts.stream().filter(p -> p.text.contains(topic)).count();
    }

    /** 动态里新出现的 #话题 记为话题 */
    private void tags(String text) {
        Matcher m = Pattern.compile("#([^#\\s@]+)").matcher(text);
        while (m.find()) {
            String t = "#" + m.group(1);
            if (find(topics, x -> x.topic.equals(t)) == null) {
                Topic x = new Topic();
                x.id = ++seq;
                x.topic = t;
                topics.add(x);
            }
        }
    }

    private static String tag(String s) {
        return "#" + s.replace("#", "").trim();
    }

    private void note(String type, User to, User from, Post p, String text) {
        if (to == from) {
            return;
        }
        Note n = new Note();
        n.type = type;
        n.to = to.id;
        n.from = from.id;
        n.cid = p == null ? 0 : p.id;
        n.text = text;
        n.time = System.currentTimeMillis();
        notes.add(0, n);
    }

    private static String cover(Post p) {
        return p.img != null ? p.img : p.images != null ? p.images.split(",")[0] : p.frame;
    }

    private static String hx(User u) {
        return "hg_" + u.id;
    }

    /** 两点间距离（公里，一位小数）；任一点没有位置时为 -1 */
    private static double km(double la1, double ln1, double la2, double ln2) {
        if (la1 == 0 && ln1 == 0 || la2 == 0 && ln2 == 0) {
            return -1;
        }
        double r = Math.PI / 180, a = Math.pow(Math.sin((la2 - la1) * r / 2), 2)
                + Math.cos(la1 * r) * Math.cos(la2 * r) * Math.pow(Math.sin((ln2 - ln1) * r / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(Math.min(1, a))) * 10) / 10.0;
    }

    private static double far(double km) {
        return km < 0 ? Double.MAX_VALUE : km;
    }

    private static String text(double km) {
        return km < 0 ? "" : km + "km";
    }

    static int num(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private static <T> T find(List<T> l, Predicate<T> f) {
        return l.stream().filter(f).findFirst().orElse(null);
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    /** {total, rows}，按 offset、limit 分页（没有 limit 时到末尾） */
    private static <T> Map<String, Object> page(StandInServer.Req r, List<T> l, Function<T, Object> f) {
        int off = Math.min(r.i("offset"), l.size());
        int end = r.s("limit") == null ? l.size() : Math.min(l.size(), off + r.i("limit"));
        return m("total", l.size(), "rows", l.subList(off, end).stream().map(f).collect(Collectors.toList()));
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(String message) {
        return res("1", message);
    }

    private static Map<String, Object> res(String result, String message) {
        return m("result", result, "message", message);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }
}
