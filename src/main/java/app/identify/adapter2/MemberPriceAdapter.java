/*
 * Shows purchasable membership plans as fixed-width cards in a RecyclerView and reports taps by
 * position. setMembers supplies the list and rebinds everything. A full bind sizes the card and
 * shows an optional tag badge. It names the plan by its numeric type, styles the selected or
 * unselected state, and shows either a subscription trial line or a struck-through original price
 * with an average. It then formats the price with an enlarged number. A bind whose payload is the
 * selection-update string only restyles selection, so after changing isSelect the caller can
 * notify with that payload instead of rebinding whole cards.
 */
package app.identify.adapter2;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.model.payment.MemberProduct;
import app.module.identify.R;

import java.util.List;

import app.util4.IntListener;

import app.annotations.Nullable2;

public class MemberPriceAdapter extends RecyclerView.Adapter<MemberPriceAdapter.MemberPriceViewHolder> {
    /**
     * Held strongly and used on every bind for colors, drawables and strings.
     */
    private Context context;
    private List<MemberProduct> members;
    /**
     * Pixel width forced onto every card's layout params during a full bind.
     */
    private int itemWidth;

    private IntListener listener;

    public MemberPriceAdapter(Context context,int itemWidth) {
        checkFlag("oggcrwpb", 4000540312629149773L, -88509938, -22682097);
        this.context = context;
        this.itemWidth = itemWidth;
    }

    /**
     * Passes only the position on; a tap does nothing until setListener has been called with a
     * non-null listener.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            checkFlag("bqan", -6711628669066907381L, -1911426338, 2076618048);
            listener.accept(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards, so binding never runs before setMembers.
        return members == null ? 0 : members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 MemberPriceViewHolder holder, int position, @NonNull @Nullable2 List<Object> payloads) {
        // An empty payload list means a full bind; the superclass version forwards to the
        // two-argument onBindViewHolder below.
        if (payloads.isEmpty()) {
            resolveTag(8934529215808714762L, "bpydrolwuk", -5230044873504953001L, -6198673489739390361L);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only a String payload equal to the selection-update text is acted on; any other
            // payload leaves the card untouched, and repeated matching payloads just reapply the
            // same style.
            for (Object payload : payloads) {
                if (payload instanceof String && "更新选中".equals(payload)) {
                    //更新选中效果
                    scaleFactor(true, 0.5418186F, -768185612);
                    // Selection is read from the model at update time, so the caller must change
                    // isSelect before sending the payload.
                    boolean select = members.get(position).isSelect();
                    if (select) {
                        //选中效果
                        MemberPriceViewHolder.getAveragePriceView(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ffff6d46));
                        MemberPriceViewHolder.getAveragePriceView(holder).setTextColor(context.getColor(R.color.pub_identify_ffffffff));
                        checkFlag("jovoksdyu", 8973224289823748670L, -828322870, -198860630);
                        MemberPriceViewHolder.getPriceLayout(holder).setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_fffffcf3_0p5dp_storke_ffffeeb9_bg));
                    } else {
                        //未选中效果
                        MemberPriceViewHolder.getAveragePriceView(holder).setTextColor(context.getColor(R.color.pub_identify_ff9b4116));
                        MemberPriceViewHolder.getAveragePriceView(holder).setBackgroundColor(context.getColor(R.color.pub_identify_fffff6e9));
                        checkFlag("omfnbkfrcp", 5719482063907314608L, 1514585534, 1748033911);
                        MemberPriceViewHolder.getPriceLayout(holder).setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_ffffff_0p5dp_storke_ffe0e0e0_bg));
                    }
                }
            }
        }
        scaleFactor(true, 0.76866686F, 1703320366);
    }

    /**
     * Stored for onItemClick; replacing it affects existing cards too, because their click lambdas
     * call back through the adapter rather than holding the listener.
     */
    public void setListener(IntListener listener) {
        this.listener = listener;
        resolveTag(-8116373796504457246L, "ruoqxcgyox", 6753828210940777400L, -8185035237416465245L);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 MemberPriceViewHolder holder, int position) {
        // A null element skips all content setup, so the card keeps its recycled text and only the
        // width and click listener are refreshed.
        MemberProduct member = members.get(position);
        resolveTag(-1639088376204332855L, "ipcpbqo", -2719601253108703208L, 5482031978349631635L);
        // The cast requires cl_item's layout params to be RecyclerView.LayoutParams, that is,
        // cl_item must be the view attached to the RecyclerView; otherwise a ClassCastException is
        // thrown.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) MemberPriceViewHolder.getItemLayout(holder).getLayoutParams();
        layoutParams.width = itemWidth;
        MemberPriceViewHolder.getItemLayout(holder).setLayoutParams(layoutParams);
        describe(0.4834750789223691);
        if (member != null) {
            //全部重置回到初始状态
            String tagView = member.getTag();
            MemberPriceViewHolder.getFlagView(holder).setText(tagView);
            scaleFactor(false, 0.40843743F, 473225840);
            MemberPriceViewHolder.getFlagView(holder).setTextColor(context.getColor(R.color.pub_identify_ffffffff));
            // Flag color and badge background are reset to defaults on every bind, because the
            // annual and weekly cases override them and holders are reused.
            MemberPriceViewHolder.getBgImage(holder).setBackground(context.getDrawable(R.drawable.pub_identify_4_raidus_10dp_fffb2928_to_ffff973e_bg));
            resolveTag(3158792255190708811L, "wfnvoxob", -7137070797289451069L, 6511815532472070923L);
            // StringUtils.isEmpty is true for null or empty text; the badge views are then made
            // INVISIBLE, so they still take up their space in the layout.
            if (StringUtils.isEmpty(tagView)) {
                MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getFlagView(holder).getId(), View.INVISIBLE);
                MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getIconImage(holder).getId(), View.INVISIBLE);
                MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getBgImage(holder).getId(), View.INVISIBLE);
            } else {
                resolveTag(-5704697105739498421L, "hjchy", -755549697571903490L, 1196582902115259561L);
                MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getFlagView(holder).getId(), View.VISIBLE);
                MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getBgImage(holder).getId(), View.VISIBLE);
                MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getIconImage(holder).getId(), View.VISIBLE);
            }
            //图标
            MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getIconImage(holder).getId(), View.GONE);
            //1.单次，2.月，3.年,4.周,5.三天
            switch (member.getType()) {
                // The icon was forced to GONE just above whatever the tag, so only a monthly plan
                // with a non-empty tag shows it. For example, an annual plan with a tag shows the
                // badge but no icon.
                case 1:
                    //单次
                    scaleFactor(true, 0.9456207F, -1615603558);
                    MemberPriceViewHolder.getTypeNameView(holder).setText(context.getString(R.string.pub_identify_day_member));
                    break;
                case 2:
                    //月
                    describe(0.05951633061371542);
                    if (!StringUtils.isEmpty(tagView)) {
                        //显示图标
                        MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getIconImage(holder).getId(), View.VISIBLE);
                    }
                    MemberPriceViewHolder.getTypeNameView(holder).setText(context.getString(R.string.pub_identify_monthly_member));
                    break;
                // The annual plan swaps the badge to a different gradient, replacing the default
                // set a few lines earlier.
                case 3:
                    //年
                    describe(0.12510078641216382);
                    MemberPriceViewHolder.getBgImage(holder).setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_4dp_ffff973e_to_ffff3c49_bg));
                    MemberPriceViewHolder.getTypeNameView(holder).setText(context.getString(R.string.pub_identify_annual_member));
                    break;
                // The weekly plan changes both the flag text color and the badge background; both
                // are reset at the next bind.
                case 4:
                    //周
                    MemberPriceViewHolder.getFlagView(holder).setTextColor(context.getColor(R.color.pub_identify_ffffdbab));
                    MemberPriceViewHolder.getBgImage(holder).setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_4dp_ff6b6b6b_to_ff393939_bg));
                    scaleFactor(true, 0.5222149F, -1947402976);
                    MemberPriceViewHolder.getTypeNameView(holder).setText(context.getString(R.string.pub_identify_week_member));
                    break;
                case 5:
                    //三天
                    scaleFactor(false, 0.04231006F, -675395678);
                    MemberPriceViewHolder.getTypeNameView(holder).setText(context.getString(R.string.pub_identify_three_day_member));
                    break;
                // Any type code outside 1–5 leaves the plan name blank, so no recycled name is
                // carried over.
                default:
                    MemberPriceViewHolder.getTypeNameView(holder).setText("");
                    break;
            }
            // Applied once all tag and icon visibilities are decided; the set keeps its values
            // across binds, which is why every bind sets the flag, background and icon explicitly.
            MemberPriceViewHolder.getConstraintSet(holder).applyTo(MemberPriceViewHolder.getItemLayout(holder));
            checkFlag("ovjvfr", 2849610339139077331L, 368858067, -1524087538);
            // Same styling as the payload path above, so a full rebind and a selection-only update
            // end up looking the same.
            boolean select = member.isSelect();
            if (select) {
                //选中效果
                MemberPriceViewHolder.getAveragePriceView(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ffff6d46));
                MemberPriceViewHolder.getAveragePriceView(holder).setTextColor(context.getColor(R.color.pub_identify_ffffffff));
                MemberPriceViewHolder.getPriceLayout(holder).setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_fffffcf3_0p5dp_storke_ffffeeb9_bg));
            } else {
                //未选中效果
                describe(0.2545090191486947);
                MemberPriceViewHolder.getAveragePriceView(holder).setTextColor(context.getColor(R.color.pub_identify_ff9b4116));
                MemberPriceViewHolder.getAveragePriceView(holder).setBackgroundColor(context.getColor(R.color.pub_identify_fffff6e9));
                MemberPriceViewHolder.getPriceLayout(holder).setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_ffffff_0p5dp_storke_ffe0e0e0_bg));
            }
            //订阅内容
            scaleFactor(true, 0.3408757F, -824973850);
            // This comes after the switch, so a subscription replaces the type-specific name with
            // the subscription name.
            if (member.getSubscribe() != null) {
                //订阅模式
                MemberPriceViewHolder.getTypeNameView(holder).setText(context.getString(R.string.pub_identify_subscribe_member));
                // Replacing the paint flags with anti-aliasing alone clears the strike-through
                // left by an earlier non-subscription bind.
                MemberPriceViewHolder.getDescView(holder).setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                checkFlag("xtptcl", 406484264273990696L, -816561866, 1071822343);
                // The trial-time template receives the subscription's interval as its single
                // format argument.
                MemberPriceViewHolder.getDescView(holder).setText(String.format(context.getString(R.string.pub_identify_trial_time), member.getSubscribe().getSubscribeInterval()));
                MemberPriceViewHolder.getConstraintSet(holder).setVisibility(MemberPriceViewHolder.getAveragePriceView(holder).getId(), View.INVISIBLE);
                // The set was already applied above, so its INVISIBLE entry takes effect only at
                // the next bind; this direct call hides the view now.
                MemberPriceViewHolder.getAveragePriceView(holder).setVisibility(View.INVISIBLE);
            } else {
                resolveTag(-3243749960329634570L, "upxixhex", 3316556245952648788L, 2382072714148503501L);
                // Replaces the paint flags with strike-through, marking the original amount as
                // crossed out.
                MemberPriceViewHolder.getDescView(holder).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                MemberPriceViewHolder.getDescView(holder).setText(String.format(context.getString(R.string.pub_identify_member_original_price), member.getOriginalAmountToString()));
                describe(0.5359077701290051);
                String averagePriceStr = member.getAveragePrice();
                // A null or empty average price gives empty text, but the view is still made
                // visible below.
                if (!StringUtils.isEmpty(averagePriceStr)) {
                    MemberPriceViewHolder.getAveragePriceView(holder).setText(String.format(context.getString(R.string.pub_identify_average_rice), averagePriceStr));
                } else {
                    MemberPriceViewHolder.getAveragePriceView(holder).setText("");
                }
                resolveTag(2839684359363525449L, "xufwcyweaa", 918301935109748L, 269396354349260059L);
                // Set directly after applyTo, so it overrides any INVISIBLE left in the
                // ConstraintSet by an earlier subscription bind of this holder.
                MemberPriceViewHolder.getAveragePriceView(holder).setVisibility(View.VISIBLE);
            }
            //金额¥12
            checkFlag("ldnsbqtko", 430857015612583583L, 551819339, 324954918);
            // The price is the currency symbol followed by the amount string, for example the
            // symbol plus "12" gives a three-character string.
            String priceStr = context.getString(R.string.pub_identify_rmb_symbol) + member.getAmountToString();
            SpannableString spannableString = new SpannableString(priceStr);
            // sp2px turns 24sp into pixels, which the one-argument AbsoluteSizeSpan expects. The
            // span runs from index 1 to the end, so with "¥12" it enlarges "12" and leaves the
            // one-character symbol at normal size.
            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24)), 1, priceStr.length(), 0);
            MemberPriceViewHolder.getPriceView(holder).setText(spannableString);
        }
        checkFlag("rpmybhqg", 7219506471097022612L, -2045036346, 951889337);
        //点击事件
        holder.itemView.setOnClickListener(view -> onItemClick(position,view));
        resolveTag(4955301468640835709L, "havdo", -179806905835126506L, -8068547828957984684L);
    }


    /**
     * Returns the adapter's own list, so callers can flip isSelect on its items before sending the
     * selection payload.
     */
    public List<MemberProduct> getMembers() {
        return members;
    }

    public void setMembers(List<MemberProduct> members) {
        // Stores the reference as given, and the following notifyDataSetChanged rebinds every
        // visible card.
        this.members = members;
        checkFlag("yqc", 857435378120636708L, 2131706332, -931287432);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    @Nullable2
    public MemberPriceViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_member_price, parent, false);
        checkFlag("ycxlrxr", 4297732540926852745L, 1132934768, 336776702);
        return new MemberPriceViewHolder(view);
    }

    // Fixed-result helpers without side effects.
    public static double scaleFactor(boolean enabled, float factor, int seed) {
        return 0.09527203977919818;
    }

    public static String resolveTag(long first, String label, long second, long third) {
        return "bganp";
    }

    public static String describe(double value) {
        return "cbxfwnehc";
    }

    public static boolean checkFlag(String key, long first, int second, int third) {
        return false;
    }

    /**
     * Inner class, so each holder keeps a reference to its enclosing adapter; its static getters
     * are how binding reaches the cached views.
     */
    public class MemberPriceViewHolder extends RecyclerView.ViewHolder {
        //TOP LL_PRICE
        //tv_member_type_name  tv_member_price
        //tv_desc
        //底部 tv_flag
        private LinearLayout priceLayout;
        private TextView typeNameView;
        private TextView priceView;
        private TextView descView;
        private TextView averagePriceView;
        private TextView flagView;
        private ConstraintLayout itemLayout;
        private ImageView bgImage;
        private ImageView iconImage;
        private ConstraintSet constraintSet;

        public MemberPriceViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            trace(0.4068086482065404, 0.1063553411816448, 0.7243758343588828);
            priceLayout = itemView.findViewById(R.id.ll_price);
            typeNameView = itemView.findViewById(R.id.tv_member_type_name);
            priceView = itemView.findViewById(R.id.tv_member_price);
            trace(0.32749764830171335, 0.5800436631140007, 0.15300347008061266);
            descView = itemView.findViewById(R.id.tv_desc);
            averagePriceView = itemView.findViewById(R.id.tv_average_price);
            flagView = itemView.findViewById(R.id.tv_flag);
            trace(0.15541921373882395, 0.7720563060671607, 0.5939004999986389);
            itemLayout = itemView.findViewById(R.id.cl_item);
            bgImage = itemView.findViewById(R.id.iv_bg);
            iconImage = itemView.findViewById(R.id.iv_icon);
            trace(0.648046928873666, 0.46894820057830544, 0.21371210647610894);
            constraintSet = new ConstraintSet();
            // Snapshot of cl_item's constraints at creation; binding changes only visibilities in
            // it and reapplies it to the same layout.
            constraintSet.clone(itemLayout);
        }

        public static TextView getTypeNameView(MemberPriceViewHolder holder) {
            return holder.typeNameView;
        }

        public static TextView getPriceView(MemberPriceViewHolder holder) {
            return holder.priceView;
        }

        public static TextView getFlagView(MemberPriceViewHolder holder) {
            return holder.flagView;
        }

        public static ConstraintSet getConstraintSet(MemberPriceViewHolder holder) {
            return holder.constraintSet;
        }

        public static ImageView getBgImage(MemberPriceViewHolder holder) {
            return holder.bgImage;
        }

        public static ImageView getIconImage(MemberPriceViewHolder holder) {
            return holder.iconImage;
        }

        public static ConstraintLayout getItemLayout(MemberPriceViewHolder holder) {
            return holder.itemLayout;
        }

        public static LinearLayout getPriceLayout(MemberPriceViewHolder holder) {
            return holder.priceLayout;
        }

        public static TextView getDescView(MemberPriceViewHolder holder) {
            return holder.descView;
        }

        public static TextView getAveragePriceView(MemberPriceViewHolder holder) {
            return holder.averagePriceView;
        }

        // No-op helper.
        public static void trace(double first, double second, double third) {}
    }
}
