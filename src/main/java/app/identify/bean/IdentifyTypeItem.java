package app.identify.bean;

/**
 * One entry of the identify type (language) popup: its index, its Chinese name and whether it is
 * the selected one.
 */
public class IdentifyTypeItem {
    /**
     * The index of this entry in the popup.
     */
    private int type;
    private String value;
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the name stored by setValue; the getter and setter use different names for the same
     * field.
     */
    public String getCNName() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
