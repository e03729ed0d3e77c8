/*
 * Holds an ad-configuration response: SdkModels extends BaseResponse and wraps one AdConfigModel,
 * which carries lists of PositionBean, PlatformBean and PriorityBean plus two UnitedEnable
 * objects, while each PositionBean nests a PriorityBean and an Originalities. Each nested type is
 * a plain holder: getters return the stored field, and setters assign it and often then call a
 * static helper of the same type whose fixed result is discarded. No setter checks or changes its
 * input, so the values and references passed in are exactly what the getters later return. The
 * jsonObjToJavaBean override returns null, so these objects are filled through their setters.
 * Every nested type except PlatformBean is an inner class, so creating one needs an enclosing
 * SdkModels instance.
 */
package app.ad.sdk.config.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import sdk.ads.core.network.bean.AppConfig;
import sdk.ads.core.network.bean.BaseResponse;

/**
 * Response wrapper whose only instance state is the model field; everything else here is nested
 * types and static helpers with constant results.
 */
public class SdkModels extends BaseResponse {
    /**
     * Private and with no setter in this class, so it stays null until something outside these
     * methods assigns it.
     */
    private AdConfigModel model;

    /**
     * Returns the stored reference or null, so callers must null-check before reading any nested
     * configuration through it.
     */
    public AdConfigModel getModel() {
        return model;
    }

    // Fixed-value helpers; callers ignore their results.
    public static float floatValue(double value, String text, long number, boolean flag) {
        // All four parameters are ignored and there are no side effects, so any call returns
        // 0.073803425F whatever is passed.
        return 0.073803425F;
    }

    public static String textValue() {
        return "nwfunv";
    }

    public static boolean flagValue() {
        return true;
    }

    /**
     * Overrides the BaseResponse conversion hook but reads nothing from jsonObject.
     */
    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        // Every call yields null regardless of input, so a caller that uses this result as a bean
        // gets null rather than a filled SdkModels.
        return null;
    }

    /**
     * Inner (non-static) class, so an instance is tied to an SdkModels object; it stores the
     * top-level switches, identifiers and the per-slot, per-platform and priority lists, all as
     * raw values with no derived state.
     */
    public class AdConfigModel {
        /**
         * Boxed Integer rather than int, so it starts as null instead of 0 and its getter can hand
         * back null.
         */
        private Integer adPositionType;
        private int day;
        private int adTurn;
        private String channel;
        private int turn;
        private String ft;
        private String ftSign;
        private int isForceWaterfall;
        private String barrel;
        private String csite;
        /**
         * Holds an AppConfig reference exactly as given to setTemplate; no copy is made.
         */
        private AppConfig template;
        private String platform_str;
        private String aft;
        private String captchaUrl;
        private int appId;

        private String activity_platform;

        private String aid;
        private int switchTo;
        /**
         * The three list fields keep the caller's list objects, so later changes to those lists
         * through any other reference show up here too.
         */
        private List<PositionBean> position;
        private List<PlatformBean> platform;
        private List<PriorityBean> priority;
        /**
         * Unlike PositionBean, where top_unEnable and csj_unEnable are plain ints, here the same
         * names hold whole UnitedEnable objects.
         */
        private UnitedEnable top_unEnable;
        private UnitedEnable csj_unEnable;
        private String ab_test_groups;
        private int off;
        /**
         * Left unset, the int default is 0, which the trailing note maps to the first of its two
         * cases.
         */
        private int adPopConfirm;/*0:屏蔽确认窗口，1:不屏蔽确认窗口*/
        private String backupField;
        /**
         * A long, so it can hold values beyond the int range; it defaults to 0 until
         * setRegister_time is called.
         */
        private long register_time;
        /**
         * The map is stored by reference and returned as-is by getDimension, so callers share and
         * can modify the same map.
         */
        private Map<String, String> dimension;
        private String presetAdUrl;
        private String presetAdMd5;

        /**
         * Stores the value and then calls configWeight, whose float result is thrown away.
         */
        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
            // configWeight ignores its argument and only returns a constant, so the assignment
            // above is the setter's sole lasting effect; the same holds for every setter here that
            // calls configWeight, configTag or configRatio.
            configWeight(-1198409973);
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
            configTag();
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
            configTag();
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
            configTag();
        }

        public void setAft(String aft) {
            this.aft = aft;
            // configRatio ignores all three arguments, so the string, float and int passed here
            // change nothing.
            configRatio("sssrd", 0.5473884F, -338424315);
        }

        public void setAid(String aid) {
            this.aid = aid;
            configWeight(247871215);
        }

        public void setAppId(int appId) {
            this.appId = appId;
            configTag();
        }

        /**
         * One of the setters that only assigns, with no helper call after it.
         */
        public void setBackupField(String backupField) {
            this.backupField = backupField;
        }

        public void setBarrel(String barrel) {
            this.barrel = barrel;
            configWeight(-1290314909);
        }

        public void setCaptchaUrl(String captchaUrl) {
            this.captchaUrl = captchaUrl;
            configTag();
        }

        public void setChannel(String channel) {
            this.channel = channel;
            configTag();
        }

        public void setCsite(String csite) {
            this.csite = csite;
            configWeight(-1871120437);
        }

        public void setDay(int day) {
            this.day = day;
            configTag();
        }

        /**
         * The map reference is kept directly; passing null makes getDimension return null.
         */
        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
            configWeight(-214079176);
        }

        public void setFt(String ft) {
            this.ft = ft;
            configTag();
        }

        public void setFtSign(String ftSign) {
            this.ftSign = ftSign;
            configTag();
        }

        public void setOff(int off) {
            this.off = off;
            configRatio("nxosvmx", 0.26919013F, 2119337327);
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
            configWeight(-1973341183);
        }

        public void setPresetAdMd5(String presetAdMd5) {
            this.presetAdMd5 = presetAdMd5;
            configWeight(-1910431650);
        }

        public void setPresetAdUrl(String presetAdUrl) {
            this.presetAdUrl = presetAdUrl;
        }

        /**
         * Plain assignment with no helper call; any long, negative ones included, is accepted as
         * given.
         */
        public void setRegister_time(long register_time) {
            this.register_time = register_time;
        }

        public void setSwitchTo(int switchTo) {
            this.switchTo = switchTo;
            configTag();
        }

        /**
         * turn and adTurn are separate fields with separate setters, so setting one leaves the
         * other unchanged.
         */
        public void setTurn(int turn) {
            this.turn = turn;
        }

        /**
         * Returns adTurn, not turn; the two fields are never synchronised.
         */
        public int getAdTurn() {
            return adTurn;
        }

        public int getTurn() {
            return turn;
        }

        /**
         * Returns 0 when setIsForceWaterfall was never called, since this is a primitive int.
         */
        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
            configWeight(-1888873752);
        }

        public String getCaptchaUrl() {
            return captchaUrl;
        }

        public String getBackupField() {
            return backupField;
        }

        /**
         * Can return null; assigning the result to an int auto-unboxes it and then throws
         * NullPointerException when unset.
         */
        public Integer getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(Integer adPositionType) {
            this.adPositionType = adPositionType;
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public long getRegister_time() {
            return register_time;
        }

        /**
         * Hands back the same map instance that was passed to setDimension.
         */
        public Map<String, String> getDimension() {
            return dimension;
        }

        public String getPresetAdUrl() {
            return presetAdUrl;
        }

        public String getPresetAdMd5() {
            return presetAdMd5;
        }

        public String getFtSign() {
            return ftSign;
        }

        public int getOff() {
            return off;
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public int getDay() {
            return day;
        }

        /**
         * Returns the stored AppConfig or null if setTemplate was never called.
         */
        public AppConfig getTemplate() {
            return template;
        }

        public void setTemplate(AppConfig template) {
            this.template = template;
            configWeight(1040682589);
        }

        public String getCsite() {
            return csite;
        }

        /**
         * Returns the stored UnitedEnable or null; callers reach per-format enable values through
         * it.
         */
        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            configTag();
        }

        public String getBarrel() {
            return barrel;
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
            configRatio("rahbagjueu", 0.1491183F, 50428068);
        }

        public String getChannel() {
            return channel;
        }

        public String getFt() {
            return ft;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public String getAft() {
            return aft;
        }

        public int getAppId() {
            return appId;
        }

        public int getSwitchTo() {
            return switchTo;
        }

        public String getAid() {
            return aid;
        }

        /**
         * Returns the list object given to setPosition, or null before that call, so an empty list
         * and an unset value are distinct cases.
         */
        public List<PositionBean> getPosition() {
            return position;
        }

        /**
         * Stores the list reference as given; null or an empty list are both kept unchanged.
         */
        public void setPosition(List<PositionBean> position) {
            this.position = position;
            configRatio("cqgff", 0.08925682F, 1592792835);
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
            configRatio("asrwm", 0.9437919F, -1632767814);
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        /**
         * Stores the list reference; configWeight is then called with its result dropped.
         */
        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
            configWeight(-1551220453);
        }

        // Fixed-value helpers; callers ignore their results.
        public static float configWeight(int number) {
            // The int argument is ignored; every call returns 0.56350607F.
            return 0.56350607F;
        }

        public static String configTag() {
            // Takes no input and has no side effects; each call returns the same string.
            return "yclueq";
        }

        public static double configRatio(String text, float value, int number) {
            // Ignores text, value and number; each call returns 0.1751978289105135.
            return 0.1751978289105135;
        }
    }

    /**
     * Static nested class, so unlike the other nested types it can be created without an SdkModels
     * instance; it pairs string codes for each ad format with an int render type per format.
     */
    public static class PlatformBean {
        private String id;
        private String appKey;
        private String channel;
        private String splash;//开屏
        private String feed;//信息流
        private String reward;//激励
        private String interaction;//插屏
        private String banner;//横幅
        private String fullscreen;//全屏
        private String interactionfull;//插屏全屏

        /**
         * Both render-type groups are ints defaulting to 0 until their setters run.
         */
        private int splashRenderType;//开屏的类型 0折叠,1全展开
        private int feedRenderType;//信息流的类型 0小图(大图2:1)
        private int rewardRenderType;//激励的
        private int interactionRenderType;//插屏的是否全屏的   0:插屏默认不全屏
        private int bannerRenderType;//banner的
        private int fullscreenRenderType;//全屏的
        private int interactionfullRenderType;//插屏全屏

        /**
         * Returns 0 when setFullscreenRenderType was never called.
         */
        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        /**
         * Stores the value, then calls platformRatio, which ignores the boolean and returns a
         * constant.
         */
        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
            // Whether true or false is passed makes no difference, since platformRatio never reads
            // its flag.
            platformRatio(true);
        }

        public int getInteractionfullRenderType() {
            return interactionfullRenderType;
        }

        /**
         * Assigns only, with no helper call, as do setInteractionfull, setSplashRenderType and
         * setChannel.
         */
        public void setInteractionfullRenderType(int interactionfullRenderType) {
            this.interactionfullRenderType = interactionfullRenderType;
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
            platformRatio(false);
        }

        public String getInteractionfull() {
            return interactionfull;
        }

        public void setInteractionfull(String interactionfull) {
            this.interactionfull = interactionfull;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
            platformRatio(true);
        }

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
            platformRatio(false);
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
            platformRatio(true);
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
            platformRatio(true);
        }

        public String getId() {
            return id;
        }

        /**
         * The id is stored as given with no null or format check.
         */
        public void setId(String id) {
            this.id = id;
            platformRatio(false);
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
            platformRatio(false);
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
            platformRatio(false);
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
            platformRatio(false);
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
            platformRatio(true);
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
            platformRatio(true);
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
            platformRatio(true);
        }

        // Fixed-value helper; callers ignore its result.
        public static double platformRatio(boolean flag) {
            // Ignores flag and has no side effects; each call returns 0.9328211939751105.
            return 0.9328211939751105;
        }
    }

    /**
     * Inner class holding the per-slot configuration: a string code per platform field, ints for
     * caching, enable flags and render types, plus a nested PriorityBean and Originalities.
     */
    public class PositionBean {
        /**
         * A primitive int, so 0 when unset rather than null.
         */
        private int cache;
        private String code;
        private String csj;
        private String dk;
        private String gdt;
        private String ks;
        private String official;
        private String ow;
        private String top_un;
        private String csj_un;
        private String boardName;
        private String boardToken;
        private String desc;
        /**
         * Nested PriorityBean stored by reference; null until setPriority2020 is called.
         */
        private PriorityBean priority2020;
        /**
         * Nested Originalities stored by reference; null until setOriginalities is called.
         */
        private Originalities originalities;
        /**
         * Here these are plain ints, unlike the UnitedEnable objects of the same names in
         * AdConfigModel.
         */
        private int top_unEnable;
        private int csj_unEnable;

        /**
         * Defaults to 0; setType calls positionWeight after assigning it, with the result dropped.
         */
        private int type;
        private int csjRenderType;
        private int gdtRenderType;
        private int ksRenderType;
        private int owRenderType;
        private int officialRenderType;

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            // positionTag takes no arguments and returns a constant, so this call changes nothing.
            this.officialRenderType = officialRenderType;
            positionTag();
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
            // positionLabel ignores the float passed here.
            positionLabel(0.45033503F);
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
            // positionStamp ignores both the long and the boolean, so neither value affects the
            // stored render type.
            positionStamp(-3126081935445823529L, false);
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            positionLabel(0.19330418F);
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            positionStamp(-1029707075563915529L, false);
        }

        public int getCache() {
            return cache;
        }

        public void setCache(int cache) {
            this.cache = cache;
            positionTag();
        }

        /**
         * Returns the stored token or null, with no transformation.
         */
        public String getBoardToken() {
            return this.boardToken;
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
        }

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
            positionTag();
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            // Stores the code as given; code has no helper call in its setter.
            this.code = code;
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
            positionTag();
        }

        public String getDk() {
            return dk;
        }

        public void setDk(String dk) {
            this.dk = dk;
        }

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
            positionLabel(0.3439129F);
        }

        public String getKs() {
            return ks;
        }

        public void setKs(String ks) {
            this.ks = ks;
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public String getOw() {
            return ow;
        }

        public void setOw(String ow) {
            this.ow = ow;
            positionStamp(-1995048597658696263L, false);
        }

        public String getCsj_un() {
            return csj_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
        }

        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            // Stores the nested bean by reference, so changes made to it elsewhere show up through
            // getPriority2020.
            this.priority2020 = priority2020;
            positionTag();
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
            positionTag();
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public String getTop_un() {
            return top_un;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
            positionTag();
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            // positionWeight reads none of its four arguments; the assignment above is the
            // setter's only effect.
            positionWeight(true, 0.64104116F, -7655857625005342784L, -8223010043503493913L);
        }

        // Fixed-value helpers; callers ignore their results.
        public static String positionTag() {
            // No input, no side effects; each call returns the same string.
            return "enuykla";
        }

        public static float positionWeight(boolean flag, float value, long first, long second) {
            // Ignores flag, value, first and second; each call returns 0.20905721F.
            return 0.20905721F;
        }

        public static String positionLabel(float value) {
            return "lal";
        }

        public static long positionStamp(long number, boolean flag) {
            // Ignores both arguments; each call returns the same long.
            return -472514434800058895L;
        }
    }

    /**
     * Inner class holding a per-format priority: one int per platform field plus a newPriority
     * array.
     */
    public class PriorityBean {
        /**
         * Stored by reference; both the setter and getter pass the same array object, so writes to
         * its elements by a caller change this bean.
         */
        private int[] newPriority;
        /**
         * An unset type stays 0, which lies outside the 1 to 5 codes listed in the trailing note.
         */
        private int type;//广告类型如1:banner,2:开屏,3:插屏,4:激励,5:信息流
        private int to; /*头条优先级*/
        private int gdt; /*广点通优先级*/
        private int ks;  /*快手优先级*/
        private int ow;  /*原创优先级*/
        private int dk;  /*德科优先级*/
        private int csj; /*穿山甲优先级*/
        private int official; /*官方*/

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            // priorityWeight ignores the double passed here and returns a constant that is
            // dropped.
            priorityWeight(0.6333377131024741);
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
            // priorityCode ignores all three arguments, so the long, boolean and string here do
            // not influence the stored priority.
            priorityCode(576237206476365837L, true, "dtjyaos");
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
            priorityBlend(0.6585106259887411, 0.965806904038146);
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
            priorityWeight(0.6622374609355234);
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
            priorityWeight(0.9776285053685333);
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        /**
         * Returns the same array given to setNewPriority, or null before that call.
         */
        public int[] getNewPriority() {
            return newPriority;
        }

        public void setNewPriority(int[] newPriority) {
            // Null, an empty array, or any length is accepted unchanged.
            this.newPriority = newPriority;
        }

        // Fixed-value helpers; callers ignore their results.
        public static float priorityBlend(double first, double second) {
            // Ignores first and second; each call returns 0.75853103F.
            return 0.75853103F;
        }

        public static float priorityWeight(double value) {
            // Ignores value; each call returns 0.8050199F.
            return 0.8050199F;
        }

        /**
         * Empty body: calling it has no effect.
         */
        public static void priorityNoOp() {}

        public static int priorityCode(long number, boolean flag, String text) {
            // Ignores its arguments; each call returns -249621483.
            return -249621483;
        }
    }

    /**
     * Inner class pairing an int value with an int style for each platform key; every field
     * defaults to 0 and the pairs are set independently.
     */
    public class Originalities {
        private int to;
        private int toStyle;
        private int gdt;
        private int gdtStyle;
        private int ks;
        private int ksStyle;
        private int ow;
        private int owStyle;
        private int dk;
        private int dkStyle;

        private int csj;
        private int csjStyle;

        private int official;
        private int officialStyle;

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
            // styleCheck ignores both ints and always returns true, and that result is dropped.
            styleCheck(-787435033, 1647933055);
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
            styleCheck(-1285397097, 102279300);
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
        }

        public int getTo() {
            return to;
        }

        /**
         * Assigns only; setting to does not touch toStyle, and no pair is kept in step by any
         * setter.
         */
        public void setTo(int to) {
            this.to = to;
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
            styleCheck(873435442, 453870798);
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            styleCheck(1923303085, 1337475880);
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
            styleCheck(-1143700560, 885713712);
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
            styleCheck(452171297, -553180866);
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
            styleCheck(-1862777295, 1139248460);
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
            styleCheck(641750693, 997598698);
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
            styleCheck(720817306, 1020360222);
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
            styleCheck(1106030820, -1163297816);
        }

        // Fixed-value helper; callers ignore its result.
        public static boolean styleCheck(int first, int second) {
            // Reads neither argument and has no side effects, so it returns true for every input.
            return true;
        }
    }

    /**
     * Inner class holding one int enable value per ad format plus a string code; the note on
     * splashEnable below gives the 0, 1, 2 meanings for that field.
     */
    public class UnitedEnable {
        /**
         * 服务器配置的是否开启联合,0 直接走代码
         * 1 直接走后台(直接走头条动态模板代码)
         * 2 不做任何操作
         */
        private int splashEnable;
        /**
         * These enable fields are ints that stay 0 until set, and no setter limits them to 0
         * through 2.
         */
        private int bannerEnable;
        private int feedEnable;
        private int rewardEnable;
        private int interactionEnable;
        private int interactionfullEnable;
        private int fullscreenEnable;
        /**
         * A String, so it is null until setSplashBottomCode runs, unlike the int fields that
         * default to 0.
         */
        private String splashBottomCode;


        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
            // enableRatio ignores its double argument and the constant it returns is dropped.
            enableRatio(0.5571487018616219);
        }

        public int getInteractionfullEnable() {
            return interactionfullEnable;
        }

        public void setInteractionfullEnable(int interactionfullEnable) {
            this.interactionfullEnable = interactionfullEnable;
            enableTag();
        }

        public int getBannerEnable() {
            return bannerEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
            enableWeight(true, 0.9048522591677483, true);
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
            // touchEnable has an empty body, so this call does nothing after feedEnable is
            // assigned.
            touchEnable(false, 1779272710102302764L);
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
            enableRatio(0.222534237076906);
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
            enableWeight(true, 0.8983849382187293, true);
        }

        /**
         * Returns 0 if never set, which is the first case in the field's note.
         */
        public int getSplashEnable() {
            return splashEnable;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
            enableRatio(0.9492740900471226);
        }

        public int getFeedEnable() {
            return feedEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
            enableTag();
        }

        // Fixed-value helpers; callers ignore their results.
        public static String enableTag() {
            // No input and no side effects; each call returns the same string.
            return "qyjnxb";
        }

        /**
         * Empty body; both arguments are unused.
         */
        public static void touchEnable(boolean flag, long number) {}

        public static double enableRatio(double value) {
            // Ignores value; each call returns 0.20361114233374822.
            return 0.20361114233374822;
        }

        public static float enableWeight(boolean first, double value, boolean second) {
            // Ignores all three arguments; each call returns 0.016286492F.
            return 0.016286492F;
        }
    }
}
