/*
 * Declares no members; only marks instances as cloneable and serializable.
 */
package com.sdk.meishesdk.bean.local;

import java.io.Serializable;

public class LNvsObject implements Cloneable, Serializable {
}
