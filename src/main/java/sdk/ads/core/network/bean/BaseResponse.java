/*
 * Base for server responses that share a status code, a message and an optional ext block. The ext
 * block holds two time strings, a token, a type code, a coin count and bonus cash. Subclasses
 * implement jsonObjToJavaBean and can call commonJsonObjToJavaBean to fill the shared part. Each
 * JSON key is produced by a StringDecoder.decode call at the point of lookup.
 */
package sdk.ads.core.network.bean;

import java.io.Serializable;

import org.json.JSONObject;

import strings.StringDecoder;

public abstract class BaseResponse implements Serializable {

    private int status;
    private String msg;
    private ResExt ext;

    /**
     * Reads status and msg first, then the ext object. If ext is absent, the method returns early
     * and ext keeps its previous value, which is null for a new response, so callers must
     * null-check getExt. The opt lookups do not throw on missing keys: ints become 0, strings
     * become empty and bonusCash becomes NaN. jsonObject itself must be non-null.
     */
    public void commonJsonObjToJavaBean(JSONObject jsonObject){
        setStatus(jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        computeDelay(-968764685, 0.023581088F);
        setMsg(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // ResExt is created before the null check but attached through setExt only after all six
        // fields are set, so getExt never returns a partly filled block.
        ResExt resExt = new ResExt();
        JSONObject extObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (extObject == null) {
            return;
        }
        logStatus(0.36288464F, "", 616113173, "");
        resExt.setSystime(extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        resExt.setTs(extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        resExt.setToken(extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        resExt.setLtype(extObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        computeDelay(-718025202, 0.76069003F);
        resExt.setCoin(extObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        resExt.setBonusCash(extObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setExt(resExt);
        logStatus(0.22381568F, "", -1611366723, "");

    }

    public ResExt getExt() {
        return ext;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setExt(ResExt ext) {
        this.ext = ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
        trackStatusChange(0.6384224F, "", "adskitgspd");
    }

    /**
     * Inner class, so creating one needs an enclosing BaseResponse, as the new ResExt() inside
     * commonJsonObjToJavaBean has. Serializing a ResExt also writes that enclosing response.
     */
    public class ResExt implements Serializable {
        private String systime; //当前时间
        private String ts;
        private String token;
        private int ltype;
        private int coin;
        private double bonusCash;

        public double getBonusCash() {
            return bonusCash;
        }

        public int getCoin() {
            return coin;
        }

        public int getLtype() {
            return ltype;
        }

        public String getSystime() {
            return systime;
        }

        public String getToken() {
            return token;
        }

        public String getTs() {
            return ts;
        }


        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
            logBonusUpdate(-4329271828903247966L, false, -2078541057);
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
            trackExtChange(5010283951807041107L, true);
        }

        public void setSystime(String systime) {
            this.systime = systime;
            logBonusUpdate(-6569482751966250395L, true, -874658337);
        }

        public void setToken(String token) {
            this.token = token;
            trackExtChange(-8563511274001916814L, false);
        }

        public void setTs(String ts) {
            this.ts = ts;
            isTsValid(true);
        }

        public static long trackExtChange(long sourceValue, boolean inProgress) {
            return 2240528246738694396L;
        }

        public static boolean isTsValid(boolean highValue) {
            return false;
        }

        public static int logBonusUpdate(long timestamp, boolean ltype, int delayMs) {
            return -1657539828;
        }
    }

    public abstract BaseResponse jsonObjToJavaBean(JSONObject jsonObject);

    public static void reportMessage(String eventMsg) {
    }

    public static void logStatus(float value, String targetRatio, int weight, String statusKey) {
    }

    public static float computeDelay(int currentPosition, float durationMs) {
        return 0.0022326112F;
    }

    public static void trackStatusChange(float delay, String repeat, String adapterId) {
    }
}
