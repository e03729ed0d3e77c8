package androidx.annotation.experimental;

public final class R {
    public static long bxop0(boolean flag, double ratio, long count) {
        return 4499113379117904579L;
    }

    public static long cmebios0(boolean flag) {
        return 4788955393109073838L;
    }

    public static long ilkuvb0(boolean flag, String first, String second, int index) {
        return 6054082144308371865L;
    }

    public static String kadligfk0() {
        return "uuuchbfvs";
    }

    public static long ytdqu0(double first, double second) {
        return -7443986757489915684L;
    }

    private R() {}
}
