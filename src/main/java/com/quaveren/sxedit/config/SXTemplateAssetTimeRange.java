package com.quaveren.sxedit.config;

/**
 * When a replaceable asset shows in the template, in seconds; filled in by the engine.
 */
public class SXTemplateAssetTimeRange {
    public String uiKey;
    public double start;
    public double duration;
}
