package app.motivation2;

import app.displaydata.DisplayMotivation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MyMotivation {
    public Integer id;
    public final String motivationText;
    public boolean isFavorite;

    public MyMotivation(Integer id, String motivationText, boolean isFavorite) {
        // A null text is rejected with an exception here.
        Intrinsics.checkNotNullParameter(motivationText, "motivationText");
        this.id = id;
        this.motivationText = motivationText;
        this.isFavorite = isFavorite;
    }

    public final DisplayMotivation toDomainModel() {
        int displayId;
        if (this.id != null) {
            displayId = this.id;
        } else {
            displayId = 0;
        }

        // The remaining DisplayMotivation fields get fixed defaults: nulls, an empty string, an
        // empty list and true.
        DisplayMotivation displayMotivation = new DisplayMotivation(displayId, this.motivationText, null, "", null, new ArrayList(), this.isFavorite, true);
        return displayMotivation;
    }

    @Override
    public String toString() {
        return new StringBuilder("MyMotivation(id=").append(this.id).append(", motivationText=").append(this.motivationText).append(", isFavorite=").append(this.isFavorite).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = 0;
        if (this.id != null) {
            result = this.id.hashCode();
        }

        // mixes the text's hash into the running result
        result = (result * 31 + this.motivationText.hashCode()) * 31;
        int favorite = 0;
        if (this.isFavorite) {
            favorite = 1;
        }

        // For example, a null id, text hash h and a favourite flag give (0 * 31 + h) * 31 + 1.
        // This uses the same three fields as equals, so equal objects hash alike.
        return result + favorite;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyMotivation)) {
            return false;
        } else {
            MyMotivation that = (MyMotivation) other;
            // Two motivations with null ids count as equal when their text and flag match.
            if (!Intrinsics.areEqual(this.id, that.id)) {  //areEqual: a shorthand dedicated method for equating a nullable types.
                return false;
            } else if (!Intrinsics.areEqual(this.motivationText, that.motivationText)) {
                return false;
            } else {
                return this.isFavorite == that.isFavorite;
            }
        }
    }
}
