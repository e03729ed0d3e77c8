package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息实体类
 * <p>
 * 字段说明：
 * - name: 用户姓名
 * - mobile: 手机号
 * - idcard: 身份证号
 * - shareCode: 分享码
 * - wechat: 微信绑定状态（1-已绑定）
 * - alipay: 支付宝绑定状态（1-已绑定）
 * - time: 时间
 * - isNewMember: 是否新用户（true-新用户，false-老用户）
 */
public class UserInfo {
    @SerializedName("id")
    public String userId;

    @SerializedName("name")
    public String userName;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("icon")
    public String avatarUrl;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("idcard")
    public String idCard;

    @SerializedName("shareCode")
    public String shareCode;

    @SerializedName("time")
    public String createTime;

    /**
     * A missing field parses as false, the primitive default.
     */
    @SerializedName("isNewMember")
    public boolean newMember;

    //1-已绑定，其他-未绑定
    @SerializedName("wechat")
    public int wechatBound;

    //1-已绑定，其他-未绑定
    @SerializedName("alipay")
    public int alipayBound;

    /** A signed-in member has a user id. */
    public boolean isMember() {
        return userId != null && !userId.isEmpty();
    }

    /**
     * 判断是否已绑定微信
     *
     * @return true-已绑定，false-未绑定
     */
    public boolean isWechatBound() {
        // Only the exact value 1 counts as bound; 0, 2 or a missing field all read as unbound.
        return 1 == wechatBound;
    }

    /**
     * 判断是否已绑定支付宝
     *
     * @return true-已绑定，false-未绑定
     */
    public boolean isAlipayBound() {
        return 1 == alipayBound;
    }

}
