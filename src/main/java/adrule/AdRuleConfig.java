package adrule;

/**
 * The ad rules of the daily Alipay withdraw (asset day_withdraw_alipay_ad_rule.json): whether the
 * new-user feed ad has been shown already (if not, it is cached before the withdraw dialog).
 */
public class AdRuleConfig {
    /**
     * False by default, so the feed ad is cached before the first withdraw dialog.
     */
    public boolean newFeedShown;
}
