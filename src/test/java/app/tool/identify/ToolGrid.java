package app.tool.identify;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A tools tab shown in a plain activity, as the home shows it, with taps on its tiles. */
final class ToolGrid {
    final AppCompatActivity host;
    final Fragment grid;

    ToolGrid(Fragment grid) {
        // A plain AppCompatActivity hosts the tab; screens the tab starts are recorded on this
        // activity's shadow.
        this.host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        this.grid = grid;
        // commitNow makes the fragment's view exist before any click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
    }

    /** Lays the list out so its rows exist and taps the row at position. */
    void clickTile(int recyclerId, int position) {
        RecyclerView list = grid.requireView().findViewById(recyclerId);
        // RecyclerView binds rows only on layout. The 6000 px height lets every row of these lists
        // be bound; otherwise findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    void click(int viewId) {
        grid.requireView().findViewById(viewId).performClick();
    }

    /** The class of the next screen started, or null. */
    String started() {
        // Each call consumes one started intent, so a second call without a new start returns
        // null.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void grantCamera() {
        // Granted on the application, so it lasts for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }
}
