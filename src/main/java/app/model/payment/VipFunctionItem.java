/*
 * Serializable entry for a VIP feature list that is either a text description or a head marker,
 * set through constructors or setters.
 */
package app.model.payment;

import java.io.Serializable;

/**
 * 功能
 */
public class VipFunctionItem implements Serializable {

    private String functionDesc;
    private boolean isHead;

    public VipFunctionItem() {
    }

    /**
     * Only the description is set, so isHead stays false.
     */
    public VipFunctionItem(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    /**
     * Only the flag is set, so functionDesc stays null.
     */
    public VipFunctionItem(boolean isHead) {
        this.isHead = isHead;
    }

    public String getFunctionDesc() {
        return functionDesc;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public void setHead(boolean head) {
        isHead = head;
    }
}
