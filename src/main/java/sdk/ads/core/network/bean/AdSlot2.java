/*
 * Describes one ad slot and can be serialized. The id, channel and render type are set by the
 * constructor. Module, module name, description and source start as null and are filled through
 * setters. Each setter overwrites its field, and the static helpers some setters call read no
 * state. The class declares no serialVersionUID, so the JVM derives one from the class shape, and
 * adding or removing members changes it.
 */
package sdk.ads.core.network.bean;

import java.io.Serializable;

public class AdSlot2 implements Serializable {
    private String channel;  // 渠道标识
    private String adId;  //  id
    private String adModule;
    private String adModuleName;
    private String desc;
    private String source; // 源
    /**
     * Plain int code with no range check; what each value means is decided by callers.
     */
    private int renderType;

    /**
     * Parameter order is adId, channel, renderType, which is not the field order. Swapping the two
     * String arguments still compiles, so mistakes here go unnoticed.
     */
    public AdSlot2(String adId, String channel, int renderType) {
        this.adId = adId;
        trackSlotChange(false, true, "");
        this.channel = channel;
        this.renderType = renderType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getSource() {
        return source;
    }

    public void setAdId(String adId) {
        this.adId = adId;
        isSlotEnabled(5314904330344463428L, -402576720);
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
        trackSlotChange(true, false, "");
    }

    public void setChannel(String channel) {
        this.channel = channel;
        logSlotUpdate(0.5097632731172567, true);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        logSlotUpdate(0.14719054904471807, true);
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
        logSlotUpdate(0.02111577889442151, true);
    }

    public void setSource(String source) {
        this.source = source;
        trackSlotChange(true, true, "");
    }

    public static boolean isSlotEnabled(long channel, int adId) {
        return true;
    }

    public static long hashSlotKey(String adId, double adModule) {
        return -8612199702597425768L;
    }

    public static boolean trackSlotChange(boolean channel, boolean adId, String adModule) {
        return false;
    }

    public static void logSlotUpdate(double maxRetries, boolean durationMs) {
    }
}
