/*
 * Declares an empty ViewUtils class with no members.
 */
package com.sdk.common.utils

class ViewUtils
