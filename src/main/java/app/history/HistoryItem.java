package app.history;

import java.util.List;

import app.entity.AreaBean;

/**
 * The count history of one day: the creation date (also the group's name) and that day's counted
 * pictures, newest first.
 */
public class HistoryItem {
    private String createDate;
    private List<AreaBean> historyList;

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHistoryList(List<AreaBean> historyList) {
        this.historyList = historyList;
    }

    /**
     * getDate and getName both return the creation date.
     */
    public String getDate() {
        return createDate;
    }

    public String getName() {
        return createDate;
    }

    /**
     * getCovers and getAreas return the same list object held here.
     */
    public List<AreaBean> getCovers() {
        return historyList;
    }

    public List<AreaBean> getAreas() {
        return historyList;
    }
}
