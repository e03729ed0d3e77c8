package app.member.vip.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.identify.R;
import app.startup.ForestScanApp;
import backend.BackendServer;

/**
 * The VIP purchase page as VipPurchaseActivity.start opens it: the back end's price options are laid
 * out as cards with their type, price and original price, the open button and price bar carry the
 * selected option's price, and leaving the page offers the member dialog with that price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class VipPurchaseActivityTest {

    static {
        // Before the Application starts: its hosts are read from the server setting once.
        BackendServer.start();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void priceCardsShowTheOptionsAndLeavingOffersTheMemberDialog() throws Exception {
        BackendServer.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is opened through start, so its intent carries whatever start puts in it.
        VipPurchaseActivity.start(host);
        Intent opened = shadowOf(host).getNextStartedActivity();
        VipPurchaseActivity page = Robolectric.buildActivity(VipPurchaseActivity.class, opened).setup().visible().get();
        RecyclerView prices = page.findViewById(R.id.rv_price);
        View root = page.getWindow().getDecorView();
        // The RecyclerView only creates its cards on layout, so it is laid out on every poll until
        // the three options have arrived and are bound.
        waitFor(() -> {
            layOut(root);
            return prices.getChildCount() == 3;
        });

        // The back end's first option: one day at 68, was 98, tagged.
        ViewGroup first = (ViewGroup) prices.getChildAt(0);
        // The expected texts follow the back end's first option and the app's string resources.
        assertEquals("Day member", text(first, R.id.tv_member_type_name));
        assertEquals("¥68", text(first, R.id.tv_member_price));
        assertEquals("Original price ¥98", text(first, R.id.tv_desc));
        assertEquals("超值", text(first, R.id.tv_flag));
        assertEquals("Open immediately ¥68/day", text(root, R.id.tv_open));
        assertEquals("68/day", text(root, R.id.tv_price));
        assertEquals("One day member, original price ¥98", text(root, R.id.tv_price_desc));

        // Going back does not simply close the page. It first offers the member dialog.
        page.onBackPressed();
        // The dialog is found by the view it contains, not by tag or class.
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.tv_member_type_desc) != null));
        View dialog = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.tv_member_type_desc) != null)
                .findFirst().get().getView();
        assertEquals("One day member", text(dialog, R.id.tv_member_type_desc));
        // The dialog writes the currency as RMB where the page uses ¥.
        assertEquals("RMB68/day", text(dialog, R.id.tv_price));
        assertEquals("Open immediately ¥68/day", text(dialog, R.id.tv_open));
    }
}
