/*
 * Lambda that calls EditorEngine.getInstance() each time it is invoked.
 */
package com.pelnedex.business.cover

import com.sdk.meishesdk.EditorEngine

val EditorEngineProvider = { EditorEngine.getInstance() }
