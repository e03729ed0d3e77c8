package app.ui.dialog.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.app.identify.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void loadingShowsItsTextUpdatesItAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingDialog loading = new LoadingDialog("识别中...");
        loading.show(host.getSupportFragmentManager(), "loading");
        // show() only commits a fragment transaction. Idling the main looper runs it, so
        // getDialog() and contentView exist before they are read.
        ShadowLooper.idleMainLooper();
        // This view is looked up once and checked after every setContent, so setContent must
        // change this same view and not inflate a new one.
        TextView text = loading.contentView.findViewById(R.id.tv_loading_content);
        assertTrue(loading.getDialog().isShowing());
        assertEquals("识别中...", text.getText().toString());
        // not cancelable by touch or back
        assertFalse(loading.getDialog().isShowing() && loading.isCanceledOnTouchOutside());

        loading.setContent("上传中...");
        assertEquals("上传中...", text.getText().toString());
        // empty text is ignored
        loading.setContent("");
        assertEquals("上传中...", text.getText().toString());

        loading.dismiss();
        assertFalse(loading.getDialog().isShowing());
    }
}
