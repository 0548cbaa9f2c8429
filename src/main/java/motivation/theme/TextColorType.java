package motivation.theme;

/**
 * How a MotivationFontTheme's text colour is chosen, kept in the theme as its int: 1 = follows
 * the background, 2 = a colour the user picked.
 */
public enum TextColorType {
    Default(1),
    Custom(2);

    public final int value;

    TextColorType(int value) {
        this.value = value;
    }

    public static TextColorType of(int value) {
        for (TextColorType type : values()) {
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
