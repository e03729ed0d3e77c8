/*
 * Shows the result of an image identification. `initActivity` reads an identify type from the
 * launching intent and finishes at once if it is missing. Otherwise it binds views, cloning their
 * constraint sets, then wires clicks and runs `init`, which depends on both earlier steps. `init`
 * pulls a cached recognition result from `KeyValueStore`: a car result for type 6, an object
 * result for every other type. The first item supplies the name, image and description, and the
 * remaining items fill a three-column grid of similar results. Back and re-identify both reopen
 * the identify page for the same type, and destroying the activity sets the manager's scanning
 * state to true.
 */
package app.history.launch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.model.recognition.ResultItem;
import app.model.recognition.ObjectResult;
import app.model.recognition.CarResult;
import app.decoration.GridEdgeSpacingDecoration;
import app.identify.dialog2.IdentifyImgResultDialog;
import app.identify.dialog2.IdentifyImageDescDialog;
import app.identify.adapter.IdentifyImgSimilarAdapter;
import app.modules.identify.R;

import java.util.ArrayList;
import java.util.List;

import app.ai.IdentifyManager;
import app.ai.UserVipManager;

import app.annotations.BundleTag;

import app.flashlight.KeyValueStore;

import image.ImageOptions;

import sdk.core.AccountManager;

import app.reward.DialogConfig;

import callback.AdCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultActivity2 extends BaseActivity {
    private static final String TAG = IdentifyResultActivity2.class.getSimpleName();
    private ConstraintLayout parentLayout;
    private ConstraintLayout contentLayout;
    private ImageView backButton;
    private ImageView resultImage;
    private TextView nameView;
    private TextView descView;
    private TextView reIdentifyView;
    private TextView similarityView;
    private RecyclerView similarRecycler;

    private String resultName;
    private String description;
    private String resultImageUrl;

    private IdentifyImageDescDialog descDialog;
    private IdentifyImgResultDialog imgResultDialog;
    private ConstraintSet contentConstraints;
    private ConstraintSet parentConstraints;
    /**
     * Stays -1 when the intent or its extra is absent, which `initActivity` treats as a reason to
     * finish.
     */
    private int identifyType = -1;
    /**
     * Only one of these two fields is filled, chosen by `identifyType` in `init`; the other stays
     * null.
     */
    private CarResult carIdentifyData;
    private ObjectResult imgIdentifyData;

    /**
     * Created in `init`; its listener forwards item clicks to the same dialogs the activity uses.
     */
    private IdentifyImgSimilarAdapter similarAdapter;

    @Override
    public void initActivity(@Nullable @BundleTag Bundle savedInstanceState) {
        Intent intent = getIntent();

        if (intent != null) {
            identifyType = intent.getIntExtra("IDENTIFY_TYPE", -1);
        }

        // Returning here skips view binding and `init`, so none of the view fields are set on this
        // path.
        if (identifyType == -1) {
            finish();
            return;
        }

        // On API 23 and up the layout extends under the status bar with dark status icons, which
        // is why `init` pushes the back button down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        bindViews();
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_common_result_3;
    }

    private void init() {

        // The interstitial is requested only for logged-in users without an active VIP, and
        // `reportInteraction` further limits it to types 3 to 6.
        if (AccountManager.getInstance().isLoggedIn() && !UserVipManager.getInstance().isVipActive())
            reportInteraction();

        // Top margin is the status bar height plus 12dp, so the back button clears the status bar
        // that the fullscreen flag draws content under.
        parentConstraints.setMargin(backButton.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12f));
        parentConstraints.applyTo(parentLayout);

        similarRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The 10dp spacing uses a span count of 3, matching the grid layout manager above.
        similarRecycler.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(10), 3, false));

        similarAdapter = new IdentifyImgSimilarAdapter(this);
        similarAdapter.setSimilarItemListener(new IdentifyImgSimilarAdapter.SimilarItemListener() {
            @Override
            public void onImageClicked(String imgUrl) {
                if (!StringUtils.isEmpty(imgUrl)) {
                    openImgResultDialog(IdentifyResultActivity2.this, imgUrl);
                }
            }

            @Override
            public void onDescriptionClicked(String title, String desc) {
                if (!StringUtils.isEmpty(desc)) {
                    openDescDialog(IdentifyResultActivity2.this, title, desc);
                }
            }
        });

        similarRecycler.setAdapter(similarAdapter);

        // type 6 is car identification, all other types use the image result
        if (identifyType == 6) {
            Object data = KeyValueStore.getInstance().get("IDENTIFY_CAR_DATA");
            // The stored object is used only if it has the expected class; anything else leaves
            // the data null, and the page falls back to the placeholder image and the no-detail
            // text.
            if (data instanceof CarResult) {
                carIdentifyData = (CarResult) data;
            }
        } else {
            Object data = KeyValueStore.getInstance().get("IDENTIFY_IMG_DATA");
            if (data instanceof ObjectResult) {
                imgIdentifyData = (ObjectResult) data;
            }
        }

        // Cleared first so a missing result or missing baike info leaves these null rather than
        // keeping earlier values.
        resultName = null;
        description = null;
        resultImageUrl = null;

        ResultItem mainResult = null;
        List<ResultItem> similars = new ArrayList<>();

        if (identifyType == 6) {
            if (carIdentifyData != null && carIdentifyData.getResult() != null && carIdentifyData.getResult().size() > 0) {
                mainResult = carIdentifyData.getResult().get(0);
                // `subList` skips the top match; for a result of 4 items, index 0 is the main
                // result and indices 1 to 3 become the similar items. With a single item,
                // `subList(1, 1)` is empty and the similarity label is hidden below.
                similars = carIdentifyData.getResult().subList(1, carIdentifyData.getResult().size());
            }
        } else {
            if (imgIdentifyData != null && imgIdentifyData.getResult() != null && imgIdentifyData.getResult().size() > 0) {
                mainResult = imgIdentifyData.getResult().get(0);
                similars = imgIdentifyData.getResult().subList(1, imgIdentifyData.getResult().size());
            }
        }

        if (mainResult != null) {
            resultName = mainResult.getName();
            if (mainResult.getBaike_info() != null) {
                resultImageUrl = mainResult.getBaike_info().getImage_url();

                description = mainResult.getBaike_info().getDescription();
            }
        }

        nameView.setText(resultName);

        // Posted so the text view has been measured by the time `setClickableDesc` reads its width
        // to size the ellipsis; called directly here, the measured width could still be 0.
        descView.post(() -> showResultDesc());

        ImageOptions requestOptions = new ImageOptions()
                .placeholder(R.drawable.pub_identify_4_img_default_cover_2)
                .centerCrop();
        // With no image URL, the placeholder drawable itself is loaded, so the view never stays
        // blank.
        if (!StringUtils.isEmpty(resultImageUrl)) {
            image.ImageLoader.with(this).setDefaultRequestOptions(requestOptions).load(resultImageUrl).into(resultImage);
        } else {
            image.ImageLoader.with(this).setDefaultRequestOptions(requestOptions).load(R.drawable.pub_identify_4_img_default_cover_2).into(resultImage);
        }

        if (similars.size() > 0) {
            if (similarAdapter != null) {
                similarAdapter.setResults(similars);
            }
        } else {
            // `INVISIBLE` hides the "similar pictures" label but keeps its space in the constraint
            // layout.
            contentConstraints.setVisibility(similarityView.getId(), View.INVISIBLE);
            contentConstraints.applyTo(contentLayout);
        }


    }

    /**
     * An empty description shows a fixed no-detail string; otherwise the text is truncated and
     * followed by a clickable detail link. Exceptions are only printed, so a failure leaves the
     * view's earlier text.
     */
    private void showResultDesc() {
        try {
            if (StringUtils.isEmpty(description)) {
                descView.setText(getResources().getString(R.string.pub_identify_not_detail_content));
            } else {
                setClickableDesc(descView, description, getResources().getString(R.string.pub_identify_detail));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns fixed values: loading mode 0 and loading disabled.
     */
    public int getLoadingMode() {
        return 0;
    }

    public boolean isLoadingEnabled() {
        return false;
    }

    /**
     * Does nothing when the main result has no image URL, so tapping the placeholder opens no
     * dialog.
     */
    private void onImageClicked() {
        if (!StringUtils.isEmpty(resultImageUrl)) {
            showImgResultDialog(resultImageUrl);
        }
    }

    private void onBackClicked() {
        exitWithResult();
    }

    private void onReIdentifyClicked() {
        exitWithResult();
    }

    /**
     * Opens the identify page for the same type before finishing, so both back and re-identify
     * lead there instead of to the previous screen.
     */
    private void exitWithResult() {
        IdentifyManager.getInstance().openIdentifyPage(this, identifyType);
        finish();
    }


    /**
     * One dialog instance is created lazily and reused. The `isAdded` check stops a second show
     * while it is already open, and the `isDestroyed` check skips showing once the fragment
     * manager is torn down.
     */
    private void showDescDialog(String statement, String content) {
        if (descDialog == null) {
            descDialog = new IdentifyImageDescDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !descDialog.isAdded()) {
            descDialog.showWithContent(getSupportFragmentManager(), "identifyDesc", statement, content);
        }
    }

    private void showImgResultDialog(String imgUrl) {
        if (imgResultDialog == null) {
            imgResultDialog = new IdentifyImgResultDialog();
        }

        if (!getSupportFragmentManager().isDestroyed() && !imgResultDialog.isAdded()) {
            imgResultDialog.showImage(getSupportFragmentManager(), "identifyImgResult", imgUrl);
        }
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            onBackClicked();
        });

        QfqFunctionUtil.setClickEvent(resultImage, () -> {
            onImageClicked();
        });


        QfqFunctionUtil.setClickEvent(reIdentifyView, () -> {
            onReIdentifyClicked();
        });
    }


    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        backButton = findViewById(R.id.iv_back);
        resultImage = findViewById(R.id.iv_result);
        nameView = findViewById(R.id.tv_result_name);
        descView = findViewById(R.id.tv_result_desc);
        similarRecycler = findViewById(R.id.rv_similar);
        reIdentifyView = findViewById(R.id.tv_re_identify);
        contentLayout = findViewById(R.id.cl_content);
        similarityView = findViewById(R.id.tv_similarity_pic);

        contentConstraints = new ConstraintSet();
        contentConstraints.clone(contentLayout);

        parentConstraints = new ConstraintSet();
        parentConstraints.clone(parentLayout);
    }


    /**
     * Types 3, 4, 5 and 6 map to an interaction title; any other type leaves the title null, and
     * the method returns without loading an ad.
     */
    private void reportInteraction() {
        String interactionTitle = null;
        switch (identifyType) {
            case 3:
                interactionTitle = "fruits_function_interaction";
                break;
            case 4:
                interactionTitle = "plant_function_interaction";
                break;
            case 5:
                interactionTitle = "animal_function_interaction";
                break;
            case 6:
                interactionTitle = "car_function_interaction";
                break;
        }

        if (StringUtils.isEmpty(interactionTitle))
            return;

        DialogConfig config = new DialogConfig(this);
        config.setTitle(interactionTitle);
        // The callback ignores whether the ad loaded.
        AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {
            @Override
            public void onResponse(boolean success, String codeId) {
            }
        });
    }


    /**
     * Builds "truncated text + three spaces + link" and attaches a click span only to the link
     * part. Does nothing when `showText` is empty.
     */
    private void setClickableDesc(final TextView v, final String showText, @Nullable final String strClick) {
        if (TextUtils.isEmpty(showText)) return;

        // allow roughly three and a half lines of text before ellipsizing
        int contentMaxNum = (int) (descView.getMeasuredWidth() * 3.55);

        final String ellipsize = (String) TextUtils.ellipsize(showText,
                v.getPaint(), contentMaxNum, TextUtils.TruncateAt.END);

        String addSpace = ellipsize + "   ";

        // Without link text the spacer is still appended, and no span or movement method is set.
        final String replacement = TextUtils.isEmpty(strClick) ? addSpace : addSpace + strClick;

        SpannableString spannableString = new SpannableString(replacement);
        if (!TextUtils.isEmpty(strClick)) {

            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Reads the current `resultName` and `description` fields rather than the
                    // method's arguments, so the dialog shows the full untruncated description.
                    openDescDialog(IdentifyResultActivity2.this, getResultName(IdentifyResultActivity2.this)
                            , getDescription2(IdentifyResultActivity2.this));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link color comes from a color resource, and the underline is turned off
                    // so the link looks like colored text.
                    ds.setColor(getResources().getColor(R.color.pub_identify_ff2795ff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            };

            // The span starts after the three spaces; if the ellipsized text is 50 chars, the link
            // covers index 53 to the end.
            spannableString.setSpan(clickSpan, addSpace.length(), replacement.length(), 0);
            // `LinkMovementMethod` is required for the `ClickableSpan` to receive taps at all.
            v.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // A transparent highlight prevents a colored flash behind the link when it is tapped.
        v.setHighlightColor(Color.TRANSPARENT);
        v.setText(spannableString);
    }


    /**
     * Static accessor used by the click span to read the activity's current description.
     */
    public static String getDescription2(IdentifyResultActivity2 identifyResultActivity2) {
        return identifyResultActivity2.description;
    }

    public static String getResultName(IdentifyResultActivity2 identifyResultActivity2) {
        return identifyResultActivity2.resultName;
    }


    @Override
    public void onDestroy() {
        // The scanning state is set to true before `super.onDestroy()` on every destroy, including
        // the early `finish` when the type is missing.
        IdentifyManager.getInstance().scanningState.setValue(true);
        super.onDestroy();
    }

    /**
     * Static wrappers let the adapter listener and the span callback reach the private dialog
     * methods through an explicit activity reference.
     */
    public static void openImgResultDialog(IdentifyResultActivity2 identifyResultActivity2, String imgUrl) {
        identifyResultActivity2.showImgResultDialog(imgUrl);
    }

    public static void openDescDialog(IdentifyResultActivity2 identifyResultActivity2, String title, String desc) {
        identifyResultActivity2.showDescDialog(title, desc);
    }
}
