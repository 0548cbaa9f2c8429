/*
 * Value holder pairing a custom category entity with a categories data event, comparing and
 * hashing both fields in that order.
 */
package app.categories;

import category.dao.CustomCategoryEntity;

import kotlin.jvm.internal.Intrinsics;

public final class EditCategoryEvent {
    public final CustomCategoryEntity custom;
    public final CategoriesDataEvent editCategories;

    @Override
    public final String toString() {
        return new StringBuilder("EditCategoryEvent(custom=").append(custom).append(", editCategories=")
                .append(editCategories).append(')').toString();
    }

    /**
     * Both arguments must be non-null for hashCode to work, since it calls hashCode on each field;
     * equals tolerates nulls through Intrinsics.areEqual.
     */
    public EditCategoryEvent(CustomCategoryEntity custom, CategoriesDataEvent editCategories) {
        this.custom = custom;
        this.editCategories = editCategories;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditCategoryEvent)) {
            return false;
        }
        EditCategoryEvent other = (EditCategoryEvent) o;
        if (!Intrinsics.areEqual(custom, other.custom)) {
            return false;
        }
        if (!Intrinsics.areEqual(editCategories, other.editCategories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For field hashes 1 and 2 the result is 1*31+2 = 33.
        int result = custom.hashCode() * 31;
        return editCategories.hashCode() + result;
    }
}
