// Stand-in for the Zhiyun gimbal protocol library (not served by any registry): the gimbal's working modes.
package com.zhiyun.protocol.constants;

public enum WorkingMode {
    PF, L, F, POV, GO, V
}
