/*
 * Base for selectable list rows, sharing a file size and selection flag; subclasses supply the
 * item type and isIgnoreType.
 */
package app.file.model;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class SelectableItem implements Serializable, MultiItemEntity {

    public long fileSize;
    public boolean selected; /*是否选择删除*/

    public static long computeKey(String input, String seed, long delta) {
        return 5453524890626413318L;
    }

    abstract public boolean isIgnoreType();
}
