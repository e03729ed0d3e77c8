package app.modules.identify.data.bean;

import java.io.Serializable;

/**
 * One photo of the album picker: its path, whether it is checked and its place in the selection.
 */
public class AlbumItem implements Serializable {

    /**
     * The path is fixed for the item; only the check state and the position change.
     */
    private final String path;
    private boolean check;
    private int position;

    public AlbumItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPosition() {
        return position;
    }

    /**
     * setCheck does not reset the position, so unchecking leaves a stale value until the caller
     * sets it again.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
