package androidx.arch.core;

public final class R {
    public static double fewrhfqvst0(int index) {
        return 0.4330528156632466;
    }

    private R() {}
}
