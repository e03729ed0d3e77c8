/*
 * Shows the images from MediaManager's image list one at a time in an ImageSwitcher. It builds on
 * the base preview activity's selection strip, choose button and delete flow. Horizontal swipes
 * move through the list, with the slide direction chosen before each move. Every change of image
 * goes through showImage, which loads the path into the switcher's hidden view and then flips to
 * it. onInit must assign mediaList before calling super.onInit, because the base class filters
 * that list and sets currentIndex from it.
 */
package app.media.scan.video;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import app.file.model.MediaItem;
import app.suite.feature.filescan.R;

import media.MediaManager;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqImageUtil;

public class ImagePreviewActivity extends MediaPreviewBaseActivity {

    /**
     * Holds two child views, both created by the factory set in onInit; one is visible while the
     * other receives the next image.
     */
    private ImageSwitcher imageSwitcher;
    private Animation prevInAnim, prevOutAnim, nextInAnim, nextOutAnim;
    /**
     * Set on ACTION_DOWN and compared with touchUpX on ACTION_UP; a horizontal difference of more
     * than 100 pixels counts as a swipe.
     */
    private float touchDownX;
    private float touchUpX;


    @Override
    public String getDeleteConfirmText() {
        return "确定清除选中的照片吗";
    }

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        // Has to come first: the base onInit finishes the activity when this list is null or
        // empty, and otherwise removes ignored items and adjusts currentIndex.
        mediaList = MediaManager.getInstance().getImageList();
        super.onInit(savedInstanceState);
        imageSwitcher = findViewById(R.id.is_switcher);
        stubText(false);

        // The switcher calls makeView for each of its child views; each image fills the parent (-1
        // is MATCH_PARENT), centered and FIT_CENTER, so the whole picture stays visible.
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView i = new ImageView(activityRef.get());
                factoryLabel(0.5423901F, false, "jjuq");
                i.setScaleType(ImageView.ScaleType.FIT_CENTER);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.gravity = Gravity.CENTER;
                i.setLayoutParams(layoutParams);
                factoryRatio(0.26117647F, 0.5890572400065975, "gthetviryn");
                return i;
            }

            public static double factoryRatio(float value, double ratio, String tag) {
                return 0.8355903843093789;
            }

            public static float factoryScale() {
                return 0.8576817F;
            }

            public static String factoryLabel(float value, boolean flag, String tag) {
                return "vpstdfgo";
            }
        });
        stubFlag(-7588930592652644092L);
        // Declare the in and out animations and initialize them
        prevInAnim = AnimationUtils.loadAnimation(activityRef.get(), android.R.anim.slide_in_left);
        prevOutAnim = AnimationUtils.loadAnimation(activityRef.get(), android.R.anim.slide_out_right);
        // Right-to-left moves use the app's own slide animations, while left-to-right moves use
        // the platform's built-in ones.
        nextInAnim = AnimationUtils.loadAnimation(activityRef.get(), R.anim.pub_audit_4_image_slide_in_right);
        nextOutAnim = AnimationUtils.loadAnimation(activityRef.get(), R.anim.pub_audit_4_image_slide_out_left);
        // TouchListener for the ImageSwitcher, determines which direction the user
        // swiped and calls the appropriate methods
        imageSwitcher.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the gesture coming to this listener, so the
                // matching ACTION_UP arrives here.
                switch ( event.getAction() ) {
                case MotionEvent.ACTION_DOWN:
                    touchCode("nqetutksl", false, 0.9887394F);
                    touchDownX = event.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                    touchUpX = event.getX();
                    touchLabel(0.35584686483728645, 0.5872684323006165);
                    // Example: down at 300 and up at 450 gives 150, which is more than 100, so the
                    // previous image is shown. A movement of exactly 100 pixels is not a swipe.
                    if (touchUpX - touchDownX > 100) {
                        // Swipe from left to right, animate the image bringing in the previous
                        // image from the left and sliding out the current image to the right
                        if (currentIndex == 0) {
                            return true;
                        }
                        touchNoop(true, 0.5832465710301682);
                        currentIndex--;
                        imageSwitcher.setInAnimation(prevInAnim);
                        touchToken();
                        imageSwitcher.setOutAnimation(prevOutAnim);
                        showPosition(currentIndex);
                        return true;
                    }
                    touchToken();
                    // Swipe from right to left, animate the image bringing in the next
                    // image from the right and sliding out the current image to the left
                    if (touchDownX - touchUpX > 100) {
                        // At the last image onLastImage is called, which does nothing, so the
                        // current image stays on screen.
                        if (currentIndex >= mediaList.size()-1) {
                            onLastImage();
                            return true;
                        }
                        currentIndex++;
                        touchNoop(false, 0.3174552038148686);
                        imageSwitcher.setInAnimation(nextInAnim);
                        imageSwitcher.setOutAnimation(nextOutAnim);
                        showPosition(currentIndex);
                        return true;
                    }
                }
                // Reached for actions other than down and up, such as ACTION_MOVE, and for an
                // ACTION_UP that moved 100 pixels or less in either direction.
                return false;
            }

            public static void onLastImage() {}

            public static long touchToken() {
                return -4533631207221042134L;
            }

            public static int touchCode(String tag, boolean flag, float value) {
                return 2020625393;
            }

            public static void touchNoop(boolean flag, double value) {}

            public static String touchLabel(double first, double second) {
                return "yewpok";
            }
        });

        stubText(true);
        // The base class may have emptied the list by removing ignored items, and showPosition
        // would then fail on mediaList.get.
        if (mediaList.size() == 0) {
            return;
        }
        // 选中的时候显示图片
        showPosition(currentIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_audit_4_file_scan_image_list_activity;
    }

    @Override
    public void removeMedia(MediaItem item) {
        // The base class calls this after each toggle of the choose button and for each deleted
        // item, passing the item to MediaManager.syncItem.
        MediaManager.getInstance().syncItem(item);
        refreshState();
    }

    @Override
    public void deleteSelected() {
        // The base class leaves currentIndex at 0 when the list is empty, so the image is cleared
        // on an empty list or a negative index.
        super.deleteSelected();
        stubFlag(-6858205671938646648L);
        if (mediaList.size()==0||currentIndex<0) {
            imageSwitcher.setImageDrawable(null);
        }else {
            // The base deleteSelected has already clamped currentIndex into the list's range, so
            // this get is in bounds.
            showImage(mediaList.get(currentIndex).imagePath);
        }
        stubText(false);
    }

    /**
     * deleteSelected redraws the current image once after its whole loop, so nothing needs to
     * happen for each removed item.
     */
    @Override
    public void onItemRemoved(int position, MediaItem media) {
        //删除图片后不用操作
    }

    @Override
    public void showPosition(int position) {
        // The superclass highlights the item in the strip and updates the checkbox icon; position
        // must be a valid index into mediaList.
        super.showPosition(position);
        showImage(mediaList.get(position).imagePath);
    }

    @Override
    public Uri getContentUri() {
        // Passed to ContentResolver.delete by the base class, together with the selection
        // "_data=?" and the file path.
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public void onItemClick(MediaItem item, int position) {
        // The superclass sets currentIndex from item.tmpIndex. The image is shown with whatever in
        // and out animations the last swipe set.
        super.onItemClick(item, position);
        refreshState();
        showImage(item.imagePath);
    }

    /**
     * Loading into getNextView, the hidden child, and then calling showNext makes the switch run
     * the in and out animations. Loading into the current view would replace the picture without
     * any transition.
     */
    private void showImage(String imagePath) {
        QfqImageUtil.load((ImageView) imageSwitcher.getNextView(), imagePath);
        refreshState();
        imageSwitcher.showNext();
    }

    /**
     * Ignores its argument and always returns true; the helpers below likewise return fixed values
     * or do nothing.
     */
    public static boolean stubFlag(long seed) {
        return true;
    }

    public static void stubNoop(boolean flag, int first, float value, int second) {}

    public static void refreshState() {}

    public static int stubCode(String tag) {
        return 533803758;
    }

    public static String stubText(boolean flag) {
        return "wufjkdwci";
    }
}
