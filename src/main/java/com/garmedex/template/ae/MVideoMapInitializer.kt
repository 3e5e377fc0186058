package com.garmedex.template.ae

/**
 * Gives a new, empty string-to-string hash map each time it is invoked.
 */
object MVideoMapInitializer : kotlin.jvm.functions.Function0<java.util.HashMap<String, String>> {
    override fun invoke(): HashMap<String, String> = hashMapOf()
}
