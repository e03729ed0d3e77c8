package app.history;

import java.util.List;

import app.entity.SceneBean;

/**
 * The scan history of one day: the creation date and the records of that day, newest first. The
 * date is the group's id and title; its records are the items shown as samples.
 */
public class HistoryGroup {
    private String createDate;
    private List<SceneBean> historyList;

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHistoryList(List<SceneBean> historyList) {
        this.historyList = historyList;
    }

    /**
     * Id and title are both the date string.
     */
    public String getId() {
        return createDate;
    }

    public String getTitle() {
        return createDate;
    }

    /**
     * getItems and getSamples return the same list object held here, so a change to it shows in
     * both.
     */
    public List<SceneBean> getItems() {
        return historyList;
    }

    public List<SceneBean> getSamples() {
        return historyList;
    }
}
