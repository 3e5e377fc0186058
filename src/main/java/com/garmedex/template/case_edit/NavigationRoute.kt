package com.garmedex.template.case_edit

/**
 * The case editor's bottom-bar route: [routeGo] takes the state to go to (0 shoot, 1 preview,
 * 2 composed, 3 compose), [onStoryboard] selects a storyboard, [onPlayOrigin] switches the top
 * player switcher.
 */
abstract class NavigationRoute {
    abstract fun routeGo(status: Int)

    abstract fun onStoryboard(activity: CaseEditActivity2, index: Int)

    abstract fun onPlayOrigin(status: Int)
}
