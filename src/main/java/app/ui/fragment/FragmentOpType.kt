package app.ui.fragment

/**
 * What FragmentNavigator does with the screen on top when another screen opens over it: hide it,
 * remove it, or detach it. Keep (and null) leave it as it is, under the new screen.
 */
enum class FragmentOpType {
    Hide,
    Remove,
    Detach,
    Keep,
}
