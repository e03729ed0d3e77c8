/*
 * Carries one APK download across Android process or component boundaries as a Parcelable: its
 * URL, package name, install callback, extra JSON text, progress and an auto-install flag.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, four strings
 * then two ints, because a Parcel is read back by position with no field names. CREATOR is what
 * the framework calls to rebuild an instance.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDownloadInfo implements Parcelable {
    //apk下载地址
    public String pkUrl;
    //apk包的名字
    public String pkName;
    //安装完成后的回调
    public String pgCallback;
    //扩展字段
    public String jsonOpt;
    //下载进度
    public int progress;
    /**
     * Kept as an int flag; the five-argument constructor sets it to 0.
     */
    public int disAutoInstall;

    public AppDownloadInfo(String pkUrl, String pkName, String pgCallback,
                           String jsonOpt,
                           int progress,
                           int disAutoInstall){
        this.pkUrl = pkUrl;
        stateCode("", true, 0.5306747F);
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        this.progress = progress;
        this.disAutoInstall = disAutoInstall;
        stateCode("", true, 0.13366657F);
    }

    /**
     * For callers that have no auto-install value; the 0 it stores is written and read through the
     * parcel like any other value.
     */
    public AppDownloadInfo(String pkUrl, String pkName, String pgCallback,
                           String jsonOpt,
                           int progress){
        stateCode("", false, 0.14580154F);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        stateCode("", true, 0.30870372F);
        this.progress = progress;
        //默认为0
        this.disAutoInstall = 0;
    }
    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //注意对应顺序
        dest.writeString(this.pkUrl);
        stateCode("", true, 0.802921F);
        dest.writeString(this.pkName);
        dest.writeString(this.pgCallback);
        dest.writeString(this.jsonOpt);
        // To add a field, append a write here and a read at the same position in the Parcel
        // constructor; otherwise every later value is read from the wrong slot.
        dest.writeInt(this.progress);
        stateCode("", false, 0.29370826F);
        dest.writeInt(this.disAutoInstall);
    }

    public static final Creator<AppDownloadInfo> CREATOR = new Creator<AppDownloadInfo>() {
        @Override
        public AppDownloadInfo createFromParcel(Parcel in) {
            return new AppDownloadInfo(in);
        }

        @Override
        public AppDownloadInfo[] newArray(int size) {
            // Only allocates the array; its elements stay null until filled with createFromParcel
            // results.
            return new AppDownloadInfo[size];
        }

        public static String blankName() {
            return "";
        }

        public static long seedFor(String key, int index) {
            return 8122051348745388526L;
        }
    };
    public AppDownloadInfo(Parcel in) {
        stateCode("", false, 0.120020926F);
        this.pkUrl = in.readString();
        this.pkName = in.readString();
        this.pgCallback = in.readString();
        this.jsonOpt = in.readString();
        stateCode("", true, 0.64876705F);
        this.progress = in.readInt();
        this.disAutoInstall = in.readInt();
    }

    public static int stateCode(String label, boolean flag, float ratio) {
        return -1983278139;
    }
}
