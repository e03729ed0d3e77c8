/*
 * Binds a self-rendered feed ad to a view container and picks the layout from the ad's image mode.
 * bindNativeAd routes each mode to prepareContainer, which reuses or inflates a child view
 * identified by a string-resource tag. It then calls one of three bind methods. Each bind method
 * finds its sub-views by tag inside that child, hides the parts that do not apply, and builds a
 * MediationViewBinder from the view ids. Each then hands off to bindViews, which wires the dislike
 * button, the click lists and the interaction registration, and fills in the text. Views are
 * matched by tag strings rather than ids, so every layout must set the tags these methods search
 * for.
 */
package app.ad.feed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

import adcore.NativeAdInteraction;

import app.device2.ScreenHelper;

import vch.qqf.common.loader.QfqAdLoader.QfqFeedCallback;
import vch.qqf.common.loader.QfqAdLoader.QfqNativeFeedCallback;
import vch.qqf.common.utils.QfqImageUtil;

import app.home2.AppContextHolder;
import app.home2.R;

/**
 * Feed 自渲染广告绑定，根据 imageMode 选择布局
 * imageMode    label
 * 2            小图
 * 3            大图
 * 4            组图
 * 5 15         视频
 * 16           竖图
 */
public class NativeAdBinder {


    private static final String TAG_LOAD_NATIVE_AD = "loadNativeAd";

    /**
     * 如果无法复用，就动态加载容器
     *
     * @param container      广告容器
     * @param adTypeDefLabel 当前广告类型对应的View标签
     * @param layoutId       根据广告样式加载相对应的样式
     * @return 实际使用的View标签
     */
    private static int prepareContainer(Activity activity, ViewGroup container
            , int adTypeDefLabel, int layoutId) {

        //先检查container中是否含有类型为【所有类型】的广告View
        String tag = AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_type_all);
        // The shared type_all child is checked first and wins over any type-specific child. When
        // it is present, the returned label becomes type_all and layoutId is never used. For
        // example, a large-picture ad in a container that already holds the type_all layout is
        // drawn into that shared layout.
        View childView = container.findViewWithTag(tag);
        if (childView != null) {
            adTypeDefLabel = R.string.qfq_tag_gm_native_type_all;
        } else {
            //不存在，再检查当前广告类型的View是否已存在
            childView = container.findViewWithTag(AppContextHolder.appContext.getResources().getString(adTypeDefLabel));

        }

        // The container is wiped and refilled only when neither the shared child nor the
        // type-specific child exists. For example, a container holding a small-picture child that
        // receives a video ad is cleared and gets qfq_ad_large_video. The inflated layout must
        // contain a view tagged with adTypeDefLabel's string, because the bind methods call
        // methods on that child without a null check.
        if (childView == null) {//如果不存在，就说明当前广告是新类型，就要动态加载显示
            // Removing every child first means that after this branch the container holds only the
            // newly inflated layout, so a stale layout of another type cannot be found by a later
            // tag lookup.
            container.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(AppContextHolder.appContext);
            // Passing attachToRoot as false gives the root layout params generated from the
            // container while leaving the add to the explicit addView call below.
            View dynamicView = inflater.inflate(layoutId, container, false);
            container.addView(dynamicView);
        }

        // Callers pass this label to the bind methods, which use it to find the child to fill. It
        // may differ from the label they passed in.
        return adTypeDefLabel;
    }

    /**
     * 单图广告 视图对象
     */
    public static class SinglePicViewHolder extends AdViewHolder {
        /**
         * Filled from the mainImage tag and registered as the binder's main image. It stays null
         * when the layout has no such view.
         */
        public ImageView mainImage;

        /**
         * The private constructor means holders are created only by the bind methods of the
         * enclosing class, once per bind call.
         */
        private SinglePicViewHolder() {
        }
    }

    /**
     * 组图广告 视图对象
     * Group:把三张图都处理显示
     */
    public static class GroupViewHolder extends AdViewHolder {
        /**
         * Holds the three group images. groupImage1 is also registered as the binder's main image
         * id in bindGroupAd.
         */
        public ImageView groupImage1;
        public ImageView groupImage2;
        public ImageView groupImage3;

        private GroupViewHolder() {
        }
    }


    /**
     * 视频广告 视图对象
     */
    public static class VideoViewHolder extends AdViewHolder {

        /**
         * Filled from the video tag through an implicit cast, so the tagged view must be a
         * FrameLayout or the assignment fails at run time.
         */
        public FrameLayout videoContainer;//视频广告容器

        private VideoViewHolder() {
        }
    }


    /**
     * 通用 广告视图对象
     */
    public static class AdViewHolder {
        /**
         * Shown and given a click listener by bindViews when it is present. Without it the ad
         * offers no dismiss control.
         */
        public View dislikeView;

        public TextView titleView;
        public TextView sourceView;
        public TextView descriptionView;

        /**
         * When this view is non-null it is the only click target, and when it is null the whole ad
         * becomes clickable. See bindViews.
         */
        public View ctaView;
        public ImageView iconView;
        public ViewGroup logoLayout;

        /**
         * Set by the single-picture and group paths. The video path keeps its binder in a local
         * variable and leaves this field null.
         */
        public MediationViewBinder binder;

        private AdViewHolder() {
        }
    }


    /**
     * Entry point that picks the layout and bind method from ad.getImageMode(). For example, mode
     * 15 goes to prepareContainer with the video layout and then to bindVideoAd. Modes other than
     * 2, 3, 4, 5, 15 and 16 reach the default branch and leave convertView untouched.
     * adRequestedType is passed unchanged to every MediationViewBinder.Builder.
     */
    public static void bindNativeAd(Activity activity,
                                    int adRequestedType,
                                    ViewGroup convertView,
                                    TTFeedAd ad,
                                    NativeAdInteraction nativeAdInteraction,
                                    QfqFeedCallback feedCallback) {
        // A missing ad or container makes the whole bind a silent no-op, with no callback fired.
        if (ad == null
                || convertView == null) {
            return;
        }

        String modeLog = "bindingNativeAd: " + ad.getImageMode();
        int mode = ad.getImageMode();

        switch (mode) {
            // Modes 2, 3 and 16 all use bindSinglePicAd. Only the tag and layout handed to
            // prepareContainer differ.
            case 2:    //小图 固定宽高比
            {
                //1.如果无法复用，就动态加载容器
                int adTypeLabel = prepareContainer(activity, convertView
                        , R.string.qfq_tag_gm_native_type_small, R.layout.qfq_ad_small_pic);

                //2.再绑定广告
                bindSinglePicAd(activity, adRequestedType, convertView, adTypeLabel, ad, nativeAdInteraction, feedCallback);
                break;
            }

            case 3:    //大图 固定宽高比
            {
                int adTypeLabel = prepareContainer(activity, convertView
                        , R.string.qfq_tag_gm_native_type_large, R.layout.qfq_ad_large_pic);

                //2.再绑定广告
                bindSinglePicAd(activity, adRequestedType, convertView, adTypeLabel, ad, nativeAdInteraction, feedCallback);
                break;

            }

            // Modes 5 and 15 share one case and bind as a video ad with the same layout.
            case 5: // 视频
            case 15:
            {
                //1.如果无法复用，就动态加载容器
                int adTypeLabel = prepareContainer(activity, convertView
                        , R.string.qfq_tag_gm_native_type_video, R.layout.qfq_ad_large_video);

                //2.再绑定广告
                bindVideoAd(activity, adRequestedType, convertView, adTypeLabel, ad, nativeAdInteraction, feedCallback);
                break;
            }

            // Mode 4 is the only path that loads three images, and it needs at least three entries
            // in the ad's image list.
            case 4:     //3小图 固定宽高比
            {
                int adTypeLabel = prepareContainer(activity, convertView
                        , R.string.qfq_tag_gm_native_type_group, R.layout.qfq_ad_group_pic);

                //2.再绑定广告
                bindGroupAd(activity, adRequestedType, convertView, adTypeLabel, ad,
                        nativeAdInteraction, feedCallback);
                break;
            }

            case 16:  //竖图
            {
                int adTypeLabel = prepareContainer(activity, convertView
                        , R.string.qfq_tag_gm_native_type_vertical, R.layout.qfq_ad_vertical_pic);

                //2.再绑定广告
                bindSinglePicAd(activity, adRequestedType, convertView, adTypeLabel, ad, nativeAdInteraction, feedCallback);
                break;

            }

            // An unknown mode leaves any previously bound ad visible in the container.
            default:
                break;
        }
    }

    /**
     * 移除广告
     */
    public static void dismissAd(View convertView, QfqFeedCallback listener) {
        // Public wrapper over hideAdView. The dislike dialog's selection callback in bindViews
        // also calls it.
        hideAdView(convertView, listener);
    }

    /**
     * 处理Dislike等操作
     */
    private static void hideAdView(View convertView, QfqFeedCallback feedCallback) {
        // The view is hidden with GONE rather than removed, so its children stay and
        // prepareContainer can reuse them. bindViews makes the container visible again on the next
        // bind.
        if (convertView != null) {
            convertView.setVisibility(View.GONE);
        }

        if (isDisabled(false, -3947_945900502266505L)) {
            return;
        }

        if (feedCallback == null) {
            return;
        }

        // Only the QfqNativeFeedCallback subtype is notified through onDislike. A plain
        // QfqFeedCallback is accepted but receives nothing.
        if (feedCallback instanceof QfqNativeFeedCallback) {
            ((QfqNativeFeedCallback) feedCallback).onDislike();
        }
    }


    /**
     * 小图、大图、竖图
     *
     * @param convertView     全部广告类型的父容器
     * @param adTypeLabel     当前广告类型对应的View标签
     */
    private static void bindSinglePicAd(Activity activity, int adRequestedType,
                                        @NonNull View convertView, int adTypeLabel,
                                        @NonNull TTFeedAd ad,
                                        NativeAdInteraction nativeAdInteraction,
                                        QfqFeedCallback feedCallback) {
        // A fresh holder is built on every bind and is not stored on the view, so the tag lookups
        // run again each time.
        SinglePicViewHolder viewHolder = new SinglePicViewHolder();

        //1.绑定View
        View childView = convertView.findViewWithTag(AppContextHolder.appContext.getResources().getString(adTypeLabel));

        // Every lookup is scoped to childView, the child carrying adTypeLabel's tag, so views in
        // other children of the container are never picked up. childView must exist, or this first
        // lookup fails.
        viewHolder.titleView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_title));
        viewHolder.sourceView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_source));
        viewHolder.descriptionView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));

        viewHolder.mainImage = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        viewHolder.iconView = (ImageView) childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_iconImage));

        viewHolder.ctaView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_logo));
        viewHolder.dislikeView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        //隐藏不相关组件
        View groupContentView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_group_content));
        // A shared type_all layout can also contain group and video parts, so they are hidden to
        // leave only the single image. The null checks let layouts without these parts pass.
        if (groupContentView != null) {
            groupContentView.setVisibility(View.GONE);
        }
        View videoContainer = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_video));
        if (videoContainer != null) {
            videoContainer.setVisibility(View.GONE);
        }

        //处理具体业务逻辑
        MediationViewBinder.Builder builder = new MediationViewBinder.Builder(adRequestedType);
        //广告标题文本视图
        if (viewHolder.titleView != null) {
            // Each slot is registered by view id and only for views that were found. A missing
            // view leaves that slot unset in the binder.
            builder.titleId(viewHolder.titleView.getId());
        }
        //广告来源文本视图
        if (viewHolder.sourceView != null) {
            builder.sourceId(viewHolder.sourceView.getId());
        }
        //广告描述文本视图
        if (viewHolder.descriptionView != null) {
            builder.descriptionTextId(viewHolder.descriptionView.getId());
        }



        //设置广告大图展示视图
        if (viewHolder.mainImage != null) {
            // Made visible again because a video or group bind of the same type_all layout hides
            // the main image.
            viewHolder.mainImage.setVisibility(View.VISIBLE);
            builder.mainImageId(viewHolder.mainImage.getId());
        }


        //广告交互型视图
        if (viewHolder.ctaView != null) {
            builder.callToActionId(viewHolder.ctaView.getId());
        }
        //设置广告图标视图
        if (viewHolder.iconView != null) {
            builder.iconImageId(viewHolder.iconView.getId());
        }

        //广告平台Logo展示视图
        if (viewHolder.logoLayout != null) {
            // Clearing the logo container drops logo views left by a previous bind. bringToFront
            // raises it above its siblings before its id goes to the binder.
            viewHolder.logoLayout.removeAllViews();
            viewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(viewHolder.logoLayout.getId());
        }

        // The binder is stored on the holder and also passed to bindViews for registration.
        viewHolder.binder = builder.build();

        //2.绑定viewHolder
        bindViews(activity, convertView, adTypeLabel, viewHolder, ad, viewHolder.binder, nativeAdInteraction, feedCallback);

        //3.绑定数据
        if (CollectionUtils.isNotEmpty(ad.getImageList())) {
            // The image loads after registration, and only the first entry of the list is shown.
            // For example, a list of three urls shows just index 0, while an empty or null list
            // leaves the main image unloaded.
            QfqImageUtil.load(viewHolder.mainImage, ad.getImageList().get(0).getImageUrl());
        }

    }

    /**
     * 大图视频广告
     */
    private static void bindVideoAd(Activity activity, int adRequestedType,
                                    @NonNull View convertView, int adTypeLabel,
                                    @NonNull TTFeedAd ad,
                                    NativeAdInteraction nativeAdInteraction,
                                    QfqFeedCallback feedCallback) {
        // This path fills the same base fields as the single-picture path and adds only the video
        // container.
        VideoViewHolder viewHolder = new VideoViewHolder();
        //1.绑定View
        //多种信息流类型共用布局为type_all的View
        View childView = convertView.findViewWithTag(AppContextHolder.appContext.getResources().getString(adTypeLabel));
        //隐藏不相关组件
        View mainImageView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        // The main image is hidden so that a type_all layout shows video instead of a picture.
        if (!isDisabled(false, -2172_279288123400281L) && mainImageView != null) {
            mainImageView.setVisibility(View.GONE);
        }
        // The group images are hidden for the same reason. Both hides tolerate layouts that lack
        // these views.
        View groupImageContainer = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_group_content));
        if (groupImageContainer != null) {
            groupImageContainer.setVisibility(View.GONE);
        }
        //当前展示广告类型为“多类型”时，尝试将广告视频画面通栏显示
        if (R.string.qfq_tag_gm_native_type_all == adTypeLabel
                && childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_video)) == null) {
            // This branch runs only for the shared type_all layout when it has no video-tagged
            // view yet. It inflates a frame from qfq_ad_tt_video into the main_content group,
            // which must exist in that layout. On later video binds the video view is found and
            // nothing is added twice.
            ViewGroup mainContainer = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_main_content));
            LayoutInflater inflater = LayoutInflater.from(AppContextHolder.appContext);
            FrameLayout videoContainer = (FrameLayout) inflater.inflate(R.layout.qfq_ad_tt_video, mainContainer, false);

            // For example, a screen width of 1080 with dpToPx returning 228 gives videoWidth 852
            // and sets the frame height to 426, which is half the width that is left over.
            int videoWidth = ScreenHelper.getScreenWidth(activity) - ScreenHelper.dpToPx(activity, 76.0f);
            int marginWidth = videoWidth / 2;

            // Because the frame is inflated against mainContainer without attaching, its params
            // come from that parent. The null check skips resizing if none were produced.
            ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
            if (params != null) {
                // 设置view宽铺满
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // 设置view高为(屏幕宽-76dp)/2
                params.height = marginWidth;
                videoContainer.setLayoutParams(params);
            }
            // The lookup for the video tag below finds this frame only if qfq_ad_tt_video carries
            // that tag. The frame is added before the holder lookups so it can be found.
            mainContainer.addView(videoContainer);
        }

        //2.绑定View
        viewHolder.titleView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_title));
        viewHolder.sourceView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_source));

        viewHolder.descriptionView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));

        viewHolder.iconView = (ImageView) childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        viewHolder.ctaView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_callToAction));

        viewHolder.logoLayout = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_logo));
        viewHolder.videoContainer = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_video));
        viewHolder.dislikeView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        //处理具体业务逻辑
        MediationViewBinder.Builder builder = new MediationViewBinder.Builder(adRequestedType);

        if (viewHolder.titleView != null) {
            builder.titleId(viewHolder.titleView.getId());
        }
        if (viewHolder.sourceView != null) {
            builder.sourceId(viewHolder.sourceView.getId());
        }

        if (viewHolder.descriptionView != null) {
            builder.descriptionTextId(viewHolder.descriptionView.getId());
        }

        if (viewHolder.videoContainer != null) {
            // Made visible because the single-picture and group paths hide the video view of a
            // shared layout.
            viewHolder.videoContainer.setVisibility(View.VISIBLE);
            // The video container is registered as the media view rather than a main image, so
            // this binder has no main image id.
            builder.mediaViewIdId(viewHolder.videoContainer.getId());
        }

        if (viewHolder.ctaView != null) {
            builder.callToActionId(viewHolder.ctaView.getId());
        }

        if (viewHolder.iconView != null) {
            builder.iconImageId(viewHolder.iconView.getId());
        }

        if (viewHolder.logoLayout != null) {
            viewHolder.logoLayout.removeAllViews();
            viewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(viewHolder.logoLayout.getId());
        }

        // This binder stays local and is passed straight to bindViews, so the holder's binder
        // field is not set.
        MediationViewBinder binder = builder.build();

        //3.绑定viewHolder
        bindViews(activity, convertView, adTypeLabel, viewHolder, ad, binder, nativeAdInteraction, feedCallback);

    }


    /**
     * 组图 广告
     */
    private static void bindGroupAd(Activity activity, int adRequestedType,
                                    @NonNull View convertView, int adTypeLabel,
                                    @NonNull TTFeedAd ad,
                                    NativeAdInteraction nativeAdInteraction,
                                    QfqFeedCallback feedCallback) {
        // The group path fills the base fields plus the three image views.
        GroupViewHolder groupViewHolder = new GroupViewHolder();

        //1.绑定View
        View childView = convertView.findViewWithTag(AppContextHolder.appContext.getResources().getString(adTypeLabel));
        //判断是否是自渲染容器，若是，则采取特殊处理方式
        if (R.string.qfq_tag_gm_native_type_all == adTypeLabel) {
            // This runs only for type_all, and the missing null check means a type_all layout must
            // contain a group_content view. Type-specific group layouts keep whatever visibility
            // they inflated with.
            View groupImageContainer = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_group_content));
            groupImageContainer.setVisibility(View.VISIBLE);
        }
        View mainImageView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        // The single image and the video view are hidden so that only the three-image row remains
        // in a shared layout.
        if (mainImageView != null) {
            mainImageView.setVisibility(View.GONE);
        }
        View videoView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_video));
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }

        groupViewHolder.titleView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_title));
        groupViewHolder.sourceView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_source));
        groupViewHolder.descriptionView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));

        groupViewHolder.iconView = (ImageView) childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        groupViewHolder.ctaView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_callToAction));

        groupViewHolder.logoLayout = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_logo));
        // The three image views are looked up by separate tags, and each may be null
        // independently.
        groupViewHolder.groupImage1 = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_group_image1));
        groupViewHolder.groupImage2 = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_group_image2));
        groupViewHolder.groupImage3 = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_group_image3));

        groupViewHolder.dislikeView = childView.findViewWithTag(AppContextHolder.appContext.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        //2.配置MediationViewBinder

        MediationViewBinder.Builder builder = new MediationViewBinder.Builder(adRequestedType);
        if (groupViewHolder.titleView != null) {
            builder.titleId(groupViewHolder.titleView.getId());
        }
        if (groupViewHolder.sourceView != null) {
            builder.sourceId(groupViewHolder.sourceView.getId());
        }

        if (groupViewHolder.descriptionView != null) {
            builder.descriptionTextId(groupViewHolder.descriptionView.getId());
        }

        if (groupViewHolder.groupImage1 != null) {
            // groupImage1 is registered twice, once as the main image and once below as group
            // image 1.
            builder.mainImageId(groupViewHolder.groupImage1.getId());
        }

        if (groupViewHolder.ctaView != null) {
            builder.callToActionId(groupViewHolder.ctaView.getId());
        }
        if (groupViewHolder.iconView != null) {
            builder.iconImageId(groupViewHolder.iconView.getId());
        }

        // The logo container is handled the same way as in the other paths: it is cleared and
        // raised before its id is registered.
        if (groupViewHolder.logoLayout != null) {
            groupViewHolder.logoLayout.removeAllViews();
            groupViewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(groupViewHolder.logoLayout.getId());
        }
        if (groupViewHolder.groupImage1 != null) {
            builder.groupImage1Id(groupViewHolder.groupImage1.getId());
        }
        if (groupViewHolder.groupImage2 != null) {
            builder.groupImage2Id(groupViewHolder.groupImage2.getId());
        }
        if (groupViewHolder.groupImage3 != null) {
            builder.groupImage3Id(groupViewHolder.groupImage3.getId());
        }

        // The binder is stored on the holder and passed to bindViews.
        groupViewHolder.binder = builder.build();

        //3.绑定viewHolder
        bindViews(activity, convertView, adTypeLabel, groupViewHolder, ad, groupViewHolder.binder, nativeAdInteraction, feedCallback);

        //4.绑定数据
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {

            // Images load only when the list has three or more entries. With two or fewer, not
            // even the first image loads. Extra entries beyond index 2 are ignored.
            String firstImage = ad.getImageList().get(0).getImageUrl();
            String secondImage = ad.getImageList().get(1).getImageUrl();
            String thirdImage = ad.getImageList().get(2).getImageUrl();
            //过滤掉所有url为Null的图片

            if (firstImage != null) {
                // Each url is loaded only when it is non-null, so a null entry leaves the matching
                // view with its previous content.
                QfqImageUtil.load(groupViewHolder.groupImage1, firstImage);
            }
            if (!isDisabled(false, -5506_791074622345219L) && secondImage != null) {
                QfqImageUtil.load(groupViewHolder.groupImage2, secondImage);
            }
            if (!isDisabled(true, -9198_016870647003899L) && thirdImage != null) {
                QfqImageUtil.load(groupViewHolder.groupImage3, thirdImage);
            }
        }
    }


    /**
     * 通用方法，给广告的View绑定viewHolder
     */
    private static void bindViews(Activity activity,
                                  View convertView,
                                  int adTypeLabel,
                                  AdViewHolder holder,
                                  TTFeedAd ad,
                                  MediationViewBinder binder,
                                  NativeAdInteraction nativeAdInteraction,
                                  QfqFeedCallback feedCallback) {


        String dislikeLog = "bindData dislike: " + ad.getMediationManager().hasDislike();
        String sourceLog = "source" + ad.getSource();

        //点击关闭按钮的事件处理
        if (holder.dislikeView != null) {
            // The dislike view is forced visible because hideAdView may have hidden the container
            // in a previous bind, and the listener is replaced on each bind.
            holder.dislikeView.setVisibility(View.VISIBLE);
            holder.dislikeView.setOnClickListener(v -> {

                //支持dislike时弹出对话框，否则直接移除
                TTAdDislike dislike = ad.getMediationManager().hasDislike() ? ad.getDislikeDialog(activity) : null;
                // A dialog is used only when the mediation manager reports dislike support and the
                // ad returns a dialog. Otherwise the click hides the ad at once.
                if (dislike != null) {
                    isDisabled(false, 2364185662046267933L);

                    dislike.showDislikeDialog();
                    // Only onSelected dismisses the ad. Showing or cancelling the dialog leaves it
                    // in place.
                    dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            dismissAd(convertView, feedCallback);
                        }

                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onCancel() {
                        }

                    });
                } else {
                    isDisabled(true, -1943_665707850744519L);
                    // This is the direct dismissal path, which hides convertView and notifies a
                    // native callback.
                    hideAdView(convertView, feedCallback);
                }
            });
        }

        //可点击区域：有CTA按钮时只用CTA，否则用整个广告View及其标题、描述、图片
        List<View> clickViewList = new ArrayList<>();
        Object objectTag = tagOf(0.031719923f, "sqt", 1864625007);
        // Without a CTA, the whole convertView, the title, the description and the media views
        // become click targets. Entries may be null when the layout lacks a view, and they are
        // added as they are.
        if (holder.ctaView == null) {
            clickViewList.add(convertView);
            clickViewList.add(holder.titleView);
            touchNoOp(-1360809262610618260L, 0.48205692f, -1940977709, -1848857636068235569L);
            clickViewList.add(holder.descriptionView);
            // The media added depends on the holder type: the main image for single-picture ads,
            // the video frame for video ads, or all three images for group ads.
            if (holder instanceof SinglePicViewHolder) {
                clickViewList.add(((SinglePicViewHolder) holder).mainImage);
            } else if (!isDisabled(false, -3486_861010109302297L)) {
                if (holder instanceof VideoViewHolder) {
                    clickViewList.add(((VideoViewHolder) holder).videoContainer);
                } else if (holder instanceof GroupViewHolder) {
                    GroupViewHolder viewHolder = (GroupViewHolder) holder;
                    clickViewList.add(viewHolder.groupImage1);
                    clickViewList.add(viewHolder.groupImage2);
                    Object objectField = tagOf(0.13322932f, "ltmus", -437368582);
                    clickViewList.add(viewHolder.groupImage3);
                }
            }

        } else {
            // When a CTA exists, it is the only click target, so taps on the title or image do
            // nothing.
            clickViewList.add(holder.ctaView);
        }
        //加入创意点击区域的View
        List<View> creativeList = new ArrayList<>();
        touchNoOp(-7886251242705677274L, 0.020476103f, -1196592277, 4739007616844416307L);
        // creativeList always holds exactly one entry, ctaView, which is null when the layout has
        // no CTA.
        creativeList.add(holder.ctaView);

        //将广告添加到自渲染View中
        if (convertView instanceof FrameLayout) {
            Object objectTag3 = tagOf(0.07589054f, "uas", 515989956);
            // The container is made visible because hideAdView left it GONE after a dislike, so
            // rebinding a dismissed slot shows it again.
            if (convertView.getVisibility() != View.VISIBLE) {
                convertView.setVisibility(View.VISIBLE);
            }
            View nativeView = convertView.findViewWithTag(AppContextHolder.appContext.getResources().getString(adTypeLabel));
            // The tagged child is also forced visible before registration. Its lookup must
            // succeed, or this call fails.
            if (nativeView.getVisibility() != View.VISIBLE) {
                nativeView.setVisibility(View.VISIBLE);
            }
            //使用自定义源view来注册广告事件
            Object objectTag4 = tagOf(0.9212_156f, "xlaxfoun", 755862592);
            // The tagged child is the registration root when it is a FrameLayout. Otherwise the
            // cast falls back to convertView, which is a FrameLayout in this branch. When
            // convertView is not a FrameLayout, no registration happens at all, but the text below
            // is still filled.
            nativeAdInteraction.registerViewForInteraction(activity, nativeView instanceof FrameLayout ? (ViewGroup) nativeView : (ViewGroup) convertView, clickViewList, creativeList, null, null, binder);
        } else {
            //自渲染的convertView，必须是FrameLayout
            ToastUtils.showShort("\u81ea\u6e32\u67d3\u7684convertView\u975eFrameLayout,\u8bf7\u68c0\u67e5");
        }

        //给广告的View绑定数据
        if (holder.titleView != null) {
            // The title and description are set directly from the ad without any fallback, so null
            // text shows as empty.
            holder.titleView.setText(ad.getTitle());
        }
        if (holder.descriptionView != null) {
            isDisabled(true, 2818_677724104598694L);
            holder.descriptionView.setText(ad.getDescription());
        }
        if (holder.sourceView != null) {
            // An empty or null source is replaced with a fixed default label.
            holder.sourceView.setText(TextUtils.isEmpty(ad.getSource()) ? "\u5e7f\u544a\u6765\u6e90" : ad.getSource());
        }
        Object objectTag5 = tagOf(0.2970_4028f, "hijmx", 1341297583);
        //广告图标
        String logoUrl = ad.getIcon() != null ? ad.getIcon().getImageUrl() : null;
        // The icon loads only when the ad has an icon with a non-null url.
        if (logoUrl != null) {
            QfqImageUtil.load(holder.iconView, logoUrl);
        }
        //可根据广告类型，为交互区域设置不同的提示文案

        Object objectTag6 = tagOf(0.510_1891f, "bgfw", 1154355237);
        String string = ad.getButtonText();
        if (holder.ctaView != null) {
            // Case order does not affect matching. Type 4 and every unlisted type use the ad's
            // button text with a type-specific fixed fallback when it is empty. Type 5 always
            // shows its fixed label and ignores the button text.
            switch (ad.getInteractionType()) {
                case 4: //下载类
                    Object objectTag7 = tagOf(0.9210_753f, "bmycv", 1014297938);
                    holder.ctaView.setVisibility(View.VISIBLE);
                    // Button extends TextView, so the first branch is redundant, but both branches
                    // set the same text. A CTA that is not a TextView is shown without any text.
                    if (holder.ctaView instanceof android.widget.Button) {
                        ((android.widget.Button) holder.ctaView).setText(TextUtils.isEmpty(string) ? "\u7acb\u5373\u4e0b\u8f7d" : string);
                    } else if (holder.ctaView instanceof TextView) {
                        ((TextView) holder.ctaView).setText(TextUtils.isEmpty(string) ? "\u7acb\u5373\u4e0b\u8f7d" : string);
                    }
                    break;
                default: //其他类型
                    isDisabled(true, 2581_003062310737050L);
                    holder.ctaView.setVisibility(View.VISIBLE);
                    if (holder.ctaView instanceof android.widget.Button) {
                        ((android.widget.Button) holder.ctaView).setText(TextUtils.isEmpty(string) ? "\u67e5\u770b\u8be6\u60c5" : string);
                    } else if (holder.ctaView instanceof TextView) {
                        Object objectTag8 = tagOf(0.05867374f, "raavfikmc", -570281805);
                        ((TextView) holder.ctaView).setText(TextUtils.isEmpty(string) ? "\u67e5\u770b\u8be6\u60c5" : string);
                    }

                    break;
                case 5: //拨号类
                    Object objectTag9 = tagOf(0.4588_601f, "wktepyn", -365640572);
                    // For type 5, the CTA is made visible and its label is fixed, whatever
                    // getButtonText returned.
                    holder.ctaView.setVisibility(View.VISIBLE);
                    if (holder.ctaView instanceof android.widget.Button) {
                        ((android.widget.Button) holder.ctaView).setText("\u7acb\u5373\u62e8\u6253");
                    } else if (holder.ctaView instanceof TextView) {
                        Object objectTag10 = tagOf(0.8885201f, "kxeapnax", 1796308924);
                        ((TextView) holder.ctaView).setText("\u7acb\u5373\u62e8\u6253");
                    }
                    break;
            }
        }
    }



    /**
     * Returns false for every argument. Every if (isDisabled(...)) guard in this class therefore
     * falls through, and every !isDisabled(...) && x condition reduces to x.
     */
    public static boolean isDisabled(boolean code, long weight) {
        return false;
    }

    /**
     * The body is empty, so calls to this method have no effect.
     */
    public static void touchNoOp(long size, float code, int label, long seed) {
    }

    /**
     * Returns the same constant for any arguments, and every caller in this class discards the
     * result.
     */
    public static String tagOf(float value, String label, int seed) {
        return "wweghngw";
    }


}
