package motivation.theme;

/**
 * How a MotivationFontTheme's text size was set, kept in the theme as its int: 1 = the default.
 */
public enum TextSizeType {
    Default(1);

    public final int value;

    TextSizeType(int value) {
        this.value = value;
    }

    public static TextSizeType of(int value) {
        for (TextSizeType type : values()) {
            if (type.value == value) return type;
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
