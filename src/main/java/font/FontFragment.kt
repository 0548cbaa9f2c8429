package font

/** The font screen under the name the font-size dialog and its actions use. */
typealias FontFragment = app.ui.theme.FontFragment
