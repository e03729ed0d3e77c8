/*
 * Serializable value object for a count type, holding an integer id, a resource id, a display name
 * and an in-use flag, all read and written through plain getters and setters.
 */
package app.model.count;

import java.io.Serializable;

public class CountType implements Serializable {
    private int countTypeId;
    private boolean isInUse;
    private int resId;
    private String name;

    public CountType() {
    }

    /**
     * The argument order puts resId before name and isInUse last, which differs from the field
     * order, so callers must pass values in this order.
     */
    public CountType(int countTypeId, int resId, String name, boolean isInUse) {
        this.countTypeId = countTypeId;
        this.resId = resId;
        this.name = name;
        this.isInUse = isInUse;
    }

    public int getCountTypeId() {
        return countTypeId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isInUse() {
        return isInUse;
    }

    public void setCountTypeId(int countTypeId) {
        this.countTypeId = countTypeId;
    }

    public void setInUse(boolean inUse) {
        isInUse = inUse;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
