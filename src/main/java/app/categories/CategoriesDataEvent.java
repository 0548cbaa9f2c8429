/*
 * Value holder pairing a list of display categories with a flag for whether the user has own
 * categories, with equality and hashing over both fields, so two events with equal lists and the
 * same flag compare equal.
 */
package app.categories;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesDataEvent {
    public ArrayList<DisplayCategory> categories;
    public final boolean hasOwnCategories;

    @Override
    public final String toString() {
        return new StringBuilder("CategoriesDataEvent(categories=").append(categories).append(", hasOwnCategories=")
                .append(hasOwnCategories).append(')').toString();
    }

    public CategoriesDataEvent(ArrayList<DisplayCategory> categories, boolean hasOwnCategories) {
        // The list must not be null, and the check throws before any field is set; hashCode relies
        // on this because it calls categories.hashCode() with no guard.
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
        this.hasOwnCategories = hasOwnCategories;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoriesDataEvent)) {
            return false;
        }
        CategoriesDataEvent other = (CategoriesDataEvent) o;
        if (!Intrinsics.areEqual(categories, other.categories)) {
            return false;
        }
        return hasOwnCategories == other.hasOwnCategories;
    }

    @Override
    public final int hashCode() {
        int result = categories.hashCode() * 31;
        int ownCategories = hasOwnCategories ? 1 : 0;
        // The flag adds 1 when true and 0 when false, so a list whose hash is 2 gives 2*31+1 = 63
        // or 2*31 = 62.
        return result + (ownCategories != 0 ? 1 : ownCategories);
    }
}
