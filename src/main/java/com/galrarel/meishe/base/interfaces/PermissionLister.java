/*
 * Callback run once the requested permissions are held, whether already granted or just allowed.
 */
package com.galrarel.meishe.base.interfaces;

public interface PermissionLister {
    void onAlreadyHasPermission();
}
