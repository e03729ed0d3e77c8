/*
 * Chooses the ad unit for an ad request and wraps it in an AdSlot2 (unit id, channel, render type,
 * and optional board name, token and description), reading the remote config held by the
 * AdManager2 singleton. fetchAd is the main entry: it tries the splash and channel configs, then
 * an optional platform switch, then the position entry matching the caller's id, then the
 * united-enable flags, and finally the per-type priority list. Channels come either from a cached
 * sequence cursor (nextPriorityValue) or from a weighted random draw (buildWeightMap then
 * pickWeightedKey). Multi-value id strings are split and indexed through AdConfigCache. The class
 * also keeps MMKV counters for ad types 4 and 5 and places a DigitBitmapView overlay at the
 * bottom-right of a window or container.
 */
package app.util5;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import adsdk.init.AdManager2;
import sdk.ads.core.network.bean.ChannelConfig;
import sdk.ads.core.network.bean.AdConfig2;
import sdk.ads.core.network.bean.AdSlot2;
import app.ad.sdk.config.model.SdkModels;
import app.client.core.ui.widget.DigitBitmapView;
import app.core.lifecycle.activity.tracker.ActivityTracker;
import codec.StringDecoder;

/**
 * Holds only static helpers and no fields, so all state lives in AdManager2, AdConfigCache and
 * MMKV; results can change between calls when that state changes.
 */
public class AdSelector {

    /**
     * Returns the cached split index for a channel and ad type; an empty channel gives 0 without
     * touching the cache. The key is a decoded prefix, then the channel, then the type number, so
     * channel "x" with type 4 reads prefix + "x4".
     */
    private static int getSavedIndex(String channel, int spParam) {
        if (AppUtils2.isEmpty(channel)) return 0;
        return AdConfigCache.getCachedInt(StringDecoder.decode(new byte[] {}, new byte[] {}) + channel + spParam);
    }

    /**
     * The roles of the arguments are crossed: channel is matched against position codes, while
     * posCode is passed on as the channel name to createAdFromPosition or createChannelAd. An
     * empty posCode returns null before the config is read, and the config model must already be
     * loaded because it is dereferenced without a check.
     */
    public static AdSlot2 loadPositionAd(String channel, String posCode, int spParam) {
        AdSlot2 unionAd = null;
        if (TextUtils.isEmpty(posCode)) return null;
        SdkModels.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        List<SdkModels.PositionBean> positionBeans = model.getPosition();
        SdkModels.PositionBean positionBean = findPositionBean(positionBeans, channel);
        if (positionBean != null) {
            unionAd = createAdFromPosition(positionBean, posCode, spParam);
        } else {
            unionAd = createChannelAd(posCode, spParam);
        }

        return unionAd;
    }

    /**
     * Serves only ad type 0; any other type, a missing config, no matching position, or a position
     * whose type is not 0 gives null.
     */
    public static AdSlot2 loadTopPositionAd(String channel,int spParam) {

        if(spParam!=0) return null;
        if(AdManager2.getInstance().getConfigModel()==null) return null;

        SdkModels.PositionBean positionBean =
                findPositionBean(AdManager2.getInstance().getConfigModel().getPosition(),channel);
        if(positionBean!=null){
            // The decoded platform name is handed to getTopUnion, which compares it with its own
            // decoded names to choose the id field.
            String platform = StringDecoder.decode(new byte[] {}, new byte[] {});
            if(positionBean.getType()!=0) return null;
            return getTopUnion(positionBean, platform);
        }

        return null;
    }

    /**
     * Picks getTop_un or getCsj_un depending on which decoded name the channel equals; any other
     * channel leaves the id null and the method returns null. Render type is always 0 here, and
     * board name, token and description are copied only when non-empty.
     */
    public static AdSlot2 getTopUnion(SdkModels.PositionBean positionBean, String channel) {
        if (AppUtils2.isEmpty(channel)) return null;
        AdSlot2 unionAd = null;
        String unionId = null;
        if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            unionId = positionBean.getTop_un();
        } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            unionId = positionBean.getCsj_un();
        }
        if (!AppUtils2.isEmpty(unionId)) {
            unionAd = new AdSlot2(unionId, channel, 0);
            if (!AppUtils2.isEmpty(positionBean.getBoardName())) {
                unionAd.setAdModuleName(positionBean.getBoardName());
            }
            if (!AppUtils2.isEmpty(positionBean.getBoardToken())) {
                unionAd.setAdModule(positionBean.getBoardToken());
            }
            if (!AppUtils2.isEmpty(positionBean.getDesc())) {
                unionAd.setDesc(positionBean.getDesc());
            }
        }
        return unionAd;
    }

    /**
     * Resolves the style for a position code and channel: each known channel selects a style and a
     * percentage ratio from the position's originalities. The config model must be loaded, and an
     * unknown channel or missing position yields style 0.
     */
    public static int getOriginalityStyle(String posCode, String channel) {
        SdkModels.PositionBean positionBean =
                findPositionBean(AdManager2.getInstance().getConfigModel().getPosition(), posCode);
        int style = 0;
        if (positionBean != null && channel != null) {
            int channelStyle = 0;
            int ratio = 0;
            if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                channelStyle = positionBean.getOriginalities().getCsjStyle();
                ratio = positionBean.getOriginalities().getCsj();
            } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                channelStyle = positionBean.getOriginalities().getGdtStyle();
                ratio = positionBean.getOriginalities().getGdt();
            } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                channelStyle = positionBean.getOriginalities().getDkStyle();
                ratio = positionBean.getOriginalities().getDk();
            } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                channelStyle = positionBean.getOriginalities().getOfficialStyle();
                ratio = positionBean.getOriginalities().getOfficial();
            } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                channelStyle = positionBean.getOriginalities().getToStyle();
                ratio = positionBean.getOriginalities().getTo();
            } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                channelStyle = positionBean.getOriginalities().getKsStyle();
                ratio = positionBean.getOriginalities().getKs();
            } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                channelStyle = positionBean.getOriginalities().getOwStyle();
                ratio = positionBean.getOriginalities().getOw();
            }
            // 按百分比概率启用该样式
            if (ratio > 0 && ratio > (int) (Math.random() * 100.0)) {
                style = channelStyle;
            }
        }
        return style;
    }

    /**
     * Builds a slot from a position entry by matching the channel against decoded names and
     * reading that channel's id and render type. The id passes through pickSplitValue, so a
     * multi-value field yields one cached part. An unmatched channel or an empty id field gives
     * null.
     */
    private static AdSlot2 createAdFromPosition(SdkModels.PositionBean positionBean, String channel, int spParam) {
        AdSlot2 unionAd = null;
        String cid = null;
        int renderType = 0;
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
            cid = pickSplitValue(channel, positionBean.getCsj(), spParam);
            renderType = positionBean.getCsjRenderType();
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
            cid = pickSplitValue(channel, positionBean.getGdt(), spParam);
            renderType = positionBean.getGdtRenderType();
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
            // This branch sets no render type, so the slot keeps render type 0.
            cid = pickSplitValue(channel, positionBean.getDk(), spParam);
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
            cid = pickSplitValue(channel, positionBean.getOfficial(), spParam);
            renderType = positionBean.getOfficialRenderType();
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
            cid = pickSplitValue(channel, positionBean.getKs(), spParam);
            renderType = positionBean.getKsRenderType();
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
            cid = pickSplitValue(channel, positionBean.getOw(), spParam);
            renderType = positionBean.getOwRenderType();
        }

        if (cid != null) {
            unionAd = new AdSlot2(cid, channel, renderType);
            if (!AppUtils2.isEmpty(positionBean.getBoardName())) {
                unionAd.setAdModuleName(positionBean.getBoardName());
            }
            if (!AppUtils2.isEmpty(positionBean.getBoardToken())) {
                unionAd.setAdModule(positionBean.getBoardToken());
            }
            if (!AppUtils2.isEmpty(positionBean.getDesc())) {
                unionAd.setDesc(positionBean.getDesc());
            }
        }
        return unionAd;
    }

    /**
     * Used when no position entry applies: finds the priority entry whose type equals the ad type.
     * It first takes the next channel from the cached sequence stored under a decoded prefix plus
     * the type, then falls back to a weighted random draw once the sequence yields null.
     */
    private static AdSlot2 createPriorityFallbackAd(int spParam) {
        AdSlot2 unionAd = null;
        SdkModels.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        SdkModels.PriorityBean priorityBean = findPriorityBean(model.getPriority(), spParam);
        if (priorityBean != null) {
            String channel = nextPriorityValue(
                    priorityBean,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + spParam);
            if (channel == null) {
                channel = pickWeightedKey(buildWeightMap(priorityBean));
            }
            // A null or empty channel means no pick, so null is returned; otherwise
            // createChannelAd maps the channel to the platform's id for this ad type.
            if (channel != null && !channel.equals("")) {
                unionAd = createChannelAd(channel, spParam);
            }
        }
        return unionAd;
    }

    /**
     * Resolves an ad for a matched position using its own getPriority2020 weights, with no
     * sequence cursor. Without those weights it uses the type-level fallback.
     */
    private static AdSlot2 createPriorityAd(SdkModels.PositionBean positionBean, int spParam) {
        AdSlot2 unionAd;
        SdkModels.PriorityBean priorityBean = positionBean.getPriority2020();
        if (priorityBean != null) {
            // An empty weight map makes pickWeightedKey return null; createChannelAd then matches
            // no platform and returns null, unless the two-name branch below applies.
            String channel = pickWeightedKey(buildWeightMap(priorityBean));
            String cid = null;
            int renderType = 0;
            if (channel != null) {
                if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    cid = pickSplitValue(channel, positionBean.getCsj(), spParam);
                    renderType = positionBean.getCsjRenderType();
                } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    cid = pickSplitValue(channel, positionBean.getGdt(), spParam);
                    renderType = positionBean.getGdtRenderType();
                } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    cid = pickSplitValue(channel, positionBean.getOfficial(), spParam);
                    renderType = positionBean.getOfficialRenderType();
                } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    cid = pickSplitValue(channel, positionBean.getKs(), spParam);
                    renderType = positionBean.getKsRenderType();
                } else if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    cid = pickSplitValue(channel, positionBean.getOw(), spParam);
                    renderType = positionBean.getOwRenderType();
                }
            }

            // For these two decoded channels the slot is built from the position even when cid is
            // null; for any other channel a null cid falls back to the platform list through
            // createChannelAd.
            if (channel != null && (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {})))) {
                unionAd = new AdSlot2(cid, channel, renderType);
            } else {
                if (cid == null) {
                    unionAd = createChannelAd(channel, spParam);
                } else {
                    unionAd = new AdSlot2(cid, channel, renderType);
                }
            }
        } else {
            unionAd = createPriorityFallbackAd(spParam);
        }

        // All three board fields are gated on a non-empty board name, so a token or description
        // without a board name is not copied; unlike createAdFromPosition, this also covers slots
        // from the fallback paths.
        if (!AppUtils2.isEmpty(positionBean.getBoardName()) && unionAd != null) {
            if (!AppUtils2.isEmpty(positionBean.getBoardName())) {
                unionAd.setAdModuleName(positionBean.getBoardName());
            }
            if (!AppUtils2.isEmpty(positionBean.getBoardToken())) {
                unionAd.setAdModule(positionBean.getBoardToken());
            }
            if (!AppUtils2.isEmpty(positionBean.getDesc())) {
                unionAd.setDesc(positionBean.getDesc());
            }
        }
        return unionAd;
    }

    /**
     * Maps a numeric channel code from the priority sequence to a decoded channel name. Only codes
     * 1, 2, 3, 4, 5, 8 and 10 map; every other code, such as 0, 6, 7 or 9, returns null. The
     * nested ifs behave like a switch.
     */
    private static String channelForType(int code) {
        String channel = null;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            if (code != 8) {
                                if (code == 10) {
                                    channel = StringDecoder.decode(new byte[] {}, new byte[] {});
                                }
                            } else {
                                channel = StringDecoder.decode(new byte[] {}, new byte[] {});
                            }
                        } else {
                            channel = StringDecoder.decode(new byte[] {}, new byte[] {});
                        }
                    } else {
                        channel = StringDecoder.decode(new byte[] {}, new byte[] {});
                    }
                } else {
                    channel = StringDecoder.decode(new byte[] {}, new byte[] {});
                }
            } else {
                channel = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        } else {
            channel = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        return channel;
    }

    /**
     * Reads the splash config: type 1 uses getSplash and type 4 uses getReward, and the render
     * type passed equals the ad type. Other types, or no splash config, give null.
     */
    public static AdSlot2 getCachedAd(int spParam) {
        AdSlot2 unionAd = null;
        AdConfig2 freedom = AdManager2.getInstance().getSplashConfig();
        if (freedom == null) return null;
        if (spParam == 1) {
            unionAd = new AdSlot2(
                    freedom.getSplash(),
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    1
            );
        } else if (spParam == 4) {
            unionAd = new AdSlot2(
                    freedom.getReward(),
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    4
            );
        }

        return unionAd;
    }

    /**
     * Same shape as getCachedAd but reads the channel info and serves only type 1; all other types
     * return null.
     */
    public static AdSlot2 getCachedSplashAd(int spParam) {
        AdSlot2 unionAd = null;
        ChannelConfig channelInfo = AdManager2.getInstance().getChannelInfo();
        if (channelInfo == null) return null;
        if (spParam == 1) {
            unionAd = new AdSlot2(
                    channelInfo.getSplash(),
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    1
            );
        }
        return unionAd;
    }

    /**
     * Adds the overlay to the top tracked activity's decor view; the view calls must run on the
     * main thread, as with any Android view change.
     */
    public static void addOverlayToActivity() {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                DigitBitmapView iv = new DigitBitmapView(activity);
                layoutBottomRight(iv);
                iv.setTranslationZ(50f);

                View decor = window.getDecorView();
                // The overlay is attached only when the decor view is a ViewGroup; otherwise the
                // created view is dropped.
                if (decor instanceof ViewGroup) {
                    ((ViewGroup) decor).addView(iv);
                }
            }
        }
    }

    /**
     * Resolution order: channel-info splash, splash/reward config, platform switch, position
     * entry, united-enable flags, then priority fallback. freedomId is matched against position
     * codes, and the first non-null result returns.
     */
    public static AdSlot2 fetchAd(String freedomId, int spParam) {
        AdSlot2 unionAd = getCachedSplashAd(spParam);
        if (unionAd != null) return unionAd;
        unionAd = getCachedAd(spParam);
        if (unionAd != null) return unionAd;
        SdkModels.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        if (model == null) return null;
        int switchTo = model.getSwitchTo();
        // A switchTo of 1 tries the platform-switch ad first; when that yields null, the position
        // path still runs.
        if (switchTo == 1) {
            unionAd = findPlatformAd(spParam);
            if (unionAd != null) {
                unionAd.setSource(StringDecoder.decode(new byte[] {}, new byte[] {}));
                return unionAd;
            }
        }
        SdkModels.PositionBean split = findPositionBean(AdManager2.getInstance().getConfigModel().getPosition(), freedomId);
        if (split != null) {
            // The top enable flag wins over the csj flag, and priority runs only when neither is
            // positive. A null from getTopUnion is returned as is, because the priority fallback
            // exists only in the no-position branch.
            if(split.getTop_unEnable()>0){
                unionAd = getTopUnion(split,StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            else if(split.getCsj_unEnable()>0){
                unionAd = getTopUnion(split,StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            else{
                unionAd = createPriorityAd(split, spParam);
            }

        } else {
            // When the top united-enable object exists, it alone decides, even if it disables this
            // type; the csj object is consulted only when the top object is null.
            if(AdManager2
                    .getInstance()
                    .getConfigModel() != null && AdManager2
                    .getInstance()
                    .getConfigModel()
                    .getTop_unEnable() != null){
                SdkModels.UnitedEnable top_unEnable = AdManager2
                        .getInstance()
                        .getConfigModel()
                        .getTop_unEnable();
                if(isUnitedEnabled(spParam,top_unEnable)){
                    unionAd = createPlatformAd(spParam,StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }else if(AdManager2
                    .getInstance()
                    .getConfigModel() != null && AdManager2
                    .getInstance()
                    .getConfigModel()
                    .getCsj_unEnable() != null){
                SdkModels.UnitedEnable csj_unEnable = AdManager2
                        .getInstance()
                        .getConfigModel()
                        .getCsj_unEnable();
                if(isUnitedEnabled(spParam,csj_unEnable)){
                    unionAd = createPlatformAd(spParam,StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            // Reached when the enable objects are absent, disabled for this type, or their
            // platform has no id for it.
            if (unionAd == null) {
                unionAd = createPriorityFallbackAd(spParam);
            }
        }
        return unionAd;
    }

    /**
     * Picks a random alternative channel: an empty input returns null, and so does a config with
     * no eligible platform other than the original.
     */
    public static String pickOtherChannel(String origChannel) {

        if (AppUtils2.isEmpty(origChannel)) return null;
        List<String> other = getOtherChannels(origChannel);
        if (other.size() == 0) return null;
        return pickRandomItem(other);
    }

    /**
     * Uses the first platform whose channel equals spKey and returns its raw id for the ad type,
     * with render type 0 and no splitting. Type 6 and unknown types, a missing platform or an
     * empty id give null.
     */
    public static AdSlot2 createPlatformAd(int spParam,String spKey) {
        AdSlot2 unionAd = null;
        SdkModels.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        SdkModels.PlatformBean targetPlatform = null;
        if (model != null && AdManager2.getInstance().getConfigModel().getPlatform() != null && AdManager2.getInstance().getConfigModel().getPlatform().size() > 0) {
            for (SdkModels.PlatformBean item : AdManager2.getInstance().getConfigModel().getPlatform()) {
                if (item.getChannel().equals(spKey)) {
                    targetPlatform = item;
                    break;
                }
            }
        }

        if (targetPlatform != null) {
            if (spParam == 4) {
                if (!AppUtils2.isEmpty(targetPlatform.getReward())) {
                    unionAd = new AdSlot2(targetPlatform.getReward(), spKey,0);
                }
            } else if (spParam == 0) {
                if (!AppUtils2.isEmpty(targetPlatform.getFeed())) {
                    unionAd = new AdSlot2(targetPlatform.getFeed(), spKey,0);
                }
            } else if (spParam == 3) {
                if (!AppUtils2.isEmpty(targetPlatform.getInteraction())) {
                    unionAd = new AdSlot2(targetPlatform.getInteraction(), spKey,0);
                }
            } else if (spParam == 5) {
                if (!AppUtils2.isEmpty(targetPlatform.getFullscreen())) {
                    unionAd = new AdSlot2(targetPlatform.getFullscreen(), spKey,0);
                }
            } else if (spParam == 1) {
                if (!AppUtils2.isEmpty(targetPlatform.getSplash())) {
                    unionAd = new AdSlot2(targetPlatform.getSplash(), spKey,0);
                }
            } else if (spParam == 2) {
                if (!AppUtils2.isEmpty(targetPlatform.getBanner())) {
                    unionAd = new AdSlot2(targetPlatform.getBanner(), spKey,0);
                }
            } else if (spParam == 7) {
                if (!AppUtils2.isEmpty(targetPlatform.getInteractionfull())) {
                    unionAd = new AdSlot2(targetPlatform.getInteractionfull(), spKey,0);
                }
            }
        }
        return unionAd;
    }

    /**
     * Only types 4 and 5 keep a counter; every other type reports -1. MMKV returns 0 for a key
     * never written, so a fresh counter reads 0.
     */
    public static int getStoredCount(int spParam) {
        if (spParam == 5 || spParam == 4) {
            String countKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + spParam;
            return MMKV.defaultMMKV().decodeInt(countKey);
        }
        return -1;
    }

    /**
     * Reads then writes the counter, for example 2 becomes 3. A negative stored value is written
     * back unchanged, and the read-modify-write is not atomic across threads.
     */
    public static void incrementStoredCount(int spParam) {
        if (spParam == 5 || spParam == 4) {
            String countKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + spParam;
            int count = getStoredCount(spParam);
            if (count >= 0) {
                count++;
            }
            MMKV.defaultMMKV().encode(countKey, count);
        }
    }

    /**
     * Like createPlatformAd but the id passes through pickSplitValue and each type carries its own
     * render type. The config model must be loaded. When the platform's field is empty the slot is
     * still created with a null id, while types 6 and other unknown types give null.
     */
    private static AdSlot2 createChannelAd(String channel, int spParam) {
        AdSlot2 unionAd = null;
        List<SdkModels.PlatformBean> platformList = AdManager2.getInstance().getConfigModel().getPlatform();
        if (platformList != null && platformList.size() > 0) {
            SdkModels.PlatformBean plat = null;
            for (SdkModels.PlatformBean item : platformList) {
                if (item.getChannel().equals(channel)) {
                    plat = item;
                    break;
                }
            }

            if(plat!=null){
                if (spParam == 0) {
                    unionAd = new AdSlot2(pickSplitValue(channel, plat.getFeed(), spParam), channel, plat.getFeedRenderType());
                } else if (spParam == 1) {
                    unionAd = new AdSlot2(pickSplitValue(channel, plat.getSplash(), spParam), channel, plat.getSplashRenderType());
                } else if (spParam == 2) {
                    unionAd = new AdSlot2(pickSplitValue(channel, plat.getBanner(), spParam), channel, plat.getBannerRenderType());
                } else if (spParam == 3) {
                    unionAd = new AdSlot2(pickSplitValue(channel, plat.getInteraction(), spParam), channel, plat.getInteractionRenderType());
                } else if (spParam == 4) {
                    unionAd = new AdSlot2(pickSplitValue(channel, plat.getReward(), spParam), channel, plat.getRewardRenderType());
                } else if (spParam == 5) {
                    unionAd = new AdSlot2(
                            pickSplitValue(channel, plat.getFullscreen(), spParam),
                            channel,
                            plat.getFullscreenRenderType()
                    );
                } else if (spParam == 7) {
                    unionAd = new AdSlot2(
                            pickSplitValue(channel, plat.getInteractionfull(), spParam),
                            channel,
                            plat.getInteractionfullRenderType()
                    );
                }
            }
        }
        return unionAd;
    }

    /**
     * Walks the priority sequence with a cursor cached under spKey: it reads the cursor, maps that
     * entry through channelForType, and stores cursor + 1. Example: sequence [2, 1] returns code
     * 2, then code 1, then null on the third call, because nothing here resets the cursor. An
     * unmapped code still advances the cursor and returns null for that call.
     */
    private static String nextPriorityValue(SdkModels.PriorityBean broad,String spKey) {
        String channel = null;
        //如果有优先权策略
        if (broad.getNewPriority() != null && broad.getNewPriority().length > 0) {
            int priorityIndex;
            int len = broad.getNewPriority().length;
            priorityIndex = AdConfigCache.getCachedInt(spKey);
            if (priorityIndex < len) {
                channel = channelForType(broad.getNewPriority()[priorityIndex]);
                AdConfigCache.putCachedInt(spKey, priorityIndex + 1);
            }
        }
        return channel;
    }

    /**
     * Linear search returning the first entry whose code equals target; a null or empty list, or
     * no match, gives null.
     */
    private static SdkModels.PositionBean findPositionBean(List<SdkModels.PositionBean> items, String target) {
        if (items != null && items.size() > 0) {
            for (SdkModels.PositionBean model : items) {
                if (model.getCode().equals(target)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first priority entry whose type equals the ad type, or null.
     */
    private static SdkModels.PriorityBean findPriorityBean(List<SdkModels.PriorityBean> items, int spParam) {
        if (items != null && items.size() > 0) {
            for (SdkModels.PriorityBean model : items) {
                if (model.getType() == spParam) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Turns the per-channel priority numbers into channel-to-weight strings. When no weight is
     * positive, every channel with weight exactly 0 is added with a decoded weight string,
     * negative ones are left out, and all negative gives an empty map. Otherwise only positive
     * weights are kept as decimal strings, for example getCsj 3 and getGdt 1 with the rest 0 gives
     * two entries, "3" and "1".
     */
    private static HashMap<String, String> buildWeightMap(SdkModels.PriorityBean priorityConfig) {
        HashMap<String, String> map = new HashMap<>();
        if (priorityConfig.getCsj() <= 0 && priorityConfig.getGdt() <= 0 && priorityConfig.getDk() <= 0 && priorityConfig.getOfficial() <= 0 && priorityConfig.getTo() <= 0 && priorityConfig.getKs() <= 0 && priorityConfig.getOw() <= 0) {
            if (priorityConfig.getCsj() >= 0) {
                map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (priorityConfig.getGdt() >= 0) {
                map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (priorityConfig.getDk() >= 0) {
                map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (priorityConfig.getOfficial() >= 0) {
                map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (priorityConfig.getTo() >= 0) {
                map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (priorityConfig.getKs() >= 0) {
                map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (priorityConfig.getOw() >= 0) {
                map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return map;
        }
        if (priorityConfig.getCsj() > 0) {
            map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), priorityConfig.getCsj() + "");
        }

        if (priorityConfig.getGdt() > 0) {
            map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), priorityConfig.getGdt() + "");
        }
        if (priorityConfig.getDk() > 0) {
            map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), priorityConfig.getDk() + "");
        }
        if (priorityConfig.getOfficial() > 0) {
            map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), priorityConfig.getOfficial() + "");
        }
        if (priorityConfig.getTo() > 0) {
            map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), priorityConfig.getTo() + "");
        }
        if (priorityConfig.getKs() > 0) {
            map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), priorityConfig.getKs() + "");
        }
        if (priorityConfig.getOw() > 0) {
            map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), priorityConfig.getOw() + "");
        }
        return map;
    }

    /**
     * Expands each key into weight + 1 copies, because the loop runs from 0 to weight inclusive,
     * then picks one uniformly. Weights 3 and 1 give 4 and 2 copies, so the first key wins 4 times
     * in 6. A weight of 0 still gets one copy. An empty map returns null, a null value throws
     * NullPointerException, and a non-numeric value throws NumberFormatException.
     */
    public static String pickWeightedKey(Map<String, String> priorityWeight) {
        String channelKey = null;
        if (priorityWeight.size() > 0) {
            Set<String> keySet = priorityWeight.keySet();
            List<String> keys = new ArrayList<String>();
            for (String key : keySet) {
                String value = priorityWeight.get(key);
                Objects.requireNonNull(value);
                int weight = Integer.parseInt(value);
                for (int i = 0; i <= weight; i++) {
                    keys.add(key);
                }
            }
            int index = new Random().nextInt(keys.size());
            channelKey = keys.get(index);
        }
        return channelKey;
    }

    /**
     * Collects platform channels that differ from the original and equal one of three decoded
     * names; duplicates in the platform list appear more than once, which raises their odds in
     * pickRandomItem.
     */
    private static List<String> getOtherChannels(String origChannel) {
        List<String> items = new ArrayList<String>();
        if (AdManager2.getInstance().getConfigModel() != null && AdManager2.getInstance().getConfigModel().getPlatform() != null && AdManager2.getInstance().getConfigModel().getPlatform().size() > 0) {
            for (SdkModels.PlatformBean item : AdManager2.getInstance().getConfigModel().getPlatform()) {
                if (item.getChannel().equals(origChannel)) continue;
                if (item.getChannel().equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || item.getChannel().equals(
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                ) || item.getChannel().equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    items.add(item.getChannel());
                }
            }
        }
        return items;
    }

    /**
     * Callers must pass a non-empty list, since nextInt(0) throws; pickOtherChannel checks the
     * size first.
     */
    private static String pickRandomItem(List<String> list) {
        if (list.size() == 1) {
            return list.get(0);
        }
        int index = new Random().nextInt(list.size());
        if (index < list.size()) {
            return list.get(index);
        }
        return null;
    }

    /**
     * Returns the id of the first platform whose channel matches, or null when the config, the
     * platform list or a match is missing.
     */
    public static String getPlatformId(String channel) {
        if (AdManager2.getInstance().getConfigModel() != null && AdManager2.getInstance().getConfigModel().getPlatform() != null && AdManager2.getInstance().getConfigModel().getPlatform().size() > 0) {
            for (SdkModels.PlatformBean item : AdManager2.getInstance().getConfigModel().getPlatform()) {
                if (item.getChannel().equals(channel)) {
                    return item.getId();
                }
            }
        }
        return null;
    }

    /**
     * Uses only the first platform whose channel equals a decoded name, and builds the slot with
     * the separately decoded local channel for both the split-index key and the slot. Type 6 and
     * unknown types, or no match, return null; a returned slot is always tagged with a decoded
     * source.
     */
    public static AdSlot2 findPlatformAd(int spParam) {
        String channel = StringDecoder.decode(new byte[] {}, new byte[] {});
        AdSlot2 unionAd = null;
        SdkModels.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        if (model != null) {
            List<SdkModels.PlatformBean> platformList = model.getPlatform();
            if (platformList != null && !platformList.isEmpty()) {
                for (SdkModels.PlatformBean platform : platformList) {
                    if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(platform.getChannel())) {
                        switch (spParam) {
                            case 0:
                                unionAd = new AdSlot2(pickSplitValue(channel, platform.getFeed(), spParam), channel, platform.getFeedRenderType());
                                break;
                            case 1:
                                unionAd = new AdSlot2(pickSplitValue(channel, platform.getSplash(), spParam), channel, platform.getSplashRenderType());
                                break;
                            case 2:
                                unionAd = new AdSlot2(pickSplitValue(channel, platform.getBanner(), spParam), channel, platform.getBannerRenderType());
                                break;
                            case 3:
                                unionAd = new AdSlot2(pickSplitValue(channel, platform.getInteraction(), spParam), channel, platform.getInteractionRenderType());
                                break;
                            case 4:
                                unionAd = new AdSlot2(pickSplitValue(channel, platform.getReward(), spParam), channel, platform.getRewardRenderType());
                                break;
                            case 5:
                                unionAd = new AdSlot2(
                                        pickSplitValue(channel, platform.getFullscreen(), spParam),
                                        channel,
                                        platform.getFullscreenRenderType()
                                );
                                break;
                            case 7:
                                unionAd = new AdSlot2(
                                        pickSplitValue(channel, platform.getInteractionfull(), spParam),
                                        channel,
                                        platform.getInteractionfullRenderType()
                                );
                                break;
                        }
                        // 只取第一个匹配的平台
                        break;
                    }
                }
            }
        }

        if (unionAd != null) {
            unionAd.setSource(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return unionAd;
    }

    /**
     * Returns a single value from a config field. A field containing the decoded separator is
     * split, and the part at the cached index is chosen, clamped to the valid range: three parts
     * with cached index 5 give the last part, and index -1 gives the first. A field without the
     * separator is returned whole, and an empty field gives null. String.split treats the
     * separator as a regular expression and drops trailing empty parts.
     */
    private static String pickSplitValue(String key, String configValue, int spParam) {
        String result = null;
        if (AppUtils2.isEmpty(configValue)) return null;
        if (configValue.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String[] parts = configValue.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            List<String> list = Arrays.asList(parts);
            if (list.size() > 0) {
                // 使用缓存中保存的下标，超出范围时取最后一个
                int index = getSavedIndex(key, spParam);
                if (index < 0) index = 0;

                if (index >= list.size()) {
                    index = list.size() - 1;
                    result = list.get(index);
                } else {
                    result = list.get(index);
                }
            }
        } else {
            result = configValue;
        }
        return result;
    }

    /**
     * Reads the enable flag matching the ad type, positive meaning enabled; type 6 and any
     * unlisted type return false.
     */
    private static boolean isUnitedEnabled(int spParam,SdkModels.UnitedEnable modelEnable){
        switch (spParam) {
            case 0:
                return modelEnable.getFeedEnable()>0;
            case 1:
                return modelEnable.getSplashEnable()>0;
            case 2:
                return modelEnable.getBannerEnable()>0;
            case 3:
                return modelEnable.getInteractionEnable()>0;
            case 4:
                return modelEnable.getRewardEnable()>0;
            case 5:
                return modelEnable.getFullscreenEnable()>0;
            case 7:
                return modelEnable.getInteractionfullEnable()>0;
        }

        return false;
    }

    /**
     * Sets wrap-content FrameLayout params with bottom and end gravity. The bottom margin is a
     * dimension resource looked up by three decoded strings plus 50 pixels, added without density
     * scaling. An identifier that cannot be found resolves to 0, and getDimensionPixelSize then
     * throws Resources.NotFoundException.
     */
    private static void layoutBottomRight(android.view.View overlay) {
        if (overlay == null) return;
        android.content.Context context = overlay.getContext();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        //自己控制距离下方的距离
        int bottomDistance = 50;
        lp.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.END;
        if (context!= null) {
            lp.bottomMargin = context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            )) + bottomDistance;
        }
        overlay.setLayoutParams(lp);

    }

    /**
     * Same overlay as addOverlayToActivity but placed into the given container; a null parent is
     * ignored, and translationZ 50 draws it above siblings with lower elevation.
     */
    public static void addOverlayView(ViewGroup parent) {
        if (parent == null) return;

        Context context = parent.getContext();
        DigitBitmapView iv = new DigitBitmapView(context);
        layoutBottomRight(iv);
        iv.setTranslationZ(50f);

        parent.addView(iv);
    }

}
