package widget.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title bar the screens put on top: title and colour from its attributes, a back button. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarViewTest {

    @Test
    public void titleFromAttributesAndBackButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "测量")
                .addAttribute(android.R.attr.textColor, "#ffff0000")
                .build();
        ToolbarView toolbar = new ToolbarView(activity, attrs);
        assertEquals("测量", toolbar.getTitleTv().getText().toString());
        assertEquals(Color.RED, toolbar.getTitleTv().getCurrentTextColor());

        boolean[] clicked = {false};
        toolbar.setBackButton(R.drawable.pub_identify_tools_back, v -> clicked[0] = true);
        Toolbar bar = toolbar.findViewById(R.id.toolbar);
        bar.getChildAt(0).performClick();
        assertTrue(clicked[0]);
    }
}
