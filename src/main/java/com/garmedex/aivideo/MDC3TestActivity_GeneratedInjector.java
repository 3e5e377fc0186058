/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of an MDC3TestActivity; OriginatingElement ties it to that activity class.
 */
package com.garmedex.aivideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MDC3TestActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MDC3TestActivity_GeneratedInjector {
  void injectMDC3TestActivity(MDC3TestActivity mDC3TestActivity);
}
