/*
 * Carries one motivation's texts in English and Russian, each with a male and an optional female
 * form, plus its category ids and favorite and custom flags, and lets Android pass it between
 * components as a Parcelable. getLocalizedText picks the string to display from the app's language
 * resource and the user's gender. equals, hashCode and toString each cover all eight fields.
 * writeToParcel and DisplayMotivationCreator share one field order, so the two must change
 * together.
 */
package app.displaydata;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.kk.grow.motivation.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.onboarding.select_gender.Gender;

public final class DisplayMotivation implements Parcelable {

    public int id;

    /**
     * Required; also the only text returned for custom motivations.
     */
    public String enMale;

    /**
     * Optional; null or blank makes female English users see enMale instead.
     */
    public String enFemale;

    public String ruMale;

    public String ruFemale;

    /**
     * Non-null; written to the parcel as a count followed by one int per id.
     */
    public List<Integer> categoriesIds;

    public boolean isFavorite;

    public boolean isCustom;

    public static final Parcelable.Creator<DisplayMotivation> CREATOR = new DisplayMotivationCreator();

    /**
     * Only enMale, ruMale and categoriesIds are null-checked; enFemale and ruFemale may be null.
     */
    public DisplayMotivation(final int id, final String enMale, final String enFemale, final String ruMale, final String ruFemale,
            final List<Integer> categoriesIds, final boolean isFavorite, final boolean isCustom) {
        Intrinsics.checkNotNullParameter(enMale, "enMale");
        Intrinsics.checkNotNullParameter(ruMale, "ruMale");
        Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
        this.id = id;
        this.enMale = enMale;
        this.enFemale = enFemale;
        this.ruMale = ruMale;
        this.ruFemale = ruFemale;
        this.categoriesIds = categoriesIds;
        this.isFavorite = isFavorite;
        this.isCustom = isCustom;
    }

    /**
     * Custom motivations are shown as entered; otherwise the text follows the app language
     * and, for women, uses the female variant when it is not blank.
     */
    public final String getLocalizedText(final Context context, final Gender gender) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gender, "gender");
        final boolean isFemale;
        if (gender == Gender.Female) {
            isFemale = true;
        }
        else {
            isFemale = false;
        }
        String text = "";
        String femaleText = null;
        String language;
        // Custom motivations skip the language and gender logic entirely: enMale is returned even
        // for a Russian-speaking female user.
        if (this.isCustom) {
            return this.enMale;
        }
        else {
            // Any resource value other than exactly ru falls through to the English branch below.
            language = context.getString(R.string.lang_verifier);
            Intrinsics.checkNotNullExpressionValue(language, "context.getString(R.string.lang_verifier)");
        }
        boolean isBlank = true;
        String value;
        if (Intrinsics.areEqual(language, "ru")) {
            if (isFemale) {
                femaleText = this.ruFemale;
                // Null, empty and whitespace-only strings all count as blank. For example,
                // Russian, female, with ruFemale of three spaces: isBlank stays true and ruMale is
                // returned.
                if (femaleText != null && !kotlin.text.StringsKt.isBlank(femaleText)) {
                    isBlank = false;
                }
                if (!isBlank) {
                    value = this.ruFemale;
                    if (value != null) {
                        text = value;
                    }
                }
                else {
                    text = this.ruMale;
                }
            }
            else {
                text = this.ruMale;
            }
            return text;
        }

        // The English path mirrors the Russian one: a female user whose enFemale is null gets
        // enMale.
        if (isFemale) {
            femaleText = this.enFemale;
            if (femaleText != null && !kotlin.text.StringsKt.isBlank(femaleText)) {
                isBlank = false;
            }
            if (!isBlank) {
                value = this.enFemale;
                if (value != null) {
                    text = value;
                }
            }
            else {
                text = this.enMale;
            }
        }
        else {
            text = this.enMale;
        }
        return text;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayMotivation)) {
            return false;
        }
        final DisplayMotivation displayMotivation = (DisplayMotivation)other;
        // Compares all eight fields; hashCode folds in the same fields, so equal objects hash
        // alike.
        if (this.id != displayMotivation.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enMale, displayMotivation.enMale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enFemale, displayMotivation.enFemale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruMale, displayMotivation.ruMale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruFemale, displayMotivation.ruFemale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoriesIds, displayMotivation.categoriesIds)) {
            return false;
        }
        if (this.isFavorite != displayMotivation.isFavorite) {
            return false;
        }
        if (this.isCustom != displayMotivation.isCustom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running result with multiplier 31, taking 0 for a null female
        // text; int overflow simply wraps.
        int result = this.id;
        final int multiplier = 31;
        result = (result * multiplier + this.enMale.hashCode()) * multiplier;
        final String enFemale = this.enFemale;
        int hashCode = (enFemale == null) ? 0 : enFemale.hashCode();
        result = ((result + hashCode) * multiplier + this.ruMale.hashCode()) * multiplier;
        final String ruFemale = this.ruFemale;
        hashCode = (ruFemale == null) ? 0 : ruFemale.hashCode();
        int partialHash = ((result + hashCode) * multiplier + this.categoriesIds.hashCode()) * multiplier;
        final boolean favorite = this.isFavorite;
        int customHash = 0;
        // For example, isFavorite true and isCustom false give (partialHash + 1) * 31 + 0.
        partialHash = (partialHash + (favorite ? 1 : 0)) * multiplier;
        if (this.isCustom) {
            customHash = 1;
        }
        return partialHash + (customHash);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; null female texts print as null.
        final StringBuilder sb = new StringBuilder();
        sb.append("DisplayMotivation(id=");
        sb.append(this.id);
        sb.append(", enMale=");
        sb.append(this.enMale);
        sb.append(", enFemale=");
        sb.append(this.enFemale);
        sb.append(", ruMale=");
        sb.append(this.ruMale);
        sb.append(", ruFemale=");
        sb.append(this.ruFemale);
        sb.append(", categoriesIds=");
        sb.append(this.categoriesIds);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", isCustom=");
        sb.append(this.isCustom);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the read order in createFromParcel; changing one without the other
        // misreads every later field.
        out.writeInt(this.id);
        out.writeString(this.enMale);
        out.writeString(this.enFemale);
        out.writeString(this.ruMale);
        out.writeString(this.ruFemale);
        final List<Integer> categoriesIds = this.categoriesIds;
        // The size goes first so the creator knows how many ints to read back.
        out.writeInt(categoriesIds.size());
        final Iterator<Integer> iterator = categoriesIds.iterator();
        while (iterator.hasNext()) {
            out.writeInt(iterator.next().intValue());
        }
        // Booleans are stored as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(this.isFavorite ? 1 : 0);
        out.writeInt(this.isCustom ? 1 : 0);
    }

    public static final class DisplayMotivationCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            final int id = parcel.readInt();
            // readString can yield null; for enMale or ruMale the constructor's null check then
            // throws.
            final String enMale = parcel.readString();
            final String enFemale = parcel.readString();
            final String ruMale = parcel.readString();
            final String ruFemale = parcel.readString();
            final int count = parcel.readInt();
            // A negative count makes this ArrayList constructor throw IllegalArgumentException
            // before the loop runs.
            final ArrayList<Integer> list = new ArrayList<>(count);
            for (int i = 0; i != count; ++i) {
                list.add(Integer.valueOf(parcel.readInt()));
            }

            boolean isCustom = false;
            // Favorite is read before custom, matching the write order.
            final boolean isFavorite = parcel.readInt() != 0;
            if (parcel.readInt() != 0) {
                isCustom = true;
            }
            return new DisplayMotivation(id, enMale, enFemale, ruMale, ruFemale, list, isFavorite, isCustom);
        }

        @Override
        public final Object[] newArray(final int size) {
            // Every array slot starts as null.
            return new DisplayMotivation[size];
        }
    }
}
