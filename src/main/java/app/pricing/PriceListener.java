/*
 * Contract for a priced bidder: it reports its price level and price, and is told whether it won
 * or lost, with the winning price and level on a loss.
 */
package app.pricing;

/**
 * 价格监听
 */
public interface PriceListener {

    /**
     * Six negative integer codes, from -1 down to -6.
     */
    interface StatusCodes {
        int CODE_MINUS_ONE = -1;

        int CODE_MINUS_TWO = -2;

        int CODE_MINUS_THREE = -3;

        int CODE_MINUS_FOUR = -4;

        int CODE_MINUS_FIVE = -5;

        int CODE_MINUS_SIX = -6;
    }

    String getPriceLevel();

    int getPrice();

    /**
     * 赢的通知
     */
    void sendWinNotification(int price);

    /**
     * 输的通知
     *
     * @param price          赢的价格
     * @param win_priceLeval 赢的价格档次
     */
    void sendLossNotification(int price, int win_priceLeval);

}
