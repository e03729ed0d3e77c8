package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The back-end stand-in's endpoints for check-in (settings, the
 * day's check-in, doubling), the newcomer gift, the "me" tab's task list and its statistics, and
 * VIP purchase (price options, pay records and the payment provider's paid notice). Each user (told
 * apart by the token or uid it carries) has one account: a day is checked in once, a doubling
 * code and the newcomer gift are claimed once, and membership comes only from a pay record that
 * the payment provider has reported paid (pay/pay-notify, which only a test calls: the payment
 * stand-ins answer unpaid); pay/pay-user-detail (IdentifyEndpoints) then reads it.
 * Answers use the app's envelope: {"status":0,"model":{...},"ext":{coin,cash}}; a refusal has a
 * non-zero status and a "msg". The SDK flavour's newcomer cash reward is claimed once as well, and
 * the scan's red packet for a rare item (scan/scan-hong-bao-award) is awarded by its type; both add
 * their coins to the account.
 */
public final class RewardsEndpoints {

    /** Coins of the seven days of a check-in streak. */
    static final int[] DAY_COINS = {10, 20, 50, 30, 40, 60, 100};
    /** Coins per yuan. */
    static final int COINS_PER_YUAN = 10000;
    static final int NEWCOMER_COINS = 300;
    /** Coins of the SDK flavour's newcomer cash reward. */
    static final int NEWCOMER_CASH_COINS = 3000;
    /** Coins of the scan's red packet for a rare item, by award type. */
    static final Map<Integer, Integer> SCAN_AWARD_COINS = Map.of(1, 2000);
    static final String WECHAT_APP_ID = "wxforestscan";
    static final String ALIPAY_APP_ID = "2021000000000000";

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();

    /** One user's state as the server keeps it. */
    static final class Account {
        int coins;
        int keepDays;
        LocalDate lastCheckin;
        int checkinTimes;
        boolean newcomerClaimed;
        boolean newcomerCashClaimed;
        /** Doubling codes handed out by check-ins and not used yet: code -> coins to add once more. */
        final Map<String, Integer> multipleCodes = new HashMap<>();
        final List<String> events = new ArrayList<>();
    }

    /** A pay record: paid only once the payment provider has said so. */
    static final class Order {
        final String orderNo;
        final String user;
        final int type;
        final double amount;
        final String channel;
        boolean paid;

        Order(String orderNo, String user, int type, double amount, String channel) {
            this.orderNo = orderNo;
            this.user = user;
            this.type = type;
            this.amount = amount;
            this.channel = channel;
        }
    }

    private RewardsEndpoints() {
    }

    static void install(BackendServer server) {
        server.add("Home/GetCheckinSetting", RewardsEndpoints::checkinSetting);
        server.add("Home/Checkin", RewardsEndpoints::checkin);
        server.add("Charge/MultipleDo", RewardsEndpoints::multiple);
        server.add("Home/DoFirst", RewardsEndpoints::newcomer);
        // The SDK flavour's newcomer cash claim: a GET without parameters (but the member's id) whose
        // path is a hidden string (empty here), so it reaches the API root.
        server.add("/", request -> "GET".equals(request.method) && "/".equals(request.path)
                && request.query.keySet().stream().allMatch("uid"::equals) ? newcomerCash(request) : null);
        server.add("scan/scan-hong-bao-award", RewardsEndpoints::scanAward);
        server.add("v1/OtherTabs", request -> otherTabs(server, request));
        server.add("home/Recommend2Summary0602", RewardsEndpoints::statistic);
        server.add("pay/pay-options", RewardsEndpoints::payOptions);
        server.add("pay/pay-record", request -> payRecord(request, server.url() + "/pay/pay-notify"));
        server.add("pay/pay-notify", RewardsEndpoints::payNotify);
    }

    /** Forgets every account and order (between tests). */
    public static synchronized void reset() {
        ACCOUNTS.clear();
        ORDERS.clear();
    }

    // ---- check-in ----

    private static synchronized String checkinSetting(BackendServer.Request request) throws Exception {
        Account account = account(request);
        LocalDate today = today();
        boolean checkedToday = today.equals(account.lastCheckin);
        JSONObject model = new JSONObject()
                .put("checkinIsOpen", true)
                .put("ischeckin", true)
                .put("displayRPBtn", true)
                .put("isautocheckin", false)
                .put("checkinKeepDays", currentDay(account, today))
                .put("checkinRemain", checkedToday ? 0 : 1)
                .put("checkinCountdown", 0)
                .put("checkinTimes", account.checkinTimes)
                .put("checkinFromGeneral", DAY_COINS[currentDay(account, today) - 1])
                .put("checkinCloseAble", 1)
                .put("checkinCoinList", new JSONArray(DAY_COINS))
                .put("firstStatus", account.newcomerClaimed ? 0 : 1)
                .put("firstReward", NEWCOMER_COINS)
                .put("autoGetVideo", true)
                .put("countdown", 5)
                .put("isNpCloseBtn", true)
                .put("noVideo4NewCommer", false)
                .put("showFullScreenVideo", false);
        return ok(model, account);
    }

    /**
     * The streak day that a check-in today counts as (1..7): the day after yesterday's, day 1
     * after a gap or a full week; once checked in today, today's day.
     */
    private static int currentDay(Account account, LocalDate today) {
        if (account.lastCheckin == null) {
            return 1;
        }
        if (account.lastCheckin.equals(today)) {
            return account.keepDays;
        }
        if (account.lastCheckin.plusDays(1).equals(today) && account.keepDays < DAY_COINS.length) {
            return account.keepDays + 1;
        }
        return 1;
    }

    private static synchronized String checkin(BackendServer.Request request) throws Exception {
        Account account = account(request);
        JSONObject params = params(request);
        int type = params.optInt("checkinType", 0);
        LocalDate today = today();
        if (today.equals(account.lastCheckin)) {
            return refuse(1, "今日已签到");
        }
        if (type == 1 && params.optString("adcode").isEmpty()) {
            return refuse(2, "缺少广告凭证");
        }
        int day = currentDay(account, today);
        int coin = DAY_COINS[day - 1] * (type == 1 ? 2 : 1);
        account.keepDays = day;
        account.lastCheckin = today;
        account.checkinTimes++;
        account.coins += coin;
        JSONObject model = new JSONObject().put("coin", coin).put("day", day);
        if (type == 0) {
            String code = UUID.randomUUID().toString();
            account.multipleCodes.put(code, coin);
            model.put("mutiple", new JSONObject().put("mutiple", 1).put("key", code));
        }
        return ok(model, account);
    }

    private static synchronized String multiple(BackendServer.Request request) throws Exception {
        Account account = account(request);
        String code = params(request).optString("code");
        Integer coin = account.multipleCodes.remove(code);
        if (coin == null) {
            return refuse(3, "翻倍码无效或已使用");
        }
        account.coins += coin;
        return ok(new JSONObject().put("coin", coin), account);
    }

    private static synchronized String newcomer(BackendServer.Request request) throws Exception {
        Account account = account(request);
        if (account.newcomerClaimed) {
            return refuse(4, "新人奖励已领取");
        }
        account.newcomerClaimed = true;
        account.coins += NEWCOMER_COINS;
        return ok(new JSONObject().put("coin", NEWCOMER_COINS), account);
    }

    private static synchronized String newcomerCash(BackendServer.Request request) throws Exception {
        // The claim names its member; the ad SDK's own GET on the root names nobody and claims nothing.
        if (user(request).isEmpty()) {
            return refuse(8, "未登录");
        }
        Account account = account(request);
        if (account.newcomerCashClaimed) {
            return refuse(6, "新人现金奖励已领取");
        }
        account.newcomerCashClaimed = true;
        account.coins += NEWCOMER_CASH_COINS;
        return ok(new JSONObject().put("coin", NEWCOMER_CASH_COINS), account);
    }

    /** The scan's red packet for an accepted rare item: the type's coins, added to the user's account. */
    private static synchronized String scanAward(BackendServer.Request request) throws Exception {
        Account account = account(request);
        int type = params(request).optInt("type", 0);
        Integer coin = SCAN_AWARD_COINS.get(type);
        if (coin == null) {
            return refuse(7, "无效的红包类型");
        }
        account.coins += coin;
        return ok(new JSONObject().put("coin", coin).put("result", true), account);
    }

    /**
     * The coins of the account a request speaks for, else of the given user's (the ad SDK's login,
     * which names no one, answers those of the device's member, AdsEndpoints).
     */
    static synchronized int coins(BackendServer.Request request, String orUser) {
        String user = user(request);
        return ACCOUNTS.computeIfAbsent(user.isEmpty() ? orUser : user, k -> new Account()).coins;
    }

    // ---- the "me" tab ----

    private static synchronized String otherTabs(BackendServer server, BackendServer.Request request)
            throws Exception {
        Account account = account(request);
        JSONArray tasks = new JSONArray();
        tasks.put(new JSONObject().put("id", "checkin").put("title", "每日签到")
                .put("desc", "连续签到7天领" + sum(DAY_COINS) + "金币").put("action", 6)
                .put("actionSetting", new JSONObject().put("url", server.url() + "/page/checkin")));
        if (!account.newcomerClaimed) {
            tasks.put(new JSONObject().put("id", "newcomer").put("title", "新人礼")
                    .put("desc", "领取" + NEWCOMER_COINS + "金币").put("action", 7)
                    .put("actionSetting", new JSONObject().put("url", server.url() + "/page/newcomer")));
        }
        JSONObject model = new JSONObject().put("tabs", new JSONObject().put("usercenter", tasks));
        return ok(model, account);
    }

    private static synchronized String statistic(BackendServer.Request request) throws Exception {
        Account account = account(request);
        JSONObject params = params(request);
        String id = params.optString("statisticid", request.param("statisticid"));
        if (id == null || id.isEmpty()) {
            return refuse(5, "缺少statisticid");
        }
        account.events.add(id);
        return ok(new JSONObject().put("count", account.events.size()), account);
    }

    // ---- VIP ----

    private static String payOptions(BackendServer.Request request) throws Exception {
        JSONArray options = new JSONArray()
                .put(option(1, 68, 98, "超值"))
                .put(option(2, 30, 38, ""))
                .put(option(3, 18, 25, ""));
        return ok(new JSONObject().put("options", options), null);
    }

    private static JSONObject option(int type, double amount, double originalAmount, String tag)
            throws Exception {
        return new JSONObject().put("type", type).put("amount", amount)
                .put("originalAmount", originalAmount).put("tag", tag)
                .put("channels", new JSONArray().put("wechat").put("alipay"));
    }

    private static synchronized String payRecord(BackendServer.Request request, String notifyUrl) throws Exception {
        String user = user(request);
        JSONObject params = params(request);
        double amount = params.optDouble("amount", Double.NaN);
        String channel = params.optString("channel");
        int type = typeOf(amount);
        if (type == 0) {
            return refuse(10, "无效的价格");
        }
        if (channel.isEmpty()) {
            return refuse(11, "缺少支付渠道");
        }
        Order order = new Order("P" + System.nanoTime(), user, type, amount, channel);
        ORDERS.put(order.orderNo, order);
        JSONObject data = new JSONObject().put("orderNo", order.orderNo).put("amount", amount)
                .put("channel", channel).put("paysource", params.optString("paysource"));
        // What the payment app needs to take the order: WeChat's pay request fields (channel 1),
        // Alipay's order string (channel 2).
        if ("1".equals(channel)) {
            data.put("appId", WECHAT_APP_ID).put("partnerId", "1900000109")
                    .put("prepayId", "wx" + order.orderNo).put("nonceStr", UUID.randomUUID().toString().replace("-", ""))
                    .put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("package", "Sign=WXPay").put("sign", Integer.toHexString(order.orderNo.hashCode()));
        } else if ("2".equals(channel)) {
            data.put("orderInfo", "app_id=" + ALIPAY_APP_ID + "&method=alipay.trade.app.pay"
                    + "&notify_url=" + URLEncoder.encode(notifyUrl, StandardCharsets.UTF_8) + "&biz_content="
                    + URLEncoder.encode(new JSONObject().put("out_trade_no", order.orderNo)
                    .put("total_amount", amount).toString(), StandardCharsets.UTF_8));
        }
        JSONObject model = new JSONObject().put("addPayRecordResult", new JSONObject().put("data", data));
        return ok(model, null);
    }

    /** The price options' type for an amount; 0 when no option costs that much. */
    private static int typeOf(double amount) {
        if (amount == 68) {
            return 1;
        } else if (amount == 30) {
            return 2;
        } else if (amount == 18) {
            return 3;
        }
        return 0;
    }

    /** The payment provider's report that an order was paid (the notify_url of the order). */
    private static synchronized String payNotify(BackendServer.Request request) throws Exception {
        String orderNo = params(request).optString("orderNo", request.param("orderNo"));
        Order order = orderNo == null ? null : ORDERS.get(orderNo);
        if (order == null) {
            return refuse(12, "订单不存在");
        }
        if (!order.paid) {
            order.paid = true;
            // Membership is kept where pay/pay-user-detail reads it (IdentifyEndpoints).
            long days = order.type == 1 ? 365 : order.type == 2 ? 90 : 30;
            IdentifyEndpoints.recordMembership(order.user, days * 24L * 3600);
        }
        return ok(new JSONObject().put("orderNo", orderNo).put("paid", true), null);
    }

    // ---- helpers ----

    /** The user a request speaks for: its token (or uid) header or field, else one anonymous user. */
    private static String user(BackendServer.Request request) {
        JSONObject params = params(request);
        for (String key : new String[]{"token", "uid"}) {
            String value = request.headers.get(key);
            if (value == null || value.isEmpty()) {
                value = params.optString(key, "");
            }
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    private static Account account(BackendServer.Request request) {
        return ACCOUNTS.computeIfAbsent(user(request), k -> new Account());
    }

    /** A JSON body, else the query and form fields, as one object. */
    static JSONObject params(BackendServer.Request request) {
        String body = request.body == null ? "" : request.body.trim();
        if (body.startsWith("{")) {
            try {
                return new JSONObject(body);
            } catch (Exception ignored) {
                // not JSON after all: read it as a form below
            }
        }
        JSONObject params = new JSONObject();
        try {
            for (Map.Entry<String, String> e : BackendServer.parseQuery(body).entrySet()) {
                params.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : request.query.entrySet()) {
                params.put(e.getKey(), e.getValue());
            }
        } catch (Exception ignored) {
            // keys are never null here
        }
        return params;
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    private static int sum(int[] values) {
        int sum = 0;
        for (int v : values) {
            sum += v;
        }
        return sum;
    }

    private static String ok(JSONObject model, Account account) throws Exception {
        JSONObject answer = new JSONObject().put("status", 0).put("code", 0).put("msg", "ok")
                .put("model", model);
        if (account != null) {
            answer.put("ext", new JSONObject().put("coin", account.coins)
                    .put("cash", account.coins / (double) COINS_PER_YUAN));
        }
        return answer.toString();
    }

    private static String refuse(int status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("code", status).put("msg", msg).toString();
    }
}
