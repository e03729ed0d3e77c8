/*
 * Response for user details; its model holds an id, a time string and a new-member flag.
 */
package sdk.ads.core.network.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfoResponse extends BaseResponse{

    private QfqUserInfoModel model;

    /**
     * The model field has no setter, so code outside this class can only read it, and it stays
     * null until assigned.
     */
    public QfqUserInfoModel getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static String userLabel(int userId, boolean isNewUser) {
        return "";
    }

    public static double computeBalance(double initialBalance, float bonus) {
        return 0.2758233079774908;
    }

    /**
     * Serializable inner class, so serializing it also writes the enclosing UserInfoResponse,
     * which is Serializable through BaseResponse.
     */
    public class QfqUserInfoModel implements Serializable {
        private String id;
        private String time;
        private boolean isNewMember;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setId(String id) {
            this.id = id;
            recordUserChange();
        }

        /**
         * The setter is named setNewMember while the getter is isNewMember, so JavaBeans tools see
         * a boolean property called newMember, not isNewMember.
         */
        public void setNewMember(boolean newMember) {
            isNewMember = newMember;
            recordUserChange();
        }

        public void setTime(String time) {
            this.time = time;
        }

        public static double recordUserChange() {
            return 0.778675469601944;
        }
    }
}
