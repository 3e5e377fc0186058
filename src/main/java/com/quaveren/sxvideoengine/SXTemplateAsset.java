package com.quaveren.sxvideoengine;

/**
 * A replaceable asset of a template, filled in by the engine (SXConfigUtils).
 */
public class SXTemplateAsset {
    public String uiKey;
    public String name;
    public int type;
    public int width;
    public int height;
    public int fileIndex;
}
