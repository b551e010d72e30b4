/*
 * Stands in for the app's backend: the records the replacement server keeps in memory. Gson loads
 * them from stubs/server/seed.json (field names as there); the server adds to them while it runs.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only nested record classes with package-private fields and no behaviour; the private
 * constructor keeps Model itself from ever being instantiated. Seed gathers one collection or
 * object per record kind, each initialised empty, so a section absent from the seed data is left
 * as an empty list or default object rather than null. Records refer to one another only through
 * numeric id fields such as userId, textId, folderId and targetId, never through object
 * references. Order, Progress, CutUse, Report and Black have no field in Seed, so none of them can
 * come from the seed data.
 */
final class Model {
    private Model() {
    }

    /** Everything seed.json holds. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<FolderCover> folderCovers = new ArrayList<>();
        List<Folder> folders = new ArrayList<>();
        List<Handbook> handbooks = new ArrayList<>();
        List<Mark> likes = new ArrayList<>();
        List<Mark> favs = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<ClassInfo> classInfos = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        List<StickerPack> stickerPacks = new ArrayList<>();
        List<Own> ownership = new ArrayList<>();
        List<VipGoods> vipGoods = new ArrayList<>();
        SaleOffer saleOffer = new SaleOffer();
        List<Task> tasks = new ArrayList<>();
        List<SignReward> signRewards = new ArrayList<>();
        List<RankBase> ranks = new ArrayList<>();
        CutQuota cutQuota = new CutQuota();
        com.google.gson.JsonObject channel = new com.google.gson.JsonObject();
        com.google.gson.JsonObject adConfig = new com.google.gson.JsonObject();
        List<com.google.gson.JsonObject> notices = new ArrayList<>();
    }

    static final class User {
        int id;
        String nickId = "";
        String nickName = "";
        String avatar = "";
        String city = "未知";
        String userSign = "";
        String phone = "";
        String bookPwd = "";
        String clientInfo = "";
        int gold;
        int vipType;
        String vipTime = "";
        int registerType = 1;
        int status;
        int officialType;
        long headFrameId;
        long medalId;
        String createTime = "";
        /** Seed only: a token that is valid from the start. */
        String token;
        /** Tourist sign-in: the device id the account belongs to. */
        String thirdOpenId = "";
    }

    static final class FolderCover {
        int id;
        String folderCoverUrl = "";
        String folderName = "";
        String createTime = "";
    }

    static final class Folder {
        int id;
        int userId;
        String folderName = "";
        String folderCoverUrl = "";
        int folderType = 1;
        String createTime = "";
        String updateTime = "";
    }

    static final class Handbook {
        int id;
        int userId;
        int folderId;
        String title = "";
        String contentUrl = "";
        String textCoverUrl = "";
        List<String> ossPaths = new ArrayList<>();
        /** 0 = in the draft box, 1 = saved. */
        int draft;
        /** 1 = on the square. */
        int isSquare;
        int original;
        String fromUser = "";
        int useFree;
        int status;
        boolean recommend;
        String createTime = "";
        String updateTime = "";
        String publishTime = "";
    }

    /** A like or a favourite. */
    static final class Mark {
        int userId;
        int textId;
        String time = "";

        Mark() {
        }

        Mark(int userId, int textId, String time) {
            this.userId = userId;
            this.textId = textId;
            this.time = time;
        }
    }

    static final class Follow {
        int userId;
        int followUserId;
        String time = "";
    }

    static final class Comment {
        int id;
        int textId;
        int authorId;
        /** 0 = top level. */
        int parentCommentId;
        int replayToUserId;
        String atUserId = "";
        String content = "";
        int status;
        String createTime = "";
    }

    static final class Message {
        int id;
        int toUserId;
        int fromUserId;
        /** Message type 1 collection, 2 fans, 3 like, 4 system, 5 comment, 7 chat. */
        int msgType;
        int textId;
        String title = "";
        String textCoverUrl = "";
        String content = "";
        String createTime = "";
        boolean read;
    }

    static final class ClassInfo {
        String icon = "";
        String name = "";
        int type;
        List<Tag> subTypes = new ArrayList<>();
    }

    /** A store tab; its type is the tagId the lists filter by. */
    static final class Tag {
        String icon = "";
        String name = "";
        int type;
    }

    /** A store item (background, font, brush, template) or a sticker of a pack. */
    static final class Item {
        int id;
        int itemType;
        int tagId;
        String itemName = "";
        String itemPreview = "";
        String itemUrl = "";
        int saleType = 1;
        int saleGold;
        int canScale = 1;
        int canChangeColor = 1;
        String extraInfo = "";
    }

    static final class StickerPack {
        int id;
        int tagId;
        String name = "";
        String coverUrl = "";
        String icon = "";
        String label = "";
        String descript = "";
        String authorName = "";
        String authorAvatar = "";
        int saleType = 1;
        int saleGold;
        int status;
        String createTime = "";
        List<Item> stickers = new ArrayList<>();
    }

    /** Who may use an item or a sticker pack, and how it was obtained (the sale type used). */
    static final class Own {
        int userId;
        /** "item" or "sticker". */
        String kind = "item";
        int targetId;
        int via;

        Own() {
        }

        Own(int userId, String kind, int targetId, int via) {
            this.userId = userId;
            this.kind = kind;
            this.targetId = targetId;
            this.via = via;
        }
    }

    static final class VipGoods {
        long id;
        int discountPrice;
        int discountType;
        /** Hours the offer runs from the server's start; 0 = no countdown. */
        int leftHours;
        String label = "";
        int length;
        String name = "";
        String activityDesc = "";
        int orderIndex;
        int orignPrice;
        int timeType;
        int reducePrice;
    }

    static final class SaleOffer {
        String floatBg = "";
        String popupBg = "";
        long goodsId;
    }

    static final class Order {
        int id;
        int userId;
        long goodsId;
        int payType;
        String orderPath = "";
        String orderChannel = "";
        boolean paid;
        String createTime = "";
    }

    static final class Task {
        int id;
        int action;
        /** 1 = daily (progress resets each day), 2 = novice (once). */
        int type;
        String name = "";
        String content = "";
        String icon = "";
        int gold;
        int totalTaskCnt = 1;
        String deeplink = "";
        List<Reward> itemRewards = new ArrayList<>();
    }

    /** A reward item: the id of a store item the user then owns. */
    static final class Reward {
        int id;
        String itemName = "";
        String itemPreview = "";
    }

    static final class Progress {
        int cur;
        boolean claimed;
        String day = "";
    }

    static final class SignReward {
        int day;
        int rewardGold;
        List<Reward> itemVoList = new ArrayList<>();
    }

    /** Rank points a user starts with; likes received in the period are added. */
    static final class RankBase {
        int rankType;
        int userId;
        int rankNum;
    }

    static final class CutQuota {
        int freeTotalCnt = 3;
        int vipDailyCnt = 10;
    }

    static final class CutUse {
        int freeUsed;
        String day = "";
        int dayUsed;
    }

    static final class Report {
        int userId;
        int textId;
        String content = "";
        String createTime = "";
    }

    static final class Black {
        int operatorId;
        int lockType;
        int userId;
        int unlockLength;
        int reasonTextId;
        String reason = "";
        String createTime = "";
        /** "" = no end. */
        String unlockTime = "";
    }
}
