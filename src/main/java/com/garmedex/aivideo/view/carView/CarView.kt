package com.garmedex.aivideo.view.carView

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The car outline of the exterior-shooting layout (shoot_exterior_layout, ShootExteriorLayoutBinding.carView).
 * Nothing in the tree draws on it or reads from it; it takes its place in the layout.
 */
class CarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
