package com.quaveren.sxedit.config;

/**
 * A replaceable asset of a template, filled in by the engine (config.SXConfigUtils).
 */
public class SXTemplateAsset {
    public String uiKey;
    public String name;
    public int type;
    public int width;
    public int height;
    public int fileIndex;
}
