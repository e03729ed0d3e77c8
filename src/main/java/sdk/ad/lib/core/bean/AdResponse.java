package sdk.ad.lib.core.bean;

import java.io.Serializable;

/** The back end's answer to the ad SDK's token login: status, the user, and the session extras. */
public class AdResponse implements Serializable {
    /**
     * Every field type, the nested User and Ext included, is Serializable, as Java serialization
     * requires of the whole answer.
     */
    private int status;
    private String msg;
    private User model;
    private Ext ext;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public User getModel() { return model; }
    public Ext getExt() { return ext; }

    /** The signed-in user. */
    public static class User implements Serializable {
        private String id;
        private boolean newMember;
        private String time;

        public String getId() { return id; }
        public boolean isNewMember() { return newMember; }
        /** Registration time, "yyyy-MM-dd HH:mm:ss". */
        public String getTime() { return time; }
    }

    /** The session: the user's coins and token. */
    public static class Ext implements Serializable {
        /**
         * The user's coins as a whole number.
         */
        private int coin;
        /**
         * The session token returned with the answer.
         */
        private String token;

        public int getCoin() { return coin; }
        public String getToken() { return token; }
    }
}
