package motivation.theme;

/**
 * What a MotivationBackgroundTheme paints, kept in the theme as its int: 1 = an image (drawable
 * res), 2 = a colour (colour res), 3 = the app's own background.
 */
public enum BackgroundMode {
    IMAGE(1),
    COLOR(2),
    DYNAMIC(3);

    public final int value;

    BackgroundMode(int value) {
        this.value = value;
    }

    public static BackgroundMode of(int value) {
        for (BackgroundMode mode : values()) {
            if (mode.value == value) return mode;
        }
        return null;
    }

    public static String nameOf(int value) {
        return of(value).name();
    }

    public static String describe(int value) {
        return of(value).toString();
    }
}
