/*
 * Holds one string constant, FromMine, whose value equals its name.
 */
package com.galrarel.network.constants

/**
 * Login from
 */
object LoginFrom {
    const val FromMine = "FromMine"
}
