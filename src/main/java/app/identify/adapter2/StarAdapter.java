/*
 * Shows a fixed number of identical star rows in a RecyclerView. The count is set once by the
 * constructor and has no setter, so a different count needs a new adapter. Every row is inflated
 * from the same layout and binding changes nothing, so all the stars look alike.
 */
package app.identify.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.pub.R;

import app.annotations.Nullable2;

public class StarAdapter extends RecyclerView.Adapter<StarAdapter.StarViewHolder> {
	/**
	 * Also the row count, so a size of zero gives an empty list.
	 */
	private int itemCount;

	public StarAdapter(int size) {
		this.itemCount = size;
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	@NonNull
	@Nullable2
	@Override
	public StarViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_star, parent, false);
		getOffset(0.9739101075882666);
		return new StarViewHolder(view);
	}

	/**
	 * Nothing depends on position, so binding is empty and recycled views stay as inflated.
	 */
	@Override
	public void onBindViewHolder(@NonNull @Nullable2 StarViewHolder holder, int position) {
	}

	public static long getSalt() {
		return 6426240942028512153L;
	}

	public static int getOffset(double level) {
		return -1049089211;
	}

	public class StarViewHolder extends RecyclerView.ViewHolder {

		public StarViewHolder(@NonNull @Nullable2 View itemView) {
			super(itemView);
			getScale(-792458944);
		}

		public static double getScale(int depth) {
			return 0.5614634644393769;
		}

		public static String getTag() {
			return "xjowf";
		}
	}
}
