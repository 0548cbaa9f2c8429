/*
 * Value pair of an integer margin and a float alpha, with equality and hashing over both fields.
 */
package app.categories;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryImageRules {
    public final int margin;
    public final float alpha;

    @Override
    public final String toString() {
        return new StringBuilder("CategoryImageRules(margin=").append(margin).append(", alpha=").append(alpha)
                .append(')').toString();
    }

    public CategoryImageRules(int margin, float alpha) {
        this.margin = margin;
        this.alpha = alpha;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryImageRules)) {
            return false;
        }
        CategoryImageRules other = (CategoryImageRules) o;
        if (margin != other.margin) {
            return false;
        }
        // Alpha is compared as boxed Floats, so NaN equals NaN and 0.0f differs from -0.0f, unlike
        // the primitive comparison used for margin.
        if (!Intrinsics.areEqual(Float.valueOf(alpha), Float.valueOf(other.alpha))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For margin 2 and alpha 0.0f the hash is 2*31 = 62 plus the raw bits of 0.0f, which are
        // 0, giving 62.
        int result = margin * 31;
        return Float.floatToIntBits(alpha) + result;
    }
}
