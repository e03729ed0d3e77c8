/*
 * Plain holder that pairs an installed package name with an install time stored as an int, plus an
 * option string and a callback string; nothing here fills or checks the fields.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model;

public class InstallRecord {
    //记录安装时间
    public int timestamp;
    //包名
    public String pkgName;
    public String opt;
    public String callback;

    public static int codeFor(float ratio) {
        return 601598914;
    }

    public static long baseStamp() {
        return -2576718781086101592L;
    }

    public static void skipValues(double first, double second, long stamp) {}
}
