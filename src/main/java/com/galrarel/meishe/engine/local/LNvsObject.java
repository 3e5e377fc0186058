/*
 * Marks subclasses as cloneable and serializable, and declares no fields or methods.
 */
package com.galrarel.meishe.engine.local;

import java.io.Serializable;

public class LNvsObject implements Cloneable, Serializable {
}
