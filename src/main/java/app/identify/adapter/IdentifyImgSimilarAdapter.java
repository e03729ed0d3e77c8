/*
 * Lists recognition results as rows, each with a cover image, a name and a similarity percentage,
 * and passes clicks to an optional listener. setResults swaps in a new list and refreshes
 * everything. onBindViewHolder loads the cover from the result's baike image URL, or the
 * placeholder drawable when there is none, and builds the score label. The Context is held weakly
 * and is read only for the similarity label prefix.
 */
package app.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.model.recognition.ResultItem;
import app.round.RoundedImageView;
import app.identify.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

import app.annotations.Nullable2;

import image.ImageOptions;

import image.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImgSimilarAdapter extends RecyclerView.Adapter<IdentifyImgSimilarAdapter.IdentifyImgSimilarViewHolder> {
    /**
     * Tapping the cover reports the baike image URL. Tapping the rest of the row reports the
     * result name together with the baike description.
     */
    public interface SimilarItemListener {
        void onImageClicked(String url);
        void onDescriptionClicked(String title, String intro);
    }

    /**
     * Stays null until setSimilarItemListener is called, and while it is null every click is
     * ignored.
     */
    private SimilarItemListener listener;
    private List<ResultItem> results;
    /**
     * Held weakly so the adapter does not keep the Context alive; once the Context is gone, the
     * score label shows only the percentage.
     */
    private WeakReference<Context> contextRef;

    public IdentifyImgSimilarAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Fires only when the result has baike info and a listener is set; the URL is passed on as is,
     * even if it is empty.
     */
    private void onCoverClicked(ResultItem item) {
        if (item.getBaike_info() != null) {
            if (listener != null) {
                listener.onImageClicked(item.getBaike_info().getImage_url());
            }
        }
    }

    private void onDescriptionClicked(ResultItem item) {
        if (item.getBaike_info() != null) {
            if (listener != null) {
                listener.onDescriptionClicked(item.getName(), item.getBaike_info().getDescription());
            }
        }
    }

    /**
     * Turns a 0–1 score into a percentage with at most two decimals and no trailing zeros. For
     * example, 0.8567 becomes 85.67, giving "85.67%", and 0.5 becomes 50, giving "50%".
     */
    private String formatScore(double score) {
        DecimalFormat formatFloatNumber = new DecimalFormat("0.##");
        String result = formatFloatNumber.format(score * 100);
        return result + "%";
    }

    @Override
    public int getItemCount() {
        // A null result list counts as zero rows.
        return results == null ? 0 : results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 IdentifyImgSimilarViewHolder holder, int position) {
        ResultItem item = results.get(position);

        // Both branches below use the same placeholder and centerCrop options, so missing covers
        // look the same as pending ones.
        ImageOptions defaultOptions = new ImageOptions().placeholder(R.drawable.pub_identify_4_img_default_cover_2)
                .centerCrop();

        // The URL is used only when baike info exists and the URL is non-empty; otherwise the
        // placeholder drawable itself is loaded as the image.
        if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
            ImageLoader.with(holder.coverView.getContext()).applyDefaultRequestOptions(defaultOptions).load(item.getBaike_info().getImage_url()).into(holder.coverView);
        } else {
            ImageLoader.with(holder.coverView.getContext()).applyDefaultRequestOptions(defaultOptions).load(R.drawable.pub_identify_4_img_default_cover_2).into(holder.coverView);
        }

        holder.nameView.setText(item.getName());

        StringBuilder builder = new StringBuilder();
        // Null when the weak reference is null or has been cleared, and in that case the prefix is
        // skipped.
        String preScoreText = contextRef == null || contextRef.get() == null ? null
                : contextRef.get().getString(R.string.pub_identify_similarity);
        String scoreText = formatScore(item.getScore());
        if (!StringUtils.isEmpty(preScoreText)) {
            builder.append(preScoreText);
        }
        if (!StringUtils.isEmpty(scoreText)) {
            builder.append(scoreText);
        }
        // The prefix and the score are joined with no separator between them.
        holder.scoreView.setText(builder);

        // The cover and the whole row are two separate click targets, each bound to this row's
        // item.
        QfqFunctionUtil.setClickEvent(holder.coverView, () -> onCoverClicked(item));

        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onDescriptionClicked(item));
    }

    @NonNull
    @Nullable2
    @Override
    public IdentifyImgSimilarViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_identify_img_similar, parent, false);
        return new IdentifyImgSimilarViewHolder(view);
    }

    public void setSimilarItemListener(SimilarItemListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored as given and the whole view is refreshed; null gives an empty list.
     */
    public void setResults(List<ResultItem> list) {
        results = list;
        notifyDataSetChanged();
    }

    public class IdentifyImgSimilarViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView coverView;
        public TextView nameView;
        public TextView scoreView;

        public IdentifyImgSimilarViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            scoreView = itemView.findViewById(R.id.tv_similarity);
        }
    }
}
