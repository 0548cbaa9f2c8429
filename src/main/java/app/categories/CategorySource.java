/*
 * Names the two origins a category list can come from: the user's own categories or the defaults.
 */
package app.categories;

public enum CategorySource {
    UserCategories,
    DefaultCategories
}
