package app.motivation.db;

/**
 * One row of favorite_motivations_table: a favourite motivation, by its id and whether it is one
 * of the user's own (isCustom) or a preloaded one. A null id lets the database assign the key.
 */
public final class FavoriteMotivation {
    public Integer id;
    public final int motivationId;
    public final boolean isCustom;

    public FavoriteMotivation(Integer id, int motivationId, boolean isCustom) {
        this.id = id;
        this.motivationId = motivationId;
        this.isCustom = isCustom;
    }
}
