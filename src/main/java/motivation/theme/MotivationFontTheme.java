/*
 * Holds text styling (a font resource, a size and a colour, with an int-coded type for the size
 * and for the colour) and passes it through a Parcel. writeToParcel and
 * FontThemeCreator.createFromParcel handle the fields in the same order, and the two types are
 * sent as names through nameOf and valueOf. The constructor and copy both refuse a zero type.
 * equals and hashCode cover all six fields, but only id is final, so both results change whenever
 * another field is changed.
 */
package motivation.theme;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MotivationFontTheme implements Parcelable {

    /** TextColorType.Default: the text colour follows the background. */
    public static final int COLOR_DEFAULT = 1;

    public final int id;

    /**
     * These fields are mutable. Changing one while the theme sits in a hash-based collection
     * changes its hash and can lose it there.
     */
    public int fontResId;

    public int textSize;

    public int textSizeType;

    public int textColor;

    public int textColorType;

    public static final class FontThemeCreator implements Creator<MotivationFontTheme> {
        @Override
        public MotivationFontTheme createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order is id, font resource, size, size type name, colour and colour type
            // name, which matches writeToParcel.
            final int id = parcel.readInt();
            final int resId = parcel.readInt();
            final int size = parcel.readInt();
            // The type must round-trip: valueOf has to accept what nameOf wrote for the same value.
            final int sizeType = TextSizeType.valueOf(parcel.readString()).value;
            final int textColor = parcel.readInt();
            final int colorType = TextColorType.valueOf(parcel.readString()).value;
            return new MotivationFontTheme(
                    id,
                    resId,
                    size,
                    sizeType,
                    textColor,
                    colorType);
        }

        @Override
        public MotivationFontTheme[] newArray(int size) {
            return new MotivationFontTheme[size];
        }
    }

    public static final Creator<MotivationFontTheme> CREATOR = new FontThemeCreator();

    public MotivationFontTheme(
            int id,
            int fontResId,
            int textSize,
            int textSizeType,
            int textColor,
            int textColorType) {
        // A zero type is refused with NullPointerException, as a null argument would be.
        if (textSizeType == 0) throw new NullPointerException("textSizeType");
        if (textColorType == 0) throw new NullPointerException("textColorType");
        this.id = id;
        this.fontResId = fontResId;
        this.textSize = textSize;
        this.textSizeType = textSizeType;
        this.textColor = textColor;
        this.textColorType = textColorType;
    }

    /**
     * Rechecks both types before building, so a theme whose type fields were set to zero after
     * construction fails here instead of being copied.
     */
    public static MotivationFontTheme copy(MotivationFontTheme target) {
        if (target.textSizeType == 0) throw new NullPointerException("textSizeType");
        if (target.textColorType == 0) throw new NullPointerException("textColorType");
        // The copy is a new object with equal fields, so later changes to either one do not reach
        // the other.
        return new MotivationFontTheme(
                target.id,
                target.fontResId,
                target.textSize,
                target.textSizeType,
                target.textColor,
                target.textColorType
        );
    }

    /** The same copy, called on the instance (Kotlin callers). */
    public MotivationFontTheme copy() {
        return copy(this);
    }

    @Override
    public String toString() {
        // Shows the two types through describe rather than as raw ints.
        return "MotivationFontTheme(id=" + id + ", fontResId=" + fontResId +
                ", textSize=" + textSize + ", textSizeType=" + TextSizeType.describe(textSizeType) +
                ", textColor=" + textColor + ", textColorType=" + TextColorType.describe(textColorType) + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MotivationFontTheme)) return false;

        final MotivationFontTheme target = (MotivationFontTheme) other;
        if (id != target.id) return false;
        if (fontResId != target.fontResId) return false;
        if (textSize != target.textSize) return false;
        if (textSizeType != target.textSizeType) return false;
        if (textColor != target.textColor) return false;
        return textColorType == target.textColorType;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as the background theme, over the six fields in equals
        // order.
        int result = id;
        result = 31 * result + fontResId;
        result = 31 * result + textSize;
        result = 31 * result + textSizeType;
        result = 31 * result + textColor;
        result = 31 * result + textColorType;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order must stay in step with createFromParcel, because the fields carry no
        // tags.
        out.writeInt(id);
        out.writeInt(fontResId);
        out.writeInt(textSize);
        // Types are stored as their names, not as their ints.
        out.writeString(TextSizeType.nameOf(textSizeType));
        out.writeInt(textColor);
        out.writeString(TextColorType.nameOf(textColorType));
    }
}
