/*
 * Entry point with two functions, one taking an activity and one a fragment, that each create a
 * Controller.Builder, run the configuration block on it and return it without calling show().
 */
package com.pelrevia.guide

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pelrevia.guide.core.Controller

object AftViewGuide {

    fun build(activity:AppCompatActivity, block: Controller.Builder.() -> Unit):Controller.Builder{
        val builder  = Controller.Builder(activity)
        builder.block()
        return builder
    }

    fun build(fragment: Fragment, block: Controller.Builder.() -> Unit): Controller.Builder {
        val builder  = Controller.Builder(fragment)
        builder.block()
        return builder
    }
}
