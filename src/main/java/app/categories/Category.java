/*
 * Enumerates the built-in categories. Each constant carries a numeric id and five Android resource
 * ids: its name, a male and a female description, an image and a colour. The constructor only
 * stores these values, and callers read them through plain accessors. None and General share every
 * resource and differ only in id (0 versus 1), so on screen the two look the same.
 */
package app.categories;

import com.kk.grow.motivation.R;

import kotlin.Pair;

/**
 * The default categories. Each id is the one the preloaded categories asset gives the category;
 * None is what an id with no category resolves to, and shows as General.
 */
public enum Category {
    None(0, R.string.category_general, R.string.category_general_desc_male, R.string.category_general_desc_female, R.drawable.img_category_general, R.color.general_color),
    General(1, R.string.category_general, R.string.category_general_desc_male, R.string.category_general_desc_female, R.drawable.img_category_general, R.color.general_color),
    GrowSelection(2, R.string.category_grow_selection, R.string.category_grow_selection_desc_male, R.string.category_grow_selection_desc_female, R.drawable.img_category_grow_selection, R.color.grow_selection_color),
    Affirmation(3, R.string.category_affirmation, R.string.category_affirmation_desc_male, R.string.category_affirmation_desc_female, R.drawable.img_category_affirmation, R.color.affirmation_color),
    Inspiration(4, R.string.category_inspiration, R.string.category_inspiration_desc_male, R.string.category_inspiration_desc_female, R.drawable.img_category_inspiration, R.color.inspiration_color),
    Sport(5, R.string.category_sport, R.string.category_sport_desc_male, R.string.category_sport_desc_female, R.drawable.img_category_sport, R.color.sport_color),
    Study(6, R.string.category_study, R.string.category_study_desc_male, R.string.category_study_desc_female, R.drawable.img_category_study, R.color.study_color),
    Work(7, R.string.category_work, R.string.category_work_desc_male, R.string.category_work_desc_female, R.drawable.img_category_work, R.color.work_color),
    Positive(8, R.string.category_positive, R.string.category_positive_desc_male, R.string.category_positive_desc_female, R.drawable.img_category_positive, R.color.positive_color),
    Health(9, R.string.category_health, R.string.category_health_desc_male, R.string.category_health_desc_female, R.drawable.img_category_health, R.color.health_color),
    Love(10, R.string.category_love, R.string.category_love_desc_male, R.string.category_love_desc_female, R.drawable.img_category_love, R.color.love_color),
    Mind(11, R.string.category_mind, R.string.category_mind_desc_male, R.string.category_mind_desc_female, R.drawable.img_category_mind, R.color.mind_color);

    /**
     * Runs from 0 to 11 in declaration order, so for every constant it equals ordinal(); adding a
     * constant out of order breaks that match.
     */
    private final int id;
    private final int displayNameResId;
    private final int descriptionMaleResId;
    private final int descriptionFemaleResId;
    private final int imageResId;
    private final int colorResId;

    Category(int id, int displayNameResId, int descriptionMaleResId, int descriptionFemaleResId, int imageResId, int colorResId) {
        this.id = id;
        this.displayNameResId = displayNameResId;
        this.descriptionMaleResId = descriptionMaleResId;
        this.descriptionFemaleResId = descriptionFemaleResId;
        this.imageResId = imageResId;
        this.colorResId = colorResId;
    }

    public int categoryId() {
        return id;
    }

    public int getDisplayNameResId() {
        return displayNameResId;
    }

    /** The male description first, the female one second. */
    public Pair<Integer, Integer> descriptionResIds() {
        // Builds a new Pair on each call and boxes both ints; read first for the male text and
        // second for the female one.
        return new Pair<>(descriptionMaleResId, descriptionFemaleResId);
    }

    public int imageRes() {
        return imageResId;
    }

    public int colorResId() {
        return colorResId;
    }

    public CategoryImageRules imageRules() {
        // Every constant gets the same rules, offset0 with 1f, and a fresh object on each call, so
        // nothing here varies by category.
        return new CategoryImageRules(CategoryImageOffsets.offset0, 1f);
    }
}
