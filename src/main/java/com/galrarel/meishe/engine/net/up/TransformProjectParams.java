/*
 * Holds a project id and URL in public fields that are set and read directly.
 */
package com.galrarel.meishe.engine.net.up;

public class TransformProjectParams extends CommomParam {
    public String projectId;
    public String projectUrl;
}
