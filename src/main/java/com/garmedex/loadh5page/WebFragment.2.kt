package com.garmedex.loadh5page

/**
 * Fragment argument key; private, so only code in this file reads or writes it.
 */
private const val ARG_PARAM1 = "url"
