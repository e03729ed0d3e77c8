package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.identify.measure2.MeasureErrorPicDialog;

/** The height-measure error guide: four causes, each with its example picture. */
@RunWith(RobolectricTestRunner.class)
public class MeasureErrorActivityTest {

    @Test
    public void listsTheCausesAndShowsAPictureOnTap() {
        // visible() attaches the window, so the list is laid out and row 0 has a view holder.
        // Without it the lookup below finds none.
        MeasureErrorActivity activity = Robolectric.buildActivity(MeasureErrorActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        first.itemView.findViewById(R.id.tv_caption).performClick();
        // Runs what the tap posted, so the dialog's fragment is added before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("measureErrorPic");
        assertTrue(dialog instanceof MeasureErrorPicDialog);
        ImageView picture = dialog.getView().findViewById(R.id.iv_content);
        // A BitmapDrawable means the cause's picture was loaded, not just that the dialog opened.
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
    }
}
