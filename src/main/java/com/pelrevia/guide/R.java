package com.pelrevia.guide;

/**
 * Wrapper class for the resources.
 */
public final class R {

    private R() {
    }
}
