/*
 * Holds a list of FaceSelectItem entries together with a current position index, stored and
 * returned as given without copying or checks.
 */
package app.model3;

import java.io.Serializable;
import java.util.List;

/**
 * 变脸列表
 */
public class FaceSelectList implements Serializable {
    /**
     * 变脸列表
     */
    private List<FaceSelectItem> transformFaceSelectItemBeanList;
    /**
     * 当前的position
     */
    private int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<FaceSelectItem> getTransformFaceSelectItemBeanList() {
        return transformFaceSelectItemBeanList;
    }

    /**
     * The index is not checked against the list, so it may lie outside the list's range, and the
     * list itself may be null.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setTransformFaceSelectItemBeanList(List<FaceSelectItem> transformFaceSelectItemBeanList) {
        this.transformFaceSelectItemBeanList = transformFaceSelectItemBeanList;
    }
}
