/*
 * Returns a new ChooseAdapter, built with a null argument, on every invocation.
 */
package com.garmedex.aivideo.make_template

internal object ChooseAdapterFactory : Function0<ChooseAdapter>{
    
    override fun invoke(): ChooseAdapter {
        return ChooseAdapter(null)
    }

}
