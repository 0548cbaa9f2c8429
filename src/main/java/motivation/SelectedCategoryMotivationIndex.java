/*
 * Value object for one index row holding id, motivation id and custom flag, with equality and
 * hashing over all three fields.
 */
package motivation;

public final class SelectedCategoryMotivationIndex {
    /**
     * id is the only mutable field. Changing it after the object is stored in a hash-based
     * collection changes its hash code.
     */
    public int id;
    public final int motivationId;
    public final boolean isCustom;

    @Override
    public final String toString() {
        return new StringBuilder("SelectedCategoryMotivationIndex(id=").append(this.id).append(", motivationId=")
                .append(this.motivationId).append(", isCustom=").append(this.isCustom).append(')').toString();
    }

    public SelectedCategoryMotivationIndex(int id, int motivationId, boolean isCustom) {
        this.id = id;
        this.motivationId = motivationId;
        this.isCustom = isCustom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedCategoryMotivationIndex)) {
            return false;
        }
        SelectedCategoryMotivationIndex other = (SelectedCategoryMotivationIndex) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.motivationId != other.motivationId) {
            return false;
        }
        return this.isCustom == other.isCustom;
    }

    @Override
    public final int hashCode() {
        // Example: id 2, motivationId 5 and isCustom true give (2*31+5)*31+1 = 2078.
        return ((((this.id * 31) + this.motivationId) * 31) + (this.isCustom ? 1 : 0));
    }
}
