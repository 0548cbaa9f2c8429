package app.category.ui2

/** The favourites screen's name for its view model. */
typealias FavoritesViewModel = CategoryListViewModel
