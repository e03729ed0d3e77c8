package app.model2;

/**
 * The model of the user's feed answers (v2/Withdraw/WithdrawList), kept by MenuRepository for the
 * home; the balances come along in ApiResponse.ext.
 */
public class FeedData {
}
