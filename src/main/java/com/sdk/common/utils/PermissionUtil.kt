/*
 * Static helpers around Android runtime permissions. They check that permissions are already
 * granted, check the grant results of a request, ask whether a rationale should be shown, and call
 * annotated methods on an object with a request code through reflection.
 */
package com.sdk.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.reflect.InvocationTargetException

class PermissionUtil {


    companion object {

        /**
         * 判断所有权限是否已经授权
         */
        fun hasSelfPermissions(context: Context, permissions: Array<String>): Boolean {
            // Starts as true, so an empty array counts as all granted. Once one check fails, &&
            // skips the system check for the remaining permissions.
            var result = true
            for (permission in permissions) {
                result = result && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
            return result
        }

        /**
         * 判断授权结果是否全部为已授权
         */
        fun verifyPermissions(grantResults: IntArray): Boolean {
            // At least one result must be checked.
            if (grantResults.isEmpty()) {
                return false
            }

            // Verify that each required permission has been granted, otherwise return false.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        /**
         * 判断是否拒绝过其中一个权限，如果都没拒绝过返回 false
         */
        fun shouldShowRequestPermissionRationale(activity: Activity?, permissions: Array<String>): Boolean {
            // Returns on the first permission for which the system says a rationale should be
            // shown; an empty array gives false.
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permission)) {
                    return true
                }
            }
            return false
        }

        /**
         * Scans only the methods declared on the object's own class, not inherited ones. It
         * invokes every method that carries the annotation, passing requestCode as its single
         * argument.
         */
        fun invokeAnnotation(obj: Any, annotationClass: Class<out Annotation>, requestCode: Int) {
            val clazz = obj.javaClass
            val methods = clazz.declaredMethods
            if (methods.isEmpty()) {
                return
            }
            for (method in methods) {
                val isHasAnnotation = method.isAnnotationPresent(annotationClass)
                if (!isHasAnnotation) {
                    continue
                }
                val parameterTypes = method.parameterTypes
                // A matching method with any parameter count other than one ends the scan with a
                // RuntimeException, even if earlier matches were already invoked.
                if (parameterTypes.size != 1) {
                    throw RuntimeException("method should has only one parameter")
                }
                // Lets annotated private methods be invoked.
                method.isAccessible = true
                try {
                    method.invoke(obj, requestCode)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }

            }
        }

    }

}
