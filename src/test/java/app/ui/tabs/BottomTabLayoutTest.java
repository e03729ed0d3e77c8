package app.ui.tabs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.module.ToolFragmentModule;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqStringUtil;

/** The home's bottom tab bar. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabLayoutTest {

    private static List<IQfqModule> tabs(Activity activity, String... titles) {
        List<IQfqModule> modules = new ArrayList<>();
        for (String title : titles) {
            ToolFragmentModule module = new ToolFragmentModule();
            module.init(activity, QfqStringUtil.fromJson("{\"name\":\"" + title + "\",\"title\":\"" + title + "\"}", QfqModuleConfig.class));
            modules.add(module);
        }
        return modules;
    }

    @Test
    public void fewerTabsThanBeforeStillRefreshOnFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomTabLayout bar = new BottomTabLayout(activity);
        activity.setContentView(bar);
        bar.setData(tabs(activity, "识别", "工具", "我的"));
        bar.setData(tabs(activity, "识别", "我的"));

        bar.onWindowFocusChanged(true);
        assertEquals(2, bar.getChildCount());
    }

    @Test
    public void aTabAskingForNoClippingWithoutAColourStillLetsEveryTabShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomTabLayout bar = new BottomTabLayout(activity);
        activity.setContentView(bar);
        ToolFragmentModule unclipped = new ToolFragmentModule();
        unclipped.init(activity, QfqStringUtil.fromJson("{\"name\":\"识别\",\"title\":\"识别\",\"ext\":{\"clipChildren\":false}}", QfqModuleConfig.class));
        List<IQfqModule> modules = tabs(activity, "工具", "我的");
        modules.add(0, unclipped);

        bar.setData(modules);
        assertEquals(3, bar.getChildCount());
    }
}
