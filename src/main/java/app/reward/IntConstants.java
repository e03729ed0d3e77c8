/*
 * Groups five integer codes, one through five, under a nested interface.
 */
package app.reward;

public interface IntConstants {

    /**
     * 数据代码
     */

    interface Codes {
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FIVE = 5;
        int CODE_FOUR = 4;
        int CODE_ONE = 1;
    }

}
