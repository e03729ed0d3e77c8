package app.ui.dialog.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.model3.WeatherItem;
import com.app.identify.R;

@RunWith(RobolectricTestRunner.class)
public class WeatherIndexDialogTest {

    /**
     * Sets only title and desc, the two fields this sheet is checked on.
     */
    private static WeatherItem item(String title, String desc) {
        WeatherItem item = new WeatherItem();
        item.setTitle(title);
        item.setDesc(desc);
        return item;
    }

    @Test
    public void sheetListsTheIndicesAtTheBottomAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<WeatherItem> items = new ArrayList<>();
        items.add(item("穿衣", "较舒适"));
        items.add(item("紫外线", "中等"));
        WeatherIndexDialog dialog = new WeatherIndexDialog();
        // showWithList hands the items over with the show. The idle below commits the transaction.
        dialog.showWithList(host.getSupportFragmentManager(), "weather", items);
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.getDialog().isShowing());
        // The window gravity is what puts the sheet at the bottom and not in the centre.
        assertEquals(Gravity.BOTTOM, dialog.getDialog().getWindow().getAttributes().gravity);
        RecyclerView list = dialog.contentView.findViewById(R.id.rv_content);
        // A RecyclerView creates no child views until it is measured and laid out. Without this,
        // getChildAt(0) would return null. The size only has to leave room for the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // The adapter keeps every item in the given order: two in, two rows, "穿衣" first.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("穿衣", firstTitle.getText().toString());

        dialog.contentView.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.getDialog().isShowing());
    }
}
