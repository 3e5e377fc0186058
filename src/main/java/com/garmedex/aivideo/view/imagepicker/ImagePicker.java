package com.garmedex.aivideo.view.imagepicker;

import com.garmedex.aivideo.view.imagepicker.bean.ImageItem;
import com.garmedex.aivideo.view.imagepicker.loader.ImageLoader;
import com.garmedex.aivideo.view.imagepicker.view.CropImageView;

import java.util.ArrayList;

/** The picker's settings for the next ImageGridActivity (one shared instance), and what is selected there. */
public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker mInstance;

    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean isSaveRectangle = false;
    private int outPutX = 800;
    private int outPutY = 800;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private ImageLoader imageLoader;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static ImagePicker getInstance() {
        if (mInstance == null) {
            synchronized (ImagePicker.class) {
                if (mInstance == null) mInstance = new ImagePicker();
            }
        }
        return mInstance;
    }

    public boolean isMultiMode() { return multiMode; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public boolean isCrop() { return crop; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isSaveRectangle() { return isSaveRectangle; }
    public void setSaveRectangle(boolean saveRectangle) { this.isSaveRectangle = saveRectangle; }
    public int getOutPutX() { return outPutX; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public int getOutPutY() { return outPutY; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }
    public int getFocusWidth() { return focusWidth; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public int getFocusHeight() { return focusHeight; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public CropImageView.Style getStyle() { return style; }
    public void setStyle(CropImageView.Style style) { this.style = style; }

    public ArrayList<ImageItem> getSelectedImages() { return selectedImages; }

    /** Selects or unselects an item; a new selection past the limit is refused (returns false). */
    public boolean toggle(ImageItem item) {
        if (selectedImages.remove(item)) return true;
        if (!multiMode) selectedImages.clear();
        if (multiMode && selectedImages.size() >= selectLimit) return false;
        selectedImages.add(item);
        return true;
    }

    public void clearSelectedImages() { selectedImages.clear(); }
}
