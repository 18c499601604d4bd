package app.ui;

/**
 * ON_START maps to 1, ON_RESUME to 2 and ON_STOP to 3. Other events stay 0. A missing constant
 * leaves its slot at 0 instead of failing class init.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$n_2;

    static {
        int[] iArr = new int[androidx.lifecycle.n_2.values().length];
        try {
            iArr[androidx.lifecycle.n_2.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[androidx.lifecycle.n_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[androidx.lifecycle.n_2.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$androidx$lifecycle$n_2 = iArr;
    }
}
