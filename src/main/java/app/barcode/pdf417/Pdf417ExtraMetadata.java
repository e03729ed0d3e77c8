/*
 * Mutable holder for PDF417 symbol properties with plain getters and setters and no validation or
 * cross-field checks. The codewords accessors are marked deprecated.
 */
package app.barcode.pdf417;

/**
 * PDF417-specific metadata
 */
public final class Pdf417ExtraMetadata {

    private int index;
    /**
     * status, timestamp, length and sequence start at -1 until set, while index starts at 0, valid
     * at false and the references at null.
     */
    private int status = -1;
    private int[] codewords;
    private boolean valid;
    private String path;
    private String title;
    private String name;
    private long timestamp = -1;
    private long length = -1;
    private String key;
    private int sequence = -1;

    public long getTimestamp() {
        return timestamp;
    }

    public int getSequence() {
        return sequence;
    }

    public String getPath() {
        return path;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getLength() {
        return length;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isValid() {
        return valid;
    }

    public String getKey() {
        return key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The field's array is returned as is, so changes made by the caller show up in this object.
     */
    @Deprecated
    public int[] getCodewords() {
        return codewords;
    }

    @Deprecated
    public void setCodewords(int[] codewords) {
        this.codewords = codewords;
    }

    public String getTitle() {
        return title;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
