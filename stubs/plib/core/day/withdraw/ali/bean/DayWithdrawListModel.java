package plib.core.day.withdraw.ali.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the 7-day Alipay withdraw SDK's list model (vendor code, not served by a registry):
 * the back end's "ali/ali7-days-registration-withdraw-list" answer, the current day (1-based) and
 * one entry a day with its withdraw status.
 */
public class DayWithdrawListModel implements Serializable {

    public int currentDay;

    public List<Day> list;

    public static class Day implements Serializable {
        public int alipayEveryQuaroVanEnum;
        public String alipayEveryQuaroVanEnumStr;
    }
}
