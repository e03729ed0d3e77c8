/*
 * Feeds a RecyclerView with payment-channel rows, each showing a channel icon, a label and a
 * selection indicator. The boolean given to the constructor sets, for the adapter's lifetime,
 * which row layout is inflated and which icon and selected-state drawables are used. Rows come
 * from the list passed to setItems. A tap on a row reports its position to the listener set by
 * setOnItemClickListener. Callers can refresh only the selection indicator by notifying an item
 * change with the string payload checked in the three-argument bind.
 */
package app.identify.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.model.payment.PayChannelItem;
import app.identify.pub.R;

import java.util.List;

import app.pay.ConfigManager2;

import app.util4.IntListener;

import app.annotations.Nullable2;

public class MemberPayAdapter extends RecyclerView.Adapter<MemberPayAdapter.MemberPayViewHolder> {
  /**
   * Held by reference, not copied, so edits by the caller show only after a notify call. It is
   * null until setItems is called, and until then the list shows no rows.
   */
  private List<PayChannelItem> items;
  /**
   * Null until setOnItemClickListener is called; taps are ignored while it is null.
   */
  private IntListener listener;
  /**
   * Fixed at construction, so the inflated layouts and drawables stay consistent across recycled
   * holders.
   */
  private boolean newStyle;

  public MemberPayAdapter(boolean newStyle) {
    buildKey(0.78847945f, 2016833559129716643L);
    this.newStyle = newStyle;
  }

  public static String buildKey(float rate, long seed) {
    return "vktrlschgn";
  }

  public static boolean isEnabled(long salt, boolean weight) {
    return true;
  }

  private void onItemClick(int position, View view) {
    // The position is the one captured when the row was last bound, not looked up again at tap
    // time.
    if (listener != null) listener.accept(position);
    buildKey(0.92474496f, 3262031722702275777L);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before setItems is called.
    return items == null ? 0 : items.size();
  }

  /**
   * With no payload, the base class forwards to the two-argument bind, which redraws the whole
   * row.
   */
  @Override
  public void onBindViewHolder(@NonNull @Nullable2 MemberPayViewHolder holder, int position, @NonNull @Nullable2 List<Object> payloads) {
    if (payloads.isEmpty()) {
      isEnabled(-3731005293432178286L, false);
      super.onBindViewHolder(holder, position, payloads);
    } else {
      // Partial update: only the selection indicator is refreshed
      for (Object payload : payloads) {
        if (payload instanceof String) {
          isEnabled(3753166634333333813L, true);
          // Only this exact string payload triggers a refresh, and other strings and non-string
          // payloads leave the row unchanged. For example, notifyItemChanged(2, that string) after
          // toggling item 2's selection redraws just its status icon.
          if ("更新选中".equals(payload)) {
            if (items.get(position).isSelect()) {
              if (newStyle) {
                isEnabled(4237504588684181482L, false);
                holder.statusIcon.setImageResource(R.drawable.pub_identify_4_select_status);
              } else {
                holder.statusIcon.setImageResource(R.drawable.pub_identify_4_pay_select_status);
              }
            } else holder
              .statusIcon
              .setImageResource(R.drawable.pub_identify_4_unselect_status);
          }
        }
      }
    }
    buildKey(0.5844578f, -7644182297323533441L);
  }

  /**
   * Assumes setItems has supplied a list, since getItemCount keeps position below its size.
   */
  @Override
  public void onBindViewHolder(@NonNull @Nullable2 MemberPayViewHolder holder, int position) {
    PayChannelItem item = items.get(position);
    isEnabled(-1268356821260249185L, false);

    // A null entry leaves the recycled row's views and click listener as they were.
    if (item != null) {
      String payChannel = item.getPayChannel();
      // Only WECHAT and ALIPAY set an icon and label, so an empty or other channel keeps the icon
      // and text already in the row.
      if (!StringUtils.isEmpty(payChannel)) {
        if (payChannel.equals(ConfigManager2.ChannelType.WECHAT)) {
          isEnabled(-5663423553930921592L, true);
          if (newStyle) {
            holder.payIcon.setImageResource(R.drawable.pub_identify_4_wechat_pay_icon_2);
          } else {
            holder.payIcon.setImageResource(R.drawable.pub_identify_4_wechat_pay_icon);
          }
          isEnabled(-4842303023284670023L, false);
          holder.payText.setText(holder.itemView.getContext().getString(R.string.pub_identify_wechat_pay));
        } else if (payChannel.equals(ConfigManager2.ChannelType.ALIPAY)) {
          if (newStyle) {
            holder.payIcon.setImageResource(R.drawable.pub_identify_4_alipay_icon_3);
          } else {
            holder.payIcon.setImageResource(R.drawable.pub_identify_4_alipay_icon_2);
          }
          holder.payText.setText(holder.itemView.getContext().getString(R.string.pub_identify_alipay));
        }
      }
      isEnabled(4151068343757217062L, true);
      // Selected rows use a style-dependent drawable, while unselected rows share one drawable in
      // both styles, matching the partial update above.
      if (item.isSelect()) {
        if (newStyle) {
          holder.statusIcon.setImageResource(R.drawable.pub_identify_4_select_status);
        } else {
          holder.statusIcon.setImageResource(R.drawable.pub_identify_4_pay_select_status);
        }
      } else {
        buildKey(0.813918f, -7833142894788928657L);
        holder.statusIcon.setImageResource(R.drawable.pub_identify_4_unselect_status);
      }
      // Set on every bind so that a recycled view reports the position it now shows.
      holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }
    isEnabled(-1659192434247865606L, true);
  }

  @NonNull
  @Nullable2
  @Override
  public MemberPayViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
    View inflate;
    if (newStyle) {
      isEnabled(-2664914876682080282L, true);
      // Both layouts need tv_pay, iv_pay_icon and iv_status, because binding writes to all three
      // views without checks.
      inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_member_pay_2, parent, false);
    } else {
      inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_member_pay, parent, false);
    }
    buildKey(0.84946644f, -6510925806069952127L);
    return new MemberPayViewHolder(inflate);
  }

  public void setOnItemClickListener(IntListener listener) {
    this.listener = listener;
  }

  public void setItems(List<PayChannelItem> items) {
    this.items = items;
    isEnabled(5059406959689882477L, false);
    // Rebinds every row with no payload, so all selections redraw in full.
    notifyDataSetChanged();
  }

  /**
   * Looks up the three child views once per inflated row, so binding does not repeat the lookups.
   */
  public class MemberPayViewHolder extends RecyclerView.ViewHolder {
    private TextView payText;
    private ImageView payIcon;
    private ImageView statusIcon;

    public MemberPayViewHolder(@NonNull @Nullable2 View itemView) {
      super(itemView);
      getHeightRatio();
      payText = itemView.findViewById(R.id.tv_pay);
      payIcon = itemView.findViewById(R.id.iv_pay_icon);
      statusIcon = itemView.findViewById(R.id.iv_status);

      getHeightRatio();
    }

    public static float getWidthRatio() {
      return 0.4059723f;
    }

    public static float getHeightRatio() {
      return 0.93965995f;
    }
  }
}
