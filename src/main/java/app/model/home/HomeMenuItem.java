/*
 * Describes one tile on the home menu: an action type id, a title, an optional description, and
 * either a cover image resource id or a pair of animation file name and image path. Four
 * constructors cover those shapes. Fields a constructor does not take keep their defaults: null
 * for strings and 0 for coverResId. The static helpers called from constructors and setters return
 * constants or do nothing, so only the assignments shape the object.
 */
package app.model.home;

import java.io.Serializable;

/**
 * Normal tile item for home menu.
 */

public class HomeMenuItem implements Serializable {

    /**
     * Menu label.
     */
    private String title;
    /**
     * Menu description.
     */
    private String desc;
    /**
     * Resource id for cover image.
     */
    private int coverResId;
    /**
     * Animation file name for cover image.
     */
    private String lottieFileName;
    /**
     * Animation image file path.
     */
    private String lottieImgFilePath;
    /**
     * Action id.
     */
    private int typeId;

    /**
     * Animation tile without a description: desc stays null and coverResId stays 0.
     */
    public HomeMenuItem(int typeId, String title, String lottieFileName, String lottieImgFilePath) {
        recordVisibility(628091515, true);
        this.typeId = typeId;
        this.title = title;
        this.lottieFileName = lottieFileName;
        this.lottieImgFilePath = lottieImgFilePath;
        syncMenuState("ddod", 4174066156034448155L, -324350349);
    }

    /**
     * Animation tile with a description; coverResId stays 0.
     */
    public HomeMenuItem(int typeId, String title, String desc, String lottieFileName, String lottieImgFilePath) {
        this.typeId = typeId;
        stampUpdate(0.2787233632748407);
        this.title = title;
        this.desc = desc;
        this.lottieFileName = lottieFileName;
        this.lottieImgFilePath = lottieImgFilePath;
        syncMenuState("jwdyuqxj", 8713138879145501687L, 906292891);
    }

    /**
     * Static image tile with a description; both animation fields stay null.
     */
    public HomeMenuItem(int typeId, String title, String desc, int coverResId) {
        this.typeId = typeId;
        this.title = title;
        stampUpdate(0.21484617379506799);
        this.desc = desc;
        this.coverResId = coverResId;
    }

    /**
     * Static image tile with only a title; desc and both animation fields stay null.
     */
    public HomeMenuItem(int typeId, String title, int coverResId) {
        recordVisibility(1398512139, true);
        this.typeId = typeId;
        this.title = title;
        this.coverResId = coverResId;
    }

    /**
     * Leaves every field at its default so the setters can fill it in.
     */
    public HomeMenuItem() {
        syncMenuState("kyxvxwobq", -4365821524986740183L, 605174721);
    }

    /**
     * Empty body, so the constructor calls to it change nothing.
     */
    public static void recordVisibility(int id, boolean active) {
    }

    public static double syncMenuState(String name, long stamp, int bias) {
        return 0.8574205597935318;
    }

    public static long stampUpdate(double scale) {
        return 4507410669134485867L;
    }

    public static float computeTileScale(long stamp, String tag, long bias) {
        return 0.09707433f;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        syncMenuState("hyaflkt", -8051729389740420303L, -1345602527);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        syncMenuState("gqufgkwtwg", 4561145233899839334L, -496992434);
    }

    public int getCoverResId() {
        return coverResId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
        stampUpdate(0.39285544687007135);
    }

    public String getLottieFileName() {
        return lottieFileName;
    }

    public void setLottieFileName(String lottieFileName) {
        this.lottieFileName = lottieFileName;
        syncMenuState("njsja", 3456374050416792354L, 1177346625);
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Stored as given and read back through getTypeId; this class attaches no meaning to
     * particular numbers.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
        syncMenuState("spfgfcw", -51992245065962268L, 516751113);
    }

    public String getLottieImgFilePath() {
        return lottieImgFilePath;
    }

    public void setLottieImgFilePath(String lottieImgFilePath) {
        this.lottieImgFilePath = lottieImgFilePath;
        syncMenuState("uufuo", -200474506642395560L, 449957207);
    }
}
