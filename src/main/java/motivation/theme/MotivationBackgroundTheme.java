/*
 * Holds background settings (an id, an int-coded mode, a resource id or colour, header and lock
 * flags, and a default colour) and carries them through a Parcel. writeToParcel and
 * BackgroundThemeCreator.createFromParcel handle the fields in the same fixed order. The mode
 * travels as a name string through BackgroundMode.nameOf and valueOf rather than as an int. equals
 * and hashCode cover all six fields, and since every field is final, an instance can serve as a
 * stable value key.
 */
package motivation.theme;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MotivationBackgroundTheme implements Parcelable {

    /** The int codes of BackgroundMode that the screens compare mode with. */
    public static final int MODE_RES = 1;
    public static final int MODE_SOLID = 2;
    public static final int MODE_DEFAULT = 3;

    /**
     * All fields are final, so a theme cannot change once it is built and its hashCode stays the
     * same.
     */
    public final int id;
    public final int mode;
    /**
     * Both toString and createFromParcel call this value resIdOrColor.
     */
    public final int colorRes;
    public final boolean header;
    public final boolean lockByDefault;
    public final int defaultColor;

    public MotivationBackgroundTheme(
            int id,
            int mode,
            int colorRes,
            boolean header,
            boolean lockByDefault,
            int defaultColor) {
        // A mode of zero is refused with NullPointerException, as a null argument would be. The
        // mode constants start at 1.
        if (mode == 0) throw new NullPointerException("mode");
        this.id = id;
        this.mode = mode;
        this.colorRes = colorRes;
        this.header = header;
        this.lockByDefault = lockByDefault;
        this.defaultColor = defaultColor;
    }

    // Set bits of mask mark the arguments that take their default values.
    public MotivationBackgroundTheme(
            int id,
            int mode,
            int colorRes,
            boolean header,
            int defaultColor,
            int mask) {
        // Only bits 8 and 0x20 are read: bit 8 forces header to false and bit 0x20 replaces
        // defaultColor with Color.BLACK. lockByDefault is always false here.
        this(id, mode, colorRes, (mask & 8) != 0 ? false : header, false, (mask & 0x20) != 0 ? Color.BLACK : defaultColor);
    }

    public static final class BackgroundThemeCreator implements Parcelable.Creator<MotivationBackgroundTheme> {

        @Override
        public MotivationBackgroundTheme createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in exactly the order writeToParcel writes them: id, mode name,
            // colour, header, lock flag, default colour.
            final int id = parcel.readInt();
            // The mode arrives as the name written by BackgroundMode.nameOf and is turned back
            // into its int code.
            final int mode = BackgroundMode.valueOf(parcel.readString()).value;
            final int resIdOrColor = parcel.readInt();
            // Booleans travel as ints, and any nonzero value reads as true.
            final boolean header = parcel.readInt() != 0;
            final boolean lockByDefault = parcel.readInt() != 0;
            final int defaultColor = parcel.readInt();
            return new MotivationBackgroundTheme(
                    id,
                    mode,
                    resIdOrColor,
                    header,
                    lockByDefault,
                    defaultColor
            );
        }

        @Override
        public MotivationBackgroundTheme[] newArray(int size) {
            return new MotivationBackgroundTheme[size];
        }
    }

    public static final Creator<MotivationBackgroundTheme> CREATOR = new BackgroundThemeCreator();

    @Override
    public String toString() {
        return "MotivationBackgroundTheme(id=" + id + ", mode=" + BackgroundMode.describe(mode) +
                ", resIdOrColor=" + colorRes + ", isHeader=" + header +
                ", lockByDefault=" + lockByDefault + ", defaultColor=" + defaultColor +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MotivationBackgroundTheme)) return false;

        final MotivationBackgroundTheme target = (MotivationBackgroundTheme) other;
        if (this.id != target.id) return false;
        if (this.mode != target.mode) return false;
        if (this.colorRes != target.colorRes) return false;
        if (this.header != target.header) return false;
        if (this.lockByDefault != target.lockByDefault) return false;
        return this.defaultColor == target.defaultColor;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in equals order, using 31 as the multiplier. For id 1, mode 2 and
        // every other field zero or false, the running result is 1, 33, 1023, 31713, 983103 and
        // finally 30476193.
        int result = id;
        result = 31 * result + mode;
        result = 31 * result + colorRes;
        result = 31 * result + (header ? 1 : 0);
        result = 31 * result + (lockByDefault ? 1 : 0);
        result = 31 * result + defaultColor;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        // Writes the mode as a name rather than an int, and createFromParcel maps it back through
        // valueOf.
        out.writeString(BackgroundMode.nameOf(mode));
        out.writeInt(colorRes);
        out.writeInt(header ? 1 : 0);
        out.writeInt(lockByDefault ? 1 : 0);
        out.writeInt(defaultColor);
    }
}
