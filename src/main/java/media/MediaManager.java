package media;

import java.util.ArrayList;

import app.file.model.MediaItem;

/**
 * Hands the file-scan tabs' lists to the preview screens and back: the image tab's list with its
 * selection, the video tab's list with its time text and cycle. The screens share the same list
 * objects, so what a preview deletes is gone from the tab too.
 */
public class MediaManager {

    private static final MediaManager INSTANCE = new MediaManager();

    private ArrayList<MediaItem> imageList = new ArrayList<>();
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ArrayList<String> selectedIds = new ArrayList<>();

    private ArrayList<MediaItem> mediaList = new ArrayList<>();
    private String timeText;
    private int cycle;

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    /**
     * The lists are kept as given, not copied, so changes either side makes are seen by both; null
     * becomes a new empty list.
     */
    public void saveState(ArrayList<MediaItem> list, ArrayList<String> paths, ArrayList<String> ids) {
        imageList = list != null ? list : new ArrayList<>();
        selectedPaths = paths != null ? paths : new ArrayList<>();
        selectedIds = ids != null ? ids : new ArrayList<>();
    }

    public ArrayList<MediaItem> getImageList() {
        return imageList;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * An image whose check the preview changed (chosen, unchosen or deleted): the selection
     * follows it. The list itself is shared with the preview, which removes what it deletes.
     */
    public void syncItem(MediaItem item) {
        if (item == null) {
            return;
        }
        // Removed first, so a chosen item is never listed twice and an unchosen or deleted one
        // drops out.
        selectedPaths.remove(item.filePath);
        selectedIds.remove(item.id);
        // Only an item still in the shared list counts, so one the preview deleted stays out of
        // the selection.
        if (item.selected && imageList.contains(item)) {
            selectedPaths.add(item.filePath);
            selectedIds.add(item.id);
        }
    }

    public void setMediaList(ArrayList<MediaItem> list, String timeText, int cycle) {
        // Kept as given, not copied, like the image list; null becomes a new empty list.
        mediaList = list != null ? list : new ArrayList<>();
        this.timeText = timeText;
        this.cycle = cycle;
    }

    public ArrayList<MediaItem> getMediaList() {
        return mediaList;
    }

    public String getTimeText() {
        return timeText;
    }

    public int getCycle() {
        return cycle;
    }

    /**
     * A video whose check the preview changed (chosen, unchosen or deleted). Its state lives on
     * the item and in the list the preview shares with the tab (which the preview removes deleted
     * videos from), so the manager has nothing more to update.
     */
    public void remove(MediaItem item) {
    }
}
