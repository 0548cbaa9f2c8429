/*
 * Holds one row of the motivation table: a database key, an id, the text fields enMale, enFemale,
 * ruMale and ruFemale, and a list of category ids. The DAO builds it from cursor rows and binds
 * its fields on insert, and toMotivation turns it into the display model. equals and hashCode both
 * cover all seven fields.
 */
package app.motivation.db;

import app.displaydata.DisplayMotivation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RawMotivationEntity {
    public int databaseId;
    public int id;
    public String enMale;
    public String enFemale;
    public String ruMale;
    public String ruFemale;
    public List<Integer> categoriesIds;

    /**
     * enMale, ruMale and categoriesIds must be non-null or the checks throw; enFemale and ruFemale
     * may be null.
     */
    public RawMotivationEntity(int databaseId, int id, String enMale, String enFemale, String ruMale, String ruFemale, List<Integer> categoriesIds) {
        Intrinsics.checkNotNullParameter(enMale, "enMale");
        Intrinsics.checkNotNullParameter(ruMale, "ruMale");
        Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
        this.databaseId = databaseId;
        this.id = id;
        this.enMale = enMale;
        this.enFemale = enFemale;
        this.ruMale = ruMale;
        this.ruFemale = ruFemale;
        this.categoriesIds = categoriesIds;
    }

    /**
     * databaseId is not carried over, and both trailing flags are always passed as false.
     */
    public final DisplayMotivation toMotivation() {
        return new DisplayMotivation(id, enMale, enFemale, ruMale, ruFemale, categoriesIds, false, false);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals; a null enFemale or ruFemale contributes 0, so equal
        // entities hash equally.
        int result = databaseId;
        result = 31 * result + id;
        result = (31 * result + enMale.hashCode()) * 31;
        result = result + (enFemale != null ? enFemale.hashCode() : 0);
        result = (31 * result + ruMale.hashCode()) * 31;
        result = result + (ruFemale != null ? ruFemale.hashCode() : 0);
        result = 31 * result + categoriesIds.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "RawMotivationEntity(databaseId=" + databaseId + ", id=" + id + ", enMale=" + enMale + ", enFemale=" + enFemale + ", ruMale=" + ruMale + ", ruFemale=" + ruFemale + ", categoriesIds=" + categoriesIds + ')';
    }

    @Override
    public final boolean equals(Object other) {
        // databaseId is compared too, so two entities with identical content but databaseIds 1 and
        // 2 are not equal.
        if (this == other) return true;
        if (!(other instanceof RawMotivationEntity)) return false;

    RawMotivationEntity motivation = (RawMotivationEntity) other;
        if (databaseId != motivation.databaseId) return false;
        if (id != motivation.id) return false;
        if (!Intrinsics.areEqual(enMale, motivation.enMale)) return false;
        if (!Intrinsics.areEqual(enFemale, motivation.enFemale)) return false;
        if (!Intrinsics.areEqual(ruMale, motivation.ruMale)) return false;
        if (!Intrinsics.areEqual(ruFemale, motivation.ruFemale)) return false;
        return Intrinsics.areEqual(categoriesIds, motivation.categoriesIds);
    }
}
