package common

/**
 * Partial-update payloads for the motivation pager rows: each names the one part of a row to
 * rebind.
 */
sealed class ItemPayload {
    sealed class Update : ItemPayload() {
        class BackgroundThemeChanged : Update()
        class GenderChanged : Update()
        class FontThemeChanged : Update()
    }
}
