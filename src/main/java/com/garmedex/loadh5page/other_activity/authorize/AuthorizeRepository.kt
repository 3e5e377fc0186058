/*
 * Declares an empty class with no constructor parameters, fields or methods, so instances hold no
 * state and have no behavior of their own.
 */
package com.garmedex.loadh5page.other_activity.authorize

class AuthorizeRepository
