/*
 * Inherits all FileProvider behaviour unchanged and adds no members.
 */
package com.garmedex.college.widget

import androidx.core.content.FileProvider

class OpenFileProvider : FileProvider() {

}
