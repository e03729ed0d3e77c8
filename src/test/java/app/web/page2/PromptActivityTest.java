package app.web.page2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.device2.PageNavigator;
import app.privacy.PrivacyActivity;

/** The privacy page with its button that withdraws the consent. */
@RunWith(RobolectricTestRunner.class)
public class PromptActivityTest {

    /**
     * Depth-first search for a TextView showing exactly this text. It returns the first match in
     * child order, or null. contentEquals compares characters, so styled text matches too.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theWithdrawButtonAsksThePrivacyScreen() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // The privacy policy opens as PromptActivity, not as the plain web screen.
        PageNavigator.openPrivacyPolicy(settings);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(PromptActivity.class.getName(), open.getComponent().getClassName());
        // Checked with contains, because the extra holds a full url and this is only its path.
        assertTrue(open.getStringExtra("ext_webView_from_url").contains("page/help/privacy_protocol"));

        // The browser base reads its url and its page config under hidden keys, which this build
        // reveals as the same "": "{}" is both a url to load and an empty page config there.
        open.putExtra("", "{}");
        PromptActivity page = Robolectric.buildActivity(PromptActivity.class, open).setup().get();
        // Searched from the decor view, so a button outside the content view is found too.
        TextView withdraw = findText(page.getWindow().getDecorView(), "删除同意政策");
        assertNotNull(withdraw);
        withdraw.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        // The withdraw button asks PrivacyActivity for a result under its REQUEST_CODE. The answer
        // comes back through receiveResult below.
        assertEquals(PrivacyActivity.REQUEST_CODE, ask.requestCode);

        // The user agrees again on the privacy screen: the consent stays and so does the page.
        // (A cancelled answer clears the consent and ends the process, which a test can't survive.)
        boolean consent = PrivacyActivity.isPrivacyShown(page);
        // The OK result is handed back as if PrivacyActivity had finished with it.
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertFalse(page.isFinishing());
        assertEquals(consent, PrivacyActivity.isPrivacyShown(page));
    }
}
