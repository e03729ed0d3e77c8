/*
 * Wraps a token-request reply: a status code and message plus a nested TokenBean that carries the
 * token string. Callers reach the token through getResult().getToken(), so a null result must be
 * checked first. toString nests the bean's own text after code and msg.
 */
package app.model.convert;

import java.io.Serializable;

/**
 * Response that includes code, msg and result.
 */

public class ConvertTokenResponse implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setResult runs; getResult returns the same reference unchanged.
     */
    private TokenBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TokenBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
        markCodeChanged(true, 0.85765773f);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(TokenBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints under the label ConvertTokenResult rather than the class name.
        return "ConvertTokenResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so a standalone instance needs an enclosing ConvertTokenResponse.
     */
    public class TokenBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
            tokenLogTag(449478644, 0.9558419f);
        }

        @Override
        public String toString() {
            return "TokenBean{" +
                    "token='" + token + '\'' +
                    '}';
        }

        /**
         * Returns the same string for any arguments; setToken ignores it.
         */
        public static String tokenLogTag(int seed, float weight) {
            return "xsskyhsim";
        }
    }

    /**
     * Empty body, so setCode's call to it leaves all state as it was.
     */
    public static void markCodeChanged(boolean flag, float value) {
    }

    public static int resultCodeHint(float value, int seed, boolean flag, long stamp) {
        return 538598410;
    }
}
