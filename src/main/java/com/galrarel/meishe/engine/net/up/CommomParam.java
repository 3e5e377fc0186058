/*
 * Empty base class that parameter classes such as TransformProjectParams extend.
 */
package com.galrarel.meishe.engine.net.up;

public class CommomParam {
}
