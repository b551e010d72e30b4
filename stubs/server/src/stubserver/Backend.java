/*
 * Stands in for the app's backend: every endpoint of com.quatato.xmini.data.Api, over state kept in
 * memory (loaded from seed.json). Replies use the beans' JSON names (Kotlin property names); flags
 * selfLike/selfFav/selfFollow/isWatch use 0 = yes, 1 = no. Callers hold the lock (StubServer).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Model.Black;
import stubserver.Model.ClassInfo;
import stubserver.Model.Comment;
import stubserver.Model.CutUse;
import stubserver.Model.Folder;
import stubserver.Model.Follow;
import stubserver.Model.Handbook;
import stubserver.Model.Item;
import stubserver.Model.Mark;
import stubserver.Model.Message;
import stubserver.Model.Order;
import stubserver.Model.Own;
import stubserver.Model.Progress;
import stubserver.Model.RankBase;
import stubserver.Model.Report;
import stubserver.Model.Reward;
import stubserver.Model.Seed;
import stubserver.Model.SignReward;
import stubserver.Model.StickerPack;
import stubserver.Model.Tag;
import stubserver.Model.Task;
import stubserver.Model.User;
import stubserver.Model.VipGoods;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Page;
import stubserver.StubServer.Req;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Backend {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Task actions the server sees itself; the others are reported by the app through userTask. */
    private static final Set<Integer> SERVER_ACTIONS = Set.of(1, 2, 10, 12, 13);
    private static final int ERROR = 400;

    private final Seed seed;
    private final ObjectStore oss;
    private final SecureRandom random = new SecureRandom();
    private final long startMillis = ObjectStore.millis();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Set<String> apiPaths = new LinkedHashSet<>();

    private final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Progress> progress = new HashMap<>();
    private final Map<Integer, Set<String>> signed = new HashMap<>();
    private final Map<Integer, CutUse> cutUses = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<Black> blacks = new ArrayList<>();
    int channelVersionCode;
    /** New records get ids above 1000 and above every seeded id. */
    private int nextId = 1000;

    Backend(Path seedFile, ObjectStore oss) throws IOException {
        this.oss = oss;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = StubServer.GSON.fromJson(reader, Seed.class);
        }
        String now = now();
        for (User u : seed.users) {
            if (u.token != null && !u.token.isEmpty()) tokens.put(u.token, u.id);
            if (u.createTime.isEmpty()) u.createTime = now;
        }
        for (Mark m : seed.likes) if (m.time.isEmpty()) m.time = now;
        for (Mark m : seed.favs) if (m.time.isEmpty()) m.time = now;
        for (Follow f : seed.follows) if (f.time.isEmpty()) f.time = now;
        channelVersionCode = seed.channel.has("channelVersionCode") ? seed.channel.get("channelVersionCode").getAsInt() : 1;
        for (User u : seed.users) nextId = Math.max(nextId, u.id);
        for (Folder f : seed.folders) nextId = Math.max(nextId, f.id);
        for (Handbook h : seed.handbooks) nextId = Math.max(nextId, h.id);
        for (Comment c : seed.comments) nextId = Math.max(nextId, c.id);
        for (Message m : seed.messages) nextId = Math.max(nextId, m.id);
        routes();
    }

    // ---- plumbing ----

    boolean isApiPath(String path) {
        return apiPaths.contains(path);
    }

    Object call(Req r) {
        Function<Req, Object> handler = routes.get(r.method + " " + r.path);
        if (handler == null) throw new ApiError(405, "请求方式不支持");
        return handler.apply(r);
    }

    private void route(String method, String path, Function<Req, Object> handler) {
        routes.put(method + " " + path, handler);
        apiPaths.add(path);
    }

    /** The user of an Authorization header: "Bearer <token>" or a bare token. */
    Integer userOf(String authorization) {
        if (authorization == null) return null;
        String token = authorization.trim();
        if (token.regionMatches(true, 0, "Bearer", 0, 6)) token = token.substring(6).trim();
        Integer id = tokens.get(token);
        return id != null && findUser(id) != null ? id : null;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private int newId() {
        return ++nextId;
    }

    private static ApiError fail(String msg) {
        return new ApiError(ERROR, msg);
    }

    private static <T> Page page(List<T> all, Req r) {
        int pageNum = Math.max(1, r.qi("pageNum", 1));
        int pageSize = r.qi("pageSize", 20);
        if (pageSize <= 0) pageSize = 20;
        long from = (long) (pageNum - 1) * pageSize;
        List<T> items = from >= all.size() ? List.of()
                : all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
        return new Page(new ArrayList<>(items), all.size());
    }

    /** A JSON object under construction; null values are left out of the output. */
    private static final class J extends LinkedHashMap<String, Object> {
        J p(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    // ---- lookups and derived values ----

    private User findUser(int id) {
        for (User u : seed.users) if (u.id == id) return u;
        return null;
    }

    User user(int id) {
        User u = findUser(id);
        if (u == null) throw new ApiError(404, "用户不存在");
        return u;
    }

    private Handbook findText(int id) {
        for (Handbook h : seed.handbooks) if (h.id == id) return h;
        return null;
    }

    private Folder findFolder(int id) {
        for (Folder f : seed.folders) if (f.id == id) return f;
        return null;
    }

    private boolean isVip(User u) {
        if (u.vipType > 0 && !u.vipTime.isEmpty() && u.vipTime.compareTo(now()) < 0) {
            u.vipType = 0;
        }
        return u.vipType > 0;
    }

    private boolean isVip(Integer uid) {
        return uid != null && findUser(uid) != null && isVip(findUser(uid));
    }

    /** Saved, not hidden, and on the square or in a public folder; the owner sees all of theirs. */
    private boolean visible(Handbook h, Integer viewer) {
        if (viewer != null && h.userId == viewer) return true;
        if (h.draft != 1 || h.status != 0) return false;
        if (h.isSquare == 1) return true;
        Folder f = findFolder(h.folderId);
        return f != null && f.folderType == 1;
    }

    private Handbook visibleText(int id, Integer viewer) {
        Handbook h = findText(id);
        if (h == null || !visible(h, viewer)) throw new ApiError(404, "手账不存在或已删除");
        return h;
    }

    private boolean onSquare(Handbook h) {
        return h.isSquare == 1 && h.draft == 1 && h.status == 0;
    }

    private static Mark findMark(List<Mark> marks, int userId, int textId) {
        for (Mark m : marks) if (m.userId == userId && m.textId == textId) return m;
        return null;
    }

    private int count(List<Mark> marks, int textId) {
        int n = 0;
        for (Mark m : marks) if (m.textId == textId) n++;
        return n;
    }

    private boolean follows(Integer userId, int other) {
        if (userId == null) return false;
        for (Follow f : seed.follows) if (f.userId == userId && f.followUserId == other) return true;
        return false;
    }

    /** 0 = yes, 1 = no. */
    private static int flag(boolean yes) {
        return yes ? 0 : 1;
    }

    private int likesReceived(int userId, String since) {
        int n = 0;
        for (Mark m : seed.likes) {
            Handbook h = findText(m.textId);
            if (h != null && h.userId == userId && (since == null || m.time.compareTo(since) >= 0)) n++;
        }
        return n;
    }

    private Black activeLock(int userId) {
        for (Black b : blacks) {
            if (b.userId == userId && (b.unlockTime.isEmpty() || b.unlockTime.compareTo(now()) > 0)) return b;
        }
        return null;
    }

    private void checkNotLocked(int userId) {
        Black b = activeLock(userId);
        if (b != null) {
            throw fail("你已被禁言" + (b.unlockTime.isEmpty() ? "" : "至" + b.unlockTime) + "：" + b.reason);
        }
    }

    // ---- bean shapes ----

    private J userInfo(User u) {
        isVip(u);
        return new J().p("avatar", u.avatar).p("bookPwd", u.bookPwd).p("city", u.city).p("clientInfo", u.clientInfo)
                .p("gold", u.gold).p("id", u.id).p("nickId", u.nickId).p("nickName", u.nickName).p("phone", u.phone)
                .p("registerType", u.registerType).p("status", u.status).p("userSign", u.userSign)
                .p("vipTime", u.vipTime).p("vipType", u.vipType).p("officialType", u.officialType)
                .p("headFrameId", u.headFrameId).p("medalId", u.medalId);
    }

    private J login(User u, String token) {
        return new J().p("token", token).p("expires_time", LocalDateTime.now().plusDays(30).format(TIME))
                .p("user", userInfo(u));
    }

    private J findResult(User u, Integer viewer) {
        isVip(u);
        return new J().p("avatar", u.avatar).p("city", u.city).p("gold", u.gold).p("id", u.id)
                .p("isWatch", flag(follows(viewer, u.id))).p("nickName", u.nickName).p("nickId", u.nickId)
                .p("status", u.status).p("userSign", u.userSign).p("vipType", u.vipType)
                .p("officialType", u.officialType).p("headFrameId", u.headFrameId).p("medalId", u.medalId);
    }

    private J extInfo(int userId) {
        int fans = 0;
        int following = 0;
        for (Follow f : seed.follows) {
            if (f.followUserId == userId) fans++;
            if (f.userId == userId) following++;
        }
        int texts = 0;
        for (Handbook h : seed.handbooks) if (h.userId == userId && h.draft == 1) texts++;
        return new J().p("beFollowNum", fans).p("followNum", following).p("likeNum", likesReceived(userId, null))
                .p("textNum", texts);
    }

    private J folderDo(Folder f) {
        int num = 0;
        for (Handbook h : seed.handbooks) if (h.folderId == f.id && h.draft == 1 && h.userId == f.userId) num++;
        return new J().p("createTime", f.createTime).p("folderCoverUrl", f.folderCoverUrl).p("folderName", f.folderName)
                .p("folderType", f.folderType).p("id", f.id).p("num", num).p("updateTime", f.updateTime);
    }

    private J handbookDo(Handbook h) {
        return new J().p("contentUrl", h.contentUrl).p("createTime", h.createTime).p("draft", h.draft)
                .p("folderId", h.folderId).p("id", h.id).p("publishTime", h.publishTime).p("status", h.status)
                .p("textCoverUrl", h.textCoverUrl).p("title", h.title).p("original", h.original)
                .p("fromUser", h.fromUser);
    }

    private J star(Handbook h, Integer viewer) {
        User author = findUser(h.userId);
        return new J().p("avatar", author == null ? "" : author.avatar).p("contentUrl", h.contentUrl)
                .p("favNum", count(seed.favs, h.id)).p("id", h.id).p("likeNum", count(seed.likes, h.id))
                .p("nickName", author == null ? "" : author.nickName).p("publishTime", h.publishTime)
                .p("selfFav", flag(viewer != null && findMark(seed.favs, viewer, h.id) != null))
                .p("selfLike", flag(viewer != null && findMark(seed.likes, viewer, h.id) != null))
                .p("textCoverUrl", h.textCoverUrl).p("title", h.title).p("userId", h.userId)
                .p("recommend", flag(h.recommend)).p("userFree", h.useFree).p("fromUser", h.fromUser);
    }

    private J userHandbook(Handbook h, String recordTime) {
        return new J().p("contentUrl", h.contentUrl).p("createTime", h.createTime).p("draft", h.draft)
                .p("favNum", count(seed.favs, h.id)).p("folderId", h.folderId).p("id", h.id)
                .p("likeNum", count(seed.likes, h.id)).p("publishTime", h.publishTime).p("status", h.status)
                .p("textCoverUrl", h.textCoverUrl).p("title", h.title).p("userId", h.userId)
                .p("recordTime", recordTime);
    }

    private J detail(Handbook h, Integer viewer) {
        User a = findUser(h.userId);
        if (a == null) a = new User();
        isVip(a);
        return new J().p("id", h.id).p("folderId", h.folderId).p("textCoverUrl", h.textCoverUrl).p("title", h.title)
                .p("contentUrl", h.contentUrl).p("createTime", h.createTime).p("draft", h.draft)
                .p("favNum", count(seed.favs, h.id)).p("likeNum", count(seed.likes, h.id))
                .p("publishTime", h.publishTime).p("nickId", a.nickId).p("nickName", a.nickName).p("userId", h.userId)
                .p("avatar", a.avatar).p("headFrameId", a.headFrameId).p("userSign", a.userSign)
                .p("selfFav", flag(viewer != null && findMark(seed.favs, viewer, h.id) != null))
                .p("selfLike", flag(viewer != null && findMark(seed.likes, viewer, h.id) != null))
                .p("selfFollow", flag(follows(viewer, h.userId))).p("status", h.status).p("vipType", a.vipType)
                .p("officialType", a.officialType).p("city", a.city).p("recommend", flag(h.recommend))
                .p("useFree", h.useFree);
    }

    private J commentBase(Comment c) {
        User a = findUser(c.authorId);
        if (a == null) {
            a = new User();
            a.nickName = "已注销";
        }
        isVip(a);
        return new J().p("authorAvatar", a.avatar).p("authorId", c.authorId).p("authorNickName", a.nickName)
                .p("content", c.content).p("createTime", c.createTime).p("fromCity", a.city)
                .p("headFrameId", a.headFrameId).p("id", c.id).p("textId", c.textId).p("vipType", a.vipType)
                .p("officialType", a.officialType).p("status", c.status);
    }

    private J second(Comment c) {
        User to = findUser(c.replayToUserId);
        return commentBase(c).p("atUserId", c.atUserId).p("replayToNickName", to == null ? "" : to.nickName)
                .p("replayToUserId", c.replayToUserId);
    }

    private List<Comment> replies(int parentId) {
        return seed.comments.stream().filter(c -> c.parentCommentId == parentId)
                .sorted(Comparator.comparingInt(c -> c.id)).collect(Collectors.toList());
    }

    private J comment(Comment c) {
        List<Comment> replies = replies(c.id);
        List<J> preview = new ArrayList<>();
        for (Comment reply : replies.subList(0, Math.min(3, replies.size()))) preview.add(second(reply));
        return commentBase(c).p("secondComment", preview).p("secondCommentNum", replies.size());
    }

    private J message(Message m) {
        User from = findUser(m.fromUserId);
        int opt = m.msgType == 3 ? 1 : m.msgType == 1 ? 2 : m.msgType == 5 ? 3 : 0;
        return new J().p("id", m.id).p("type", opt).p("msgType", m.msgType).p("fromUserId", m.fromUserId)
                .p("fromUserNickName", from == null ? "" : from.nickName)
                .p("fromUserAvatar", from == null ? "" : from.avatar).p("textId", m.textId)
                // Fans and system rows show only the title: the follower's name, the notice itself.
                .p("title", m.msgType == 2 ? (from == null ? "" : from.nickName) : m.msgType == 4 ? m.content : m.title)
                .p("textCoverUrl", m.textCoverUrl).p("content", m.content).p("createTime", m.createTime)
                .p("isRead", m.read ? 1 : 0).p("isWatch", flag(follows(m.toUserId, m.fromUserId)));
    }

    private J itemDo(Item it, int authType, int saleType, int saleGold) {
        return new J().p("id", it.id).p("itemType", it.itemType).p("tagId", it.tagId).p("itemName", it.itemName)
                .p("itemPreview", it.itemPreview).p("itemUrl", it.itemUrl).p("authType", authType)
                .p("saleType", saleType).p("saleGold", saleGold).p("canScale", it.canScale)
                .p("canChangeColor", it.canChangeColor).p("extraInfo", it.extraInfo);
    }

    private J pack(StickerPack p, Integer viewer) {
        return new J().p("authorAvatar", p.authorAvatar).p("authorName", p.authorName)
                .p("authType", auth("sticker", p.id, p.saleType, viewer)).p("coverUrl", p.coverUrl)
                .p("createTime", p.createTime).p("descript", p.descript).p("id", p.id).p("name", p.name)
                .p("num", p.stickers.size()).p("saleType", p.saleType).p("saleGold", p.saleGold)
                .p("status", p.status).p("icon", p.icon).p("label", p.label);
    }

    private J reward(Reward r) {
        return new J().p("id", r.id).p("itemName", r.itemName).p("itemPreview", r.itemPreview);
    }

    private List<J> rewards(List<Reward> list) {
        List<J> out = new ArrayList<>();
        for (Reward r : list) out.add(reward(r));
        return out;
    }

    // ---- ownership ----

    private Own findOwn(int userId, String kind, int id) {
        for (Own o : seed.ownership) if (o.userId == userId && o.kind.equals(kind) && o.targetId == id) return o;
        return null;
    }

    /** 1 owned (or free), 2 enabled through VIP while VIP, 3 not available. */
    private int auth(String kind, int id, int saleType, Integer viewer) {
        if (saleType == 1) return 1;
        if (viewer == null) return 3;
        Own o = findOwn(viewer, kind, id);
        if (o == null) return 3;
        if (o.via == 2) return isVip(viewer) ? 2 : 3;
        return 1;
    }

    private void grant(int userId, List<Reward> rewards) {
        for (Reward r : rewards) {
            if (findOwn(userId, "item", r.id) == null) seed.ownership.add(new Own(userId, "item", r.id, 0));
        }
    }

    /** buyItem / buySticker: method is the sale type the user pays with (2 VIP, 4 ad, 5 gold). */
    private String buy(int uid, String kind, int id, int method, int saleType, int saleGold) {
        User u = user(uid);
        if (saleType == 1) throw fail("免费物品，无需获取");
        Own owned = findOwn(uid, kind, id);
        if (owned != null && (owned.via != 2 || isVip(u))) throw fail("已拥有，无需重复获取");
        switch (method) {
            case 5:
                if (saleType != 5) throw fail("该物品不支持金币购买");
                if (u.gold < saleGold) throw fail("金币不足，还差" + (saleGold - u.gold) + "金币");
                u.gold -= saleGold;
                break;
            case 2:
                if (saleType == 5) throw fail("该物品仅支持金币购买");
                if (!isVip(u)) throw fail("开通会员后可获取");
                break;
            case 4:
                if (saleType != 3 && saleType != 4) throw fail("该物品不支持看广告获取");
                break;
            default:
                throw fail("不支持的获取方式");
        }
        if (owned != null) seed.ownership.remove(owned);
        seed.ownership.add(new Own(uid, kind, id, method));
        return "success";
    }

    // ---- tasks ----

    private Task findTask(int id) {
        for (Task t : seed.tasks) if (t.id == id) return t;
        return null;
    }

    private Progress progress(int uid, Task t) {
        Progress p = progress.computeIfAbsent(uid + ":" + t.id, k -> new Progress());
        if (t.type == 1 && !p.day.equals(today())) {
            p.cur = 0;
            p.claimed = false;
            p.day = today();
        }
        return p;
    }

    /** Counts an action the server saw; returns a task of it that this action completed. */
    private Task advance(int uid, int action) {
        Task done = null;
        for (Task t : seed.tasks) {
            if (t.action != action) continue;
            Progress p = progress(uid, t);
            if (p.claimed || p.cur >= t.totalTaskCnt) continue;
            p.cur++;
            if (p.cur >= t.totalTaskCnt && done == null) done = t;
        }
        return done;
    }

    private J taskReward(Task t, int textId, int textNum) {
        J dto = new J().p("gold", t == null ? 0 : t.gold).p("rewardItems", t == null ? List.of() : rewards(t.itemRewards))
                .p("taskId", t == null ? 0 : t.id);
        if (textId > 0) dto.p("textId", textId).p("textNum", textNum);
        else dto.p("textId", 0).p("textNum", 0);
        return dto;
    }

    // ---- test-only changes (through StubServer) ----

    void setVip(int userId, int days) {
        User u = user(userId);
        if (days <= 0) {
            u.vipType = 0;
            u.vipTime = "";
        } else {
            u.vipType = 1;
            u.vipTime = LocalDateTime.now().plusDays(days).format(TIME);
        }
    }

    int lastOrderId(int userId) {
        int id = 0;
        for (Order o : orders) if (o.userId == userId) id = o.id;
        return id;
    }

    void markOrderPaid(int orderId) {
        for (Order o : orders) {
            if (o.id != orderId || o.paid) continue;
            o.paid = true;
            VipGoods g = goods(o.goodsId);
            User u = user(o.userId);
            LocalDateTime from = LocalDateTime.now();
            if (isVip(u) && !u.vipTime.isEmpty()) from = LocalDateTime.parse(u.vipTime, TIME);
            int n = Math.max(1, g.length);
            LocalDateTime until;
            switch (g.timeType) {
                case 1: until = from.plusDays(n); break;
                case 2: until = from.plusWeeks(n); break;
                case 4: until = from.plusMonths(3L * n); break;
                case 5: until = from.plusYears(n); break;
                case 6: until = from.plusYears(100); break;
                default: until = from.plusMonths(n);
            }
            u.vipType = 1;
            u.vipTime = until.format(TIME);
        }
    }

    private VipGoods goods(long id) {
        for (VipGoods g : seed.vipGoods) if (g.id == id) return g;
        throw fail("商品不存在");
    }

    // ---- messages ----

    private void notify(int to, int from, int msgType, Handbook h, String content) {
        if (to == from || findUser(to) == null) return;
        Message m = new Message();
        m.id = newId();
        m.toUserId = to;
        m.fromUserId = from;
        m.msgType = msgType;
        if (h != null) {
            m.textId = h.id;
            m.title = h.title;
            m.textCoverUrl = h.textCoverUrl;
        }
        m.content = content;
        m.createTime = now();
        seed.messages.add(m);
    }

    private List<Message> inbox(int uid, int msgType) {
        return seed.messages.stream()
                .filter(m -> m.toUserId == uid && (m.msgType == msgType || msgType == 6 && (m.msgType == 2 || m.msgType == 3)))
                .sorted(Comparator.comparing((Message m) -> m.createTime).thenComparingInt(m -> m.id).reversed())
                .collect(Collectors.toList());
    }

    // ---- removal ----

    private void deleteText(Handbook h) {
        seed.handbooks.remove(h);
        seed.likes.removeIf(m -> m.textId == h.id);
        seed.favs.removeIf(m -> m.textId == h.id);
        seed.comments.removeIf(c -> c.textId == h.id);
    }

    // ---- sign-in ----

    private LocalDate monday() {
        return LocalDate.now().with(DayOfWeek.MONDAY);
    }

    private SignReward signReward(int day) {
        for (SignReward s : seed.signRewards) if (s.day == day) return s;
        return new SignReward();
    }

    // ---- ranks ----

    private String rankStart(int rankType) {
        LocalDate start = rankType == 2 ? LocalDate.now().withDayOfMonth(1) : monday();
        return start.atStartOfDay().format(TIME);
    }

    private List<int[]> ranking(int rankType) {
        String since = rankStart(rankType);
        List<int[]> list = new ArrayList<>();
        for (User u : seed.users) {
            int points = likesReceived(u.id, since);
            for (RankBase b : seed.ranks) if (b.rankType == rankType && b.userId == u.id) points += b.rankNum;
            if (points > 0) list.add(new int[]{u.id, points});
        }
        list.sort((a, b) -> a[1] != b[1] ? Integer.compare(b[1], a[1]) : Integer.compare(a[0], b[0]));
        return list;
    }

    // ---- endpoints ----

    private void routes() {
        // A. account / login
        route("POST", "/handbook/user/phoneLogin", r -> {
            String phone = r.b("phone", "").trim();
            checkCode(phone, r.b("verifyCode", ""));
            User u = null;
            for (User x : seed.users) if (!phone.isEmpty() && phone.equals(x.phone)) u = x;
            if (u == null) {
                u = newUser("手帐er" + phone.substring(Math.max(0, phone.length() - 4)), 1);
                u.phone = phone;
            }
            return login(u, issueToken(u.id));
        });
        route("POST", "/handbook/user/verifyToken", r -> {
            Integer uid = userOf(r.b("token", ""));
            if (uid == null) throw new ApiError(401, "登录已失效，请重新登录");
            String token = r.b("token", "").trim();
            if (token.regionMatches(true, 0, "Bearer", 0, 6)) token = token.substring(6).trim();
            return login(user(uid), token);
        });
        route("POST", "/handbook/user/unRegisterAccount", r -> {
            int uid = r.uid();
            for (Handbook h : new ArrayList<>(seed.handbooks)) if (h.userId == uid) deleteText(h);
            seed.folders.removeIf(f -> f.userId == uid);
            seed.likes.removeIf(m -> m.userId == uid);
            seed.favs.removeIf(m -> m.userId == uid);
            seed.follows.removeIf(f -> f.userId == uid || f.followUserId == uid);
            seed.messages.removeIf(m -> m.toUserId == uid);
            seed.ownership.removeIf(o -> o.userId == uid);
            seed.users.remove(user(uid));
            tokens.values().removeIf(id -> id == uid);
            return "success";
        });
        route("POST", "/handbook/user/logout", r -> {
            int uid = r.uid();
            tokens.values().removeIf(id -> id == uid);
            return "success";
        });
        route("POST", "/handbook/user/thirdLogin", r -> {
            int type = r.bi("registerType", 0);
            // Only the device sign-in (registerType 4, keyed by thirdOpenId or else uaId) works
            // here. Every platform sign-in is refused, in line with UMShareAPI.getPlatformInfo,
            // which in this build fails on every platform.
            if (type != 4) throw fail("第三方登录暂不可用，请使用手机号登录");
            String device = r.b("thirdOpenId", "").trim();
            if (device.isEmpty()) device = r.b("uaId", "").trim();
            if (device.isEmpty()) throw fail("缺少设备标识");
            User u = null;
            for (User x : seed.users) if (x.registerType == 4 && device.equals(x.thirdOpenId)) u = x;
            if (u == null) {
                u = newUser("游客" + (1000 + random.nextInt(9000)), 4);
                u.thirdOpenId = device;
            }
            return login(u, issueToken(u.id));
        });
        route("POST", "/handbook/user/getSmsCode", r -> {
            String phone = r.b("phone", "").trim();
            if (!phone.matches("\\d{6,15}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, code);
            // The code goes only to the server's standard output, not out as a text message, so a
            // tester reads it from the log before calling phoneLogin, bindPhone or resetBookPwd.
            System.out.println("SMS code for " + phone + ": " + code);
            System.out.flush();
            return "success";
        });
        route("POST", "/handbook/user/bindPhone", r -> {
            User u = user(r.uid());
            String phone = r.b("phone", "").trim();
            checkCode(phone, r.b("verifyCode", ""));
            for (User x : seed.users) if (x != u && phone.equals(x.phone)) throw fail("该手机号已绑定其他账号");
            u.phone = phone;
            return "success";
        });
        route("POST", "/handbook/user/resetBookPwd", r -> {
            User u = user(r.uid());
            if (u.phone.isEmpty()) throw fail("请先绑定手机号");
            checkCode(u.phone, r.b("verifyCode", ""));
            String pwd = r.b("bookPwd", "");
            if (pwd.isEmpty()) throw fail("请输入密码");
            u.bookPwd = pwd;
            return "success";
        });

        // B. user info
        route("POST", "/handbook/user/updateInfo", r -> {
            User u = user(r.uid());
            if (!r.b("avatar", "").isEmpty()) u.avatar = r.b("avatar", "");
            if (!r.b("bookPwd", "").isEmpty()) u.bookPwd = r.b("bookPwd", "");
            if (!r.b("clientInfo", "").isEmpty()) u.clientInfo = r.b("clientInfo", "");
            if (!r.b("nickName", "").isEmpty()) u.nickName = r.b("nickName", "");
            if (!r.b("userSign", "").isEmpty()) u.userSign = r.b("userSign", "");
            if (r.bl("headFrameId", 0) != 0) u.headFrameId = r.bl("headFrameId", 0);
            if (r.bl("medalId", 0) != 0) u.medalId = r.bl("medalId", 0);
            return "success";
        });
        route("GET", "/handbook/user/userInfo", r -> userInfo(user(r.uid())));
        route("GET", "/handbook/user/userExtInfo", r -> extInfo(r.uid()));
        route("GET", "/handbook/user/otherUserInfo", r -> findResult(user(r.qi("userId", 0)), r.userId));
        route("GET", "/handbook/user/otherUserExtInfo", r -> extInfo(user(r.qi("userId", 0)).id));

        // C. folders
        route("POST", "/handbook/userFolder", r -> {
            int uid = r.uid();
            String name = r.b("folderName", "").trim();
            if (name.isEmpty()) throw fail("请输入手账本名称");
            Folder f = new Folder();
            f.id = newId();
            f.userId = uid;
            f.folderName = name;
            f.folderCoverUrl = r.b("folderCoverUrl", "");
            f.folderType = r.bi("folderType", 1) == 2 ? 2 : 1;
            f.createTime = now();
            f.updateTime = f.createTime;
            seed.folders.add(f);
            return folderDo(f);
        });
        route("GET", "/handbook/userFolder/getUserFolder", r -> {
            int uid = r.uid();
            return seed.folders.stream().filter(f -> f.userId == uid)
                    .sorted(Comparator.comparingInt((Folder f) -> f.id).reversed()).map(this::folderDo)
                    .collect(Collectors.toList());
        });
        route("POST", "/handbook/userFolder/edit", r -> {
            Folder f = ownFolder(r.uid(), r.bi("id", 0));
            if (!r.b("folderName", "").trim().isEmpty()) f.folderName = r.b("folderName", "").trim();
            if (!r.b("folderCoverUrl", "").isEmpty()) f.folderCoverUrl = r.b("folderCoverUrl", "");
            int type = r.bi("folderType", 0);
            if (type == 1 || type == 2) f.folderType = type;
            f.updateTime = now();
            return "success";
        });
        route("GET", "/handbook/userFolder/list", r -> {
            List<J> list = new ArrayList<>();
            for (Model.FolderCover c : seed.folderCovers) {
                list.add(new J().p("id", c.id).p("folderCoverUrl", c.folderCoverUrl).p("folderName", c.folderName)
                        .p("createTime", c.createTime));
            }
            return list;
        });
        route("GET", "/handbook/userFolder/remove", r -> {
            int uid = r.uid();
            List<Folder> gone = new ArrayList<>();
            for (int id : r.qids("ids")) gone.add(ownFolder(uid, id));
            for (Folder f : gone) {
                for (Handbook h : new ArrayList<>(seed.handbooks)) if (h.folderId == f.id && h.userId == uid) deleteText(h);
                seed.folders.remove(f);
            }
            return "success";
        });

        // D. handbooks
        route("POST", "/handbook/userText", r -> saveText(r, true));
        route("POST", "/handbook/userText/edit", r -> saveText(r, false));
        route("GET", "/handbook/userText/getUserText", r -> {
            int uid = r.uid();
            int draft = r.qi("draft", 1);
            Integer folderId = r.qOpt("folderId");
            List<J> list = seed.handbooks.stream()
                    .filter(h -> h.userId == uid && h.draft == draft && (folderId == null || h.folderId == folderId))
                    .sorted(Comparator.comparing((Handbook h) -> h.updateTime).thenComparingInt(h -> h.id).reversed())
                    .map(this::handbookDo).collect(Collectors.toList());
            return page(list, r);
        });
        route("GET", "/handbook/userText/getUserPublicText", r -> {
            int other = user(r.qi("otherUserId", 0)).id;
            int type = r.qi("queryType", 2);
            List<J> list = seed.handbooks.stream()
                    .filter(h -> h.userId == other && (type == 2 ? onSquare(h) : isPublic(h)))
                    .sorted(Comparator.comparing((Handbook h) -> type == 2 ? h.publishTime : h.updateTime)
                            .thenComparingInt(h -> h.id).reversed())
                    .map(h -> star(h, r.userId)).collect(Collectors.toList());
            return page(list, r);
        });
        route("GET", "/handbook/userText/deleteUserText", r -> {
            int uid = r.uid();
            List<Handbook> gone = new ArrayList<>();
            for (int id : r.qids("ids")) gone.add(ownText(uid, id));
            for (Handbook h : gone) deleteText(h);
            return "success";
        });
        route("GET", "/handbook/userText/getTextInfo", r -> detail(visibleText(r.qi("textId", 0), r.userId), r.userId));

        // E. square
        route("GET", "/handbook/square/getSquare", r -> {
            int tab = r.qi("tab", 1);
            Integer self = tab == 3 ? Integer.valueOf(r.uid()) : null;
            Comparator<Handbook> newest = Comparator.comparing((Handbook h) -> h.publishTime).thenComparingInt(h -> h.id).reversed();
            Comparator<Handbook> order = tab == 2
                    ? Comparator.comparingInt((Handbook h) -> count(seed.likes, h.id)).reversed().thenComparing(newest)
                    : newest;
            List<J> list = seed.handbooks.stream()
                    .filter(h -> onSquare(h) && (tab != 5 || h.recommend) && (self == null || h.userId == self))
                    .sorted(order).map(h -> star(h, r.userId)).collect(Collectors.toList());
            return page(list, r);
        });
        route("GET", "/handbook/square/getMySubStarHandbook", r -> {
            int uid = r.uid();
            List<J> list = seed.handbooks.stream().filter(h -> onSquare(h) && follows(uid, h.userId))
                    .sorted(Comparator.comparing((Handbook h) -> h.publishTime).thenComparingInt(h -> h.id).reversed())
                    .map(h -> star(h, uid)).collect(Collectors.toList());
            return page(list, r);
        });
        route("GET", "/handbook/square/recommend", r -> {
            checkOfficial(r.uid());
            Handbook h = findText(r.qi("id", 0));
            if (h == null || !onSquare(h)) throw fail("该手账不在广场上");
            h.recommend = true;
            return "success";
        });
        route("GET", "/handbook/square/rollback2Folder", r -> {
            checkOfficial(r.uid());
            Handbook h = findText(r.qi("id", 0));
            if (h == null || !onSquare(h)) throw fail("该手账不在广场上");
            h.isSquare = 0;
            h.recommend = false;
            notify(h.userId, r.uid(), 4, h, "你的手账《" + h.title + "》已被移回手账本");
            return "success";
        });

        // F. likes / favourites
        route("POST", "/handbook/userLike", r -> {
            int uid = r.uid();
            Handbook h = visibleText(r.bi("textId", 0), uid);
            Task done = null;
            if (findMark(seed.likes, uid, h.id) == null) {
                seed.likes.add(new Mark(uid, h.id, now()));
                notify(h.userId, uid, 3, h, "赞了你的手账");
                done = advance(uid, 13);
            }
            return taskReward(done, 0, 0);
        });
        route("GET", "/handbook/userLike/remove", r -> {
            int uid = r.uid();
            List<Integer> ids = r.qids("ids");
            seed.likes.removeIf(m -> m.userId == uid && ids.contains(m.textId));
            return "success";
        });
        route("GET", "/handbook/userLike/list", r -> markList(seed.likes, r));
        route("POST", "/handbook/userFav", r -> {
            int uid = r.uid();
            Handbook h = visibleText(r.bi("textId", 0), uid);
            if (findMark(seed.favs, uid, h.id) == null) {
                seed.favs.add(new Mark(uid, h.id, now()));
                notify(h.userId, uid, 1, h, "收藏了你的手账");
            }
            return "success";
        });
        route("GET", "/handbook/userFav/remove", r -> {
            int uid = r.uid();
            List<Integer> ids = r.qids("ids");
            seed.favs.removeIf(m -> m.userId == uid && ids.contains(m.textId));
            return "success";
        });
        route("GET", "/handbook/userFav/list", r -> markList(seed.favs, r));

        // G. comments
        route("GET", "/handbook/comment/getToplist", r -> {
            Handbook h = visibleText(r.qi("textId", 0), r.userId);
            List<J> list = seed.comments.stream().filter(c -> c.textId == h.id && c.parentCommentId == 0)
                    .sorted(Comparator.comparingInt((Comment c) -> c.id).reversed()).map(this::comment)
                    .collect(Collectors.toList());
            return page(list, r);
        });
        route("GET", "/handbook/comment/getSecondlist", r -> {
            int parent = r.qi("parentCommentId", 0);
            List<J> list = replies(parent).stream().filter(c -> c.textId == r.qi("textId", c.textId))
                    .map(this::second).collect(Collectors.toList());
            return page(list, r);
        });
        route("POST", "/handbook/comment", this::sendComment);
        route("GET", "/handbook/comment/deleteTextComment", r -> {
            int uid = r.uid();
            Comment c = null;
            for (Comment x : seed.comments) if (x.id == r.qi("id", 0)) c = x;
            if (c == null) throw new ApiError(404, "评论不存在");
            if (c.authorId != uid) throw fail("只能删除自己的评论");
            int id = c.id;
            seed.comments.removeIf(x -> x.id == id || x.parentCommentId == id);
            return "success";
        });
        route("GET", "/handbook/comment/getUserCommentList", r -> {
            int uid = r.uid();
            Map<Integer, String> latest = new HashMap<>();
            for (Comment c : seed.comments) {
                if (c.authorId == uid) latest.merge(c.textId, c.createTime, (a, b) -> a.compareTo(b) >= 0 ? a : b);
            }
            List<J> list = latest.entrySet().stream().filter(e -> findText(e.getKey()) != null)
                    .sorted(Map.Entry.<Integer, String>comparingByValue().reversed())
                    .map(e -> userHandbook(findText(e.getKey()), e.getValue())).collect(Collectors.toList());
            return page(list, r);
        });

        // H. follow / moderation
        route("POST", "/handbook/userFollow", r -> {
            int uid = r.uid();
            User other = user(r.bi("userId", 0));
            if (other.id == uid) throw fail("不能关注自己");
            if (!follows(uid, other.id)) {
                Follow f = new Follow();
                f.userId = uid;
                f.followUserId = other.id;
                f.time = now();
                seed.follows.add(f);
                notify(other.id, uid, 2, null, "关注了你");
            }
            return "success";
        });
        route("GET", "/handbook/userFollow/remove", r -> {
            int uid = r.uid();
            List<Integer> ids = r.qids("ids");
            seed.follows.removeIf(f -> f.userId == uid && ids.contains(f.followUserId));
            return "success";
        });
        route("GET", "/handbook/userFollow/list", r -> {
            Integer asked = r.qOpt("userId");
            int of = asked == null ? r.uid() : user(asked).id;
            return page(followList(of, false, r.userId), r);
        });
        route("GET", "/handbook/userFollow/watchList", r -> {
            Integer asked = r.qOpt("userId");
            int of = asked == null ? r.uid() : user(asked).id;
            return page(followList(of, true, r.userId), r);
        });
        route("GET", "/handbook/userFollow/atList", r -> {
            int uid = r.uid();
            String search = r.q("searchValue", "").trim();
            List<J> list;
            if (search.isEmpty()) {
                list = followList(uid, true, uid);
            } else {
                list = seed.users.stream().filter(u -> u.id != uid && (u.nickName.contains(search) || u.nickId.contains(search)))
                        .map(u -> findResult(u, uid)).collect(Collectors.toList());
            }
            return page(list, r);
        });
        route("POST", "/handbook/black/add", r -> {
            int uid = r.uid();
            checkOfficial(uid);
            User target = user(r.bi("userId", 0));
            if (target.id == uid) throw fail("不能处理自己");
            Black b = new Black();
            b.operatorId = uid;
            b.lockType = r.bi("lockType", 0);
            b.userId = target.id;
            b.unlockLength = r.bi("unlockLength", 0);
            b.reasonTextId = r.bi("reasonTextId", 0);
            b.reason = r.b("reason", "");
            b.createTime = now();
            b.unlockTime = b.unlockLength > 0 ? LocalDateTime.now().plusDays(b.unlockLength).format(TIME) : "";
            blacks.add(b);
            Handbook h = findText(b.reasonTextId);
            if (h != null && h.userId == target.id) {
                h.isSquare = 0;
                h.recommend = false;
            }
            notify(target.id, uid, 4, h, "你已被禁言" + (b.unlockTime.isEmpty() ? "" : "至" + b.unlockTime) + "：" + b.reason);
            return "success";
        });

        // I. reports
        route("POST", "/handbook/userReport", r -> {
            Report rep = new Report();
            rep.userId = r.uid();
            rep.textId = visibleText(r.bi("reportTextId", 0), rep.userId).id;
            rep.content = r.b("reportContent", "");
            rep.createTime = now();
            reports.add(rep);
            return "success";
        });

        // J. messages
        route("GET", "/handbook/userMsg/getUnreadCountByType", r -> {
            int uid = r.uid();
            int[] n = new int[8];
            for (Message m : seed.messages) if (m.toUserId == uid && !m.read && m.msgType < 8) n[m.msgType]++;
            return new J().p("collectionCnt", n[1]).p("fansCnt", n[2]).p("likeCnt", n[3]).p("systemCnt", n[4])
                    .p("commentCnt", n[5]).p("chatCnt", n[7]).p("totalCnt", n[1] + n[2] + n[3] + n[4] + n[5] + n[7]);
        });
        route("GET", "/handbook/userMsg/getChatUsers", r -> {
            int uid = r.uid();
            Map<Integer, Message> last = new LinkedHashMap<>();
            for (Message m : inbox(uid, 7)) last.putIfAbsent(m.fromUserId, m);
            List<J> list = new ArrayList<>();
            for (Message m : last.values()) {
                User from = findUser(m.fromUserId);
                if (from == null) continue;
                list.add(new J().p("content", m.content).p("createTime", m.createTime).p("fromUserAvatar", from.avatar)
                        .p("fromUserId", from.id).p("fromUserNickName", from.nickName).p("headFrameId", from.headFrameId)
                        .p("status", m.read ? 1 : 0).p("vipType", from.vipType));
            }
            return page(list, r);
        });
        route("GET", "/handbook/userMsg/reciveList", r -> {
            int uid = r.uid();
            List<J> list = inbox(uid, r.qi("type", 0)).stream().map(this::message).collect(Collectors.toList());
            return page(list, r);
        });
        route("POST", "/handbook/userMsg/oneKeyRead", r -> {
            int uid = r.uid();
            int type = r.bi("msgType", 0);
            for (Message m : seed.messages) {
                if (m.toUserId == uid && (type == 0 || m.msgType == type || type == 6 && (m.msgType == 2 || m.msgType == 3))) {
                    m.read = true;
                }
            }
            return "success";
        });

        // K. store
        route("GET", "/handbook/handbookSysConfig/getClassInfos", r -> {
            List<J> list = new ArrayList<>();
            for (ClassInfo c : seed.classInfos) {
                List<J> tags = new ArrayList<>();
                for (Tag t : c.subTypes) tags.add(new J().p("icon", t.icon).p("name", t.name).p("type", t.type));
                list.add(new J().p("icon", c.icon).p("name", c.name).p("type", c.type).p("subTypes", tags));
            }
            return list;
        });
        route("GET", "/handbook/sticker/list", r -> {
            int tag = r.qi("tagId", 0);
            List<J> list = seed.stickerPacks.stream().filter(p -> p.status == 0 && (tag == 0 || p.tagId == tag))
                    .map(p -> pack(p, r.userId)).collect(Collectors.toList());
            return page(list, r);
        });
        route("GET", "/handbook/sticker/getUserSticker", r -> {
            List<J> list = seed.stickerPacks.stream().filter(p -> auth("sticker", p.id, p.saleType, r.userId) != 3)
                    .map(p -> pack(p, r.userId)).collect(Collectors.toList());
            return page(list, r);
        });
        route("GET", "/handbook/sticker/getStickerInfo", r -> {
            StickerPack p = findPack(r.qi("stickerId", 0));
            int authType = auth("sticker", p.id, p.saleType, r.userId);
            List<J> list = new ArrayList<>();
            for (Item s : p.stickers) list.add(itemDo(s, authType, p.saleType, p.saleGold));
            return list;
        });
        route("GET", "/handbook/sticker/buySticker", r -> {
            int uid = r.uid();
            StickerPack p = findPack(r.qi("stickerId", 0));
            return buy(uid, "sticker", p.id, r.qi("saleType", 0), p.saleType, p.saleGold);
        });
        route("GET", "/handbook/item/list", r -> {
            int type = r.qi("itemType", 0);
            int tag = r.qi("tagId", 0);
            List<J> list = seed.items.stream().filter(it -> it.itemType == type && (tag == 0 || it.tagId == tag))
                    .map(it -> itemDo(it, auth("item", it.id, it.saleType, r.userId), it.saleType, it.saleGold))
                    .collect(Collectors.toList());
            return page(list, r);
        });
        route("GET", "/handbook/item/buyItem", r -> {
            int uid = r.uid();
            Item it = findItem(r.qi("itemId", 0));
            return buy(uid, "item", it.id, r.qi("saleType", 0), it.saleType, it.saleGold);
        });
        route("GET", "/handbook/item/getUserItemType", r -> {
            int type = r.qi("itemType", 0);
            List<J> list = new ArrayList<>();
            for (ClassInfo c : seed.classInfos) {
                if (c.type != type) continue;
                int index = 0;
                for (Tag t : c.subTypes) {
                    list.add(new J().p("id", t.type).p("createTime", "").p("icon", t.icon).p("itemType", type)
                            .p("name", t.name).p("orderIndex", index++).p("status", 0));
                }
            }
            return list;
        });
        route("GET", "/handbook/item/getUserItem", r -> {
            int type = r.qi("itemType", 0);
            Integer tag = r.qOpt("tagId");
            return seed.items.stream().filter(it -> it.itemType == type && (tag == null || tag == 0 || it.tagId == tag))
                    .filter(it -> auth("item", it.id, it.saleType, r.userId) != 3)
                    .map(it -> itemDo(it, auth("item", it.id, it.saleType, r.userId), it.saleType, it.saleGold))
                    .collect(Collectors.toList());
        });

        // L. VIP / payment
        route("GET", "/handbook/vipMarket/list", r -> seed.vipGoods.stream()
                .sorted(Comparator.comparingInt(g -> g.orderIndex)).map(this::goodsDo).collect(Collectors.toList()));
        route("POST", "/handbook/userOrder", r -> {
            int uid = r.uid();
            VipGoods g = goods(r.bl("goodsId", 0));
            int payType = r.bi("payType", 0);
            if (payType != 1 && payType != 2) throw fail("请选择支付方式");
            Order o = new Order();
            o.id = newId();
            o.userId = uid;
            o.goodsId = g.id;
            o.payType = payType;
            o.orderPath = r.b("orderPath", "");
            o.orderChannel = r.b("orderChannel", "");
            o.createTime = now();
            orders.add(o);
            // No payment channel is reached. The order is recorded and the call always fails with
            // 402, and only markOrderPaid, called through StubServer, turns a recorded order into
            // VIP time.
            throw new ApiError(402, "支付通道暂不可用，订单未支付");
        });
        route("POST", "/handbook/vipMarket/getSaleOffer", r -> {
            if (seed.saleOffer.goodsId == 0) throw fail("暂无活动");
            return new J().p("floatBg", seed.saleOffer.floatBg).p("popupBg", seed.saleOffer.popupBg)
                    .p("goodsVo", goodsDo(goods(seed.saleOffer.goodsId)));
        });

        // M. tasks / sign-in
        route("GET", "/handbook/userTask/listAll", r -> {
            int type = r.qi("type", 3);
            List<J> list = new ArrayList<>();
            for (Task t : seed.tasks) {
                if (type != 3 && t.type != type) continue;
                Progress p = r.userId == null ? new Progress() : progress(r.userId, t);
                list.add(new J().p("action", t.action).p("canAccepted", p.claimed ? 1 : 0).p("content", t.content)
                        .p("gold", t.gold).p("icon", t.icon).p("id", t.id).p("itemRewards", rewards(t.itemRewards))
                        .p("name", t.name).p("type", t.type).p("curTaskCnt", p.cur).p("totalTaskCnt", t.totalTaskCnt)
                        .p("deeplink", t.deeplink));
            }
            return list;
        });
        route("POST", "/handbook/userTask", r -> {
            int uid = r.uid();
            Task t = findTask(r.bi("taskId", 0));
            if (t == null) throw fail("任务不存在");
            Progress p = progress(uid, t);
            if (p.claimed) throw fail("任务奖励已领取");
            if (p.cur < t.totalTaskCnt && !SERVER_ACTIONS.contains(t.action)) p.cur++;
            if (p.cur < t.totalTaskCnt) {
                if (SERVER_ACTIONS.contains(t.action)) throw fail("任务未完成");
                return "success";
            }
            p.claimed = true;
            user(uid).gold += t.gold;
            grant(uid, t.itemRewards);
            return "success";
        });
        route("GET", "/handbook/userSign/list", r -> {
            Set<String> days = r.userId == null ? Set.of() : signed.getOrDefault(r.userId, Set.of());
            LocalDate monday = monday();
            List<J> list = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                LocalDate date = monday.plusDays(day - 1);
                boolean isSigned = days.contains(date.toString());
                SignReward reward = signReward(day);
                list.add(new J().p("canSignExtra", flag(!isSigned && date.isBefore(LocalDate.now()))).p("day", day)
                        .p("id", day).p("isSigned", isSigned ? 1 : 0).p("itemVoList", rewards(reward.itemVoList))
                        .p("rewardGold", reward.rewardGold));
            }
            return list;
        });
        route("POST", "/handbook/userSign", r -> {
            int uid = r.uid();
            int day = r.bi("day", 0);
            if (day < 1 || day > 7) throw fail("签到日期不正确");
            LocalDate date = monday().plusDays(day - 1);
            if (date.isAfter(LocalDate.now())) throw fail("还没到签到时间");
            Set<String> days = signed.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            if (days.contains(date.toString())) throw fail(date.equals(LocalDate.now()) ? "今天已签到" : "该日已签到");
            days.add(date.toString());
            SignReward reward = signReward(day);
            user(uid).gold += reward.rewardGold;
            grant(uid, reward.itemVoList);
            if (date.equals(LocalDate.now())) advance(uid, 2);
            return "success";
        });

        // N. rank
        route("GET", "/handbook/textRank/list", r -> {
            int rankType = r.qi("rankType", 1);
            List<J> list = new ArrayList<>();
            int index = 0;
            for (int[] row : ranking(rankType)) {
                User u = findUser(row[0]);
                isVip(u);
                index++;
                list.add(new J().p("avatar", u.avatar).p("id", index).p("nickName", u.nickName).p("rankIndex", index)
                        .p("rankNum", row[1]).p("rankType", rankType).p("userId", u.id).p("nickId", u.nickId)
                        .p("city", u.city).p("isWatch", flag(follows(r.userId, u.id) || r.userId != null && r.userId == u.id))
                        .p("vipType", u.vipType)
                        .p("headFrameId", u.headFrameId));
            }
            return page(list, r);
        });
        route("GET", "/handbook/textRank/getSelfRank", r -> {
            int uid = r.uid();
            int index = 0;
            for (int[] row : ranking(r.qi("rankType", 1))) {
                index++;
                if (row[0] == uid) return new J().p("rankIndex", index).p("count", row[1]);
            }
            return new J().p("rankIndex", 0).p("count", 0);
        });

        // O. config / ads / notices
        route("GET", "/handbook/ad/list", r -> seed.adConfig.deepCopy());
        route("POST", "/handbook/handbookChannel/getInfo", r -> {
            JsonObject channel = seed.channel.deepCopy();
            if (!r.b("channelName", "").isEmpty()) channel.addProperty("channelName", r.b("channelName", ""));
            channel.addProperty("channelVersionCode", channelVersionCode);
            JsonObject sys = channel.has("sysConfig") ? channel.getAsJsonObject("sysConfig") : new JsonObject();
            sys.addProperty("curServerTime", ObjectStore.millis());
            sys.addProperty("endPoint", r.base.substring(0, r.base.length() - 1));
            channel.add("sysConfig", sys);
            return channel;
        });
        route("GET", "/handbook/gonggao/list", r -> {
            String now = now();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : seed.notices) {
                String start = n.has("startTime") ? n.get("startTime").getAsString() : "";
                String end = n.has("endTime") ? n.get("endTime").getAsString() : "";
                if (!start.isEmpty() && start.compareTo(now) > 0 || !end.isEmpty() && end.compareTo(now) < 0) continue;
                JsonObject copy = n.deepCopy();
                for (Map.Entry<String, JsonElement> e : n.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains("{base}")) {
                        copy.addProperty(e.getKey(), e.getValue().getAsString().replace("{base}", r.base));
                    }
                }
                list.add(copy);
            }
            return list;
        });

        // P. cut-out
        route("POST", "/handbook/user/getKeyCount", r -> cutCount(r.uid()));
        route("POST", "/handbook/handBookTools/extractBody", r -> {
            int uid = r.uid();
            J count = cutCount(uid);
            if ((int) count.get("leftCnt") <= 0) throw fail(isVip(uid) ? "今日抠图次数已用完" : "免费抠图次数已用完，开通会员可每日使用");
            String key = r.b("ossUrl", "").trim();
            if (key.startsWith(r.base)) key = key.substring(r.base.length());
            if (key.isEmpty() || !oss.exists(key)) throw fail("图片不存在，请重新上传");
            CutUse use = cutUses.computeIfAbsent(uid, k -> new CutUse());
            if (isVip(uid)) use.dayUsed++;
            else use.freeUsed++;
            // No cut-out is made here: the reply points at the uploaded object itself, though the
            // use still counts against the quota from cutCount.
            return new J().p("id", r.bl("id", 0)).p("returnUrl", r.base + key).p("toolType", 1);
        });

        // Q. upload credentials (the @Url download of Api is served by the object store: any GET)
        route("GET", "/oss/applyOssToken", r -> oss.issue(r.uid()));
    }

    // ---- endpoint helpers ----

    private void checkCode(String phone, String code) {
        String expected = smsCodes.get(phone);
        if (phone.isEmpty() || expected == null || !expected.equals(code.trim())) throw fail("验证码错误");
        smsCodes.remove(phone);
    }

    private String issueToken(int userId) {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        String token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, userId);
        return token;
    }

    private User newUser(String nickName, int registerType) {
        User u = new User();
        u.id = newId();
        String nickId;
        do {
            nickId = String.valueOf(10_000_000 + random.nextInt(90_000_000));
        } while (nickIdTaken(nickId));
        u.nickId = nickId;
        u.nickName = nickName;
        u.avatar = "img/avatar_default.png";
        u.registerType = registerType;
        u.createTime = now();
        seed.users.add(u);
        return u;
    }

    private boolean nickIdTaken(String nickId) {
        for (User u : seed.users) if (u.nickId.equals(nickId)) return true;
        return false;
    }

    private Folder ownFolder(int uid, int id) {
        Folder f = findFolder(id);
        if (f == null || f.userId != uid) throw new ApiError(404, "手账本不存在");
        return f;
    }

    private Handbook ownText(int uid, int id) {
        Handbook h = findText(id);
        if (h == null || h.userId != uid) throw new ApiError(404, "手账不存在");
        return h;
    }

    private boolean isPublic(Handbook h) {
        Folder f = findFolder(h.folderId);
        return h.draft == 1 && h.status == 0 && f != null && f.folderType == 1;
    }

    private void checkOfficial(int uid) {
        int type = user(uid).officialType;
        if (type != 1 && type != 3) throw new ApiError(403, "没有权限");
    }

    /** addText (create) and editText: drafts go to the draft box, saved ones into a folder. */
    private Object saveText(Req r, boolean create) {
        int uid = r.uid();
        Handbook h;
        if (create) {
            h = new Handbook();
            h.id = newId();
            h.userId = uid;
            h.createTime = now();
        } else {
            h = ownText(uid, r.bi("id", 0));
        }
        int draft = r.bi("draft", 0) == 1 ? 1 : 0;
        int folderId = r.bi("folderId", -1);
        boolean square = draft == 1 && r.bi("isSquare", 0) == 1;
        if (draft == 1) ownFolder(uid, folderId);
        if (square && h.isSquare != 1) checkNotLocked(uid);
        boolean newlySaved = draft == 1 && (create || h.draft != 1);
        boolean newlyPublished = square && h.isSquare != 1;
        h.draft = draft;
        h.folderId = draft == 1 ? folderId : -1;
        if (!r.b("contentUrl", "").isEmpty() || create) h.contentUrl = r.b("contentUrl", "");
        if (!r.b("textCoverUrl", "").isEmpty() || create) h.textCoverUrl = r.b("textCoverUrl", "");
        if (!r.b("title", "").isEmpty() || create) h.title = r.b("title", "");
        if (!r.bList("ossPaths").isEmpty()) h.ossPaths = r.bList("ossPaths");
        if (!r.b("fromUser", "").isEmpty()) h.fromUser = r.b("fromUser", "");
        h.original = r.bi("original", h.original);
        h.useFree = r.bi("useFree", h.useFree);
        h.isSquare = square ? 1 : 0;
        if (!square) h.recommend = false;
        if (newlyPublished) h.publishTime = now();
        h.updateTime = now();
        if (create) seed.handbooks.add(h);
        Task done = null;
        if (newlySaved) done = advance(uid, 1);
        if (newlyPublished) {
            Task published = advance(uid, 12);
            if (done == null) done = published;
        }
        int textNum = (int) extInfo(uid).get("textNum");
        return taskReward(done, h.id, textNum);
    }

    private Object sendComment(Req r) {
        int uid = r.uid();
        checkNotLocked(uid);
        Handbook h = visibleText(r.bi("textId", 0), uid);
        String content = r.b("content", "").trim();
        if (content.isEmpty()) throw fail("评论内容不能为空");
        Comment c = new Comment();
        c.id = newId();
        c.textId = h.id;
        c.authorId = uid;
        c.content = content;
        c.atUserId = r.b("atUserId", "");
        c.createTime = now();
        int parentId = r.bi("parentCommentId", 0);
        Set<Integer> told = new LinkedHashSet<>();
        if (parentId != 0) {
            Comment parent = null;
            for (Comment x : seed.comments) if (x.id == parentId) parent = x;
            if (parent == null || parent.textId != h.id) throw new ApiError(404, "评论不存在");
            if (parent.parentCommentId != 0) parentId = parent.parentCommentId;
            c.parentCommentId = parentId;
            int replyTo = r.bi("replayToUserId", 0);
            c.replayToUserId = replyTo != 0 && findUser(replyTo) != null ? replyTo : parent.authorId;
            told.add(c.replayToUserId);
        } else {
            told.add(h.userId);
        }
        for (String part : c.atUserId.split(",")) {
            try {
                told.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        seed.comments.add(c);
        for (int to : told) notify(to, uid, 5, h, content);
        Task done = advance(uid, 10);
        return new J().p("id", c.id).p("reward", done == null ? null : taskReward(done, 0, 0));
    }

    private Page markList(List<Mark> marks, Req r) {
        int uid = r.uid();
        List<J> list = marks.stream().filter(m -> m.userId == uid && findText(m.textId) != null)
                .sorted(Comparator.comparing((Mark m) -> m.time).reversed())
                .map(m -> userHandbook(findText(m.textId), m.time)).collect(Collectors.toList());
        return page(list, r);
    }

    /** Fans of a user (following = false) or the users they follow; isWatch relative to the viewer. */
    private List<J> followList(int of, boolean following, Integer viewer) {
        return seed.follows.stream().filter(f -> following ? f.userId == of : f.followUserId == of)
                .sorted(Comparator.comparing((Follow f) -> f.time).reversed())
                .map(f -> findUser(following ? f.followUserId : f.userId)).filter(u -> u != null)
                .map(u -> findResult(u, viewer)).collect(Collectors.toList());
    }

    private StickerPack findPack(int id) {
        for (StickerPack p : seed.stickerPacks) if (p.id == id) return p;
        throw new ApiError(404, "贴纸不存在");
    }

    private Item findItem(int id) {
        for (Item it : seed.items) if (it.id == id) return it;
        throw new ApiError(404, "物品不存在");
    }

    private J goodsDo(VipGoods g) {
        long left = g.leftHours > 0 ? Math.max(0, startMillis + g.leftHours * 3_600_000L - ObjectStore.millis()) : 0;
        return new J().p("id", g.id).p("discountPrice", g.discountPrice).p("discountType", g.discountType)
                .p("goodsLeftTime", left).p("label", g.label).p("length", g.length).p("name", g.name)
                .p("activityDesc", g.activityDesc).p("orderIndex", g.orderIndex).p("orignPrice", g.orignPrice)
                .p("timeType", g.timeType).p("reducePrice", g.reducePrice);
    }

    private J cutCount(int uid) {
        CutUse use = cutUses.computeIfAbsent(uid, k -> new CutUse());
        if (!use.day.equals(today())) {
            use.day = today();
            use.dayUsed = 0;
        }
        int free = seed.cutQuota.freeTotalCnt;
        int daily = seed.cutQuota.vipDailyCnt;
        int left = isVip(uid) ? daily - use.dayUsed : free - use.freeUsed;
        return new J().p("freeTotalCnt", free).p("leftCnt", Math.max(0, left)).p("todayTotalCnt", daily);
    }
}
