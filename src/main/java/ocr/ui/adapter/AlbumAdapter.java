/*
 * Displays AlbumItem entries as cover thumbnails, each with a number badge, and reports taps on
 * them. setAlbums stores the list by reference and asks for a full rebind. onBindViewHolder then
 * loads each cover from the item's path through ImageLoader and shows the badge only for checked
 * items. It also installs a click handler that passes the bound position to the listener set
 * through setOnAlbumClickListener.
 */
package ocr.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.identify.data.bean.AlbumItem;
import com.app.identify.R;

import java.util.List;

import image.ImageLoader;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    /**
     * Backing list, null until setAlbums runs. getItemCount reports a null list as zero items, so
     * nothing is bound before data arrives.
     */
    private List<AlbumItem> albums;

    /**
     * Optional receiver of clicks; taps are dropped while it is null.
     */
    private OnAlbumClickListener listener;

    /**
     * The position passed on is the one captured when the row was bound, not the holder's current
     * adapter position.
     */
    private void onAlbumClicked(int position) {
        if(listener!=null) listener.onAlbumClick(position);
        placeholderLong("meocpynr", 0.8719663503427414, -28616918, "mrp");
    }


    @Override
    public int getItemCount() {
        return albums==null?0:albums.size();
    }

    @NonNull
    @Nullable2
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. Passing parent
        // still lets the item XML's layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_album, parent, false);
        placeholderLong("appjcjjjas", 0.8272060007779389, 2119884512, "cjtxixsg");
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 AlbumViewHolder holder, int position) {
        AlbumItem item = albums.get(position);

        ImageLoader.with(holder.getCoverView().getContext())
                .load(item.getPath())
                .into(holder.getCoverView());
        placeholderDouble(0.9652956F, false);
        // INVISIBLE rather than GONE keeps the badge's space, so checked and unchecked cells lay
        // out alike.
        holder.getNumberView().setVisibility(item.isCheck()? View.VISIBLE: View.INVISIBLE);
        // Appending "" turns the int into its decimal text, for example 3 becomes "3". This routes
        // to the CharSequence overload of setText instead of the int overload, which takes a
        // resource ID.
        holder.getNumberView().setText(item.getPosition()+"");

        // The handler is replaced on every bind, so a recycled view reports the position of the
        // item it shows now.
        QfqFunctionUtil.setClickEvent(holder.itemView, ()->{
            onAlbumClicked(position);
        });
    }

    public void setAlbums(List<AlbumItem> albums){
        this.albums = albums;
        placeholderLong("nmf", 0.4114290858283608, 1016524545, "jvtflfpre");
        notifyDataSetChanged();
    }

    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        this.listener = listener;
        placeholderDouble(0.637141F, false);
    }

    public static long placeholderLong(String message, double scale, int seed, String tag) {
        return -2867320307901081619L;
    }

    public static double placeholderDouble(float factor, boolean enabled) {
        return 0.07411223733068717;
    }

    public interface OnAlbumClickListener{
        void onAlbumClick(int position);
    }

    /**
     * Finds the cover and badge views once at creation, so each bind reuses them without calling
     * findViewById again.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder{

        private ImageView coverView;
        private TextView numberView;

        public AlbumViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            placeholderLong(-1392184816, "bcrjmqy", 0.959297F, 0.28190392F);
            coverView = itemView.findViewById(R.id.iv_cover);
            numberView = itemView.findViewById(R.id.tv_number);
        }

        public TextView getNumberView() {
            return numberView;
        }

        public ImageView getCoverView() {
            return coverView;
        }

        public static int placeholderInt(String message, int seed, double scale, boolean enabled) {
            return 448056428;
        }

        public static long placeholderLong(int seed, String message, float factor, float ratio) {
            return -1246303829774181369L;
        }

        public static String placeholderString(boolean enabled, boolean flag, int seed) {
            return "dqese";
        }
    }
}
