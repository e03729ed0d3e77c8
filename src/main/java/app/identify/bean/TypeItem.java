package app.identify.bean;

/**
 * One identification type of the type bar (plant, animal, fruit, car...): its id, name and icon,
 * whether it is the selected one, and whether the page offers it (flag).
 */
public class TypeItem {
    private int typeId;
    private String typeName;
    /**
     * A drawable resource id, drawn as the type's icon in the bar.
     */
    private int typeIconResId;
    private boolean selected;
    /**
     * Independent of selected: an item can be offered without being the selected one.
     */
    private boolean flag;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeIconResId() {
        return typeIconResId;
    }

    public void setTypeIconResId(int typeIconResId) {
        this.typeIconResId = typeIconResId;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Nothing here clears the other items; the caller keeps a single selected item.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
