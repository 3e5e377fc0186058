/*
 * FileProvider subclass that adds nothing, giving the picker's provider a class of its own.
 */
package com.garmedex.aivideo.view.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
