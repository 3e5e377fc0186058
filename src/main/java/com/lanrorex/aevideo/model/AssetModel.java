/*
 * Builds one template asset from its JSON entry: it resolves the file under basePath/assets,
 * decodes it as a bitmap, reads the key and size, and picks a UI model from the "ui" type and the
 * template's UI major version. A media asset whose file does not decode as an image, and whose
 * extension maps to a video MIME type, also gets that file set as its video path.
 */
package com.lanrorex.aevideo.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import com.lanrorex.aevideo.utils.MimeType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetModel {

	/**
	 * 素材资源的类型常量=1，表示媒体类型，对应用户界面上的替换按钮
	 */
	public final static int TYPE_MEDIA = 1;
	/**
	 * 素材资源的类型常量=2，表示文字类型，对应用户界面上的编辑按钮
	 */
	public final static int TYPE_TEXT = 2;
	/**
	 * 素材资源的类型常量=3,表示字符动画类型，对应用户界面上的编辑按钮、变色按钮、换字体按钮。
	 */
	public final static int TYPE_TEXT_ANIM= 3;

	/**
	 * Stays null for any type other than the three constants above.
	 */
	public final AssetUi ui;
	public final String assetPath;
	public final int type;
	public final String uiKey;
	public final Size size;
	private final Bitmap mBitmap;
	public TemplateModel templateModel;

	public AssetModel(String basePath, JSONObject asset, TemplateModel templateModel) throws JSONException {
		this.templateModel = templateModel;
		this.assetPath = basePath + "/assets/" + asset.getString("name");
		// BitmapFactory.decodeFile returns null when the file cannot be decoded as an image, such
		// as a video, and the media branch below relies on that.
		this.mBitmap = BitmapFactory.decodeFile(assetPath);
		this.uiKey = asset.getString("ui_key");
		JSONArray sizeArray = asset.getJSONArray("size");
		// Only the first two entries of "size" are read; fewer than two throws JSONException.
		this.size = new Size(sizeArray.getInt(0), sizeArray.getInt(1));

		JSONObject uiJson = asset.getJSONObject("ui");
		this.type = uiJson.getInt("type");

		// A template with no uiVersion counts as major version 1; for example "2.0.1" gives 2,
		// which selects the newer text and media models.
		int majorVersion = templateModel.uiVersion == null ? 1 : templateModel.uiVersion.getMajorVersion();

		if (type == TYPE_TEXT) {
			if (majorVersion > 1) {
				// Text models receive the whole asset entry, while the media models below receive
				// only its "ui" object.
				ui = new TextAnimationModel(basePath, asset, mBitmap, size, this);
			} else {
				ui = new TextUiModel(basePath, asset, mBitmap, size, this);
			}
		} else if (type == TYPE_MEDIA) {
			if (majorVersion > 1) {
				ui = new MediaUiModel2(basePath, uiJson, mBitmap, size, this);
			} else {
				ui = new MediaUiModel1(basePath, uiJson, mBitmap, size, this);
			}
			if (mBitmap == null) {
				// The extension is whatever follows the last dot in the path; with no dot it stays
				// empty.
				int index = assetPath.lastIndexOf(".");
				String ext = "";
				if (index >= 0) {
					ext = assetPath.substring(index + 1);
				}

				String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
				// The video path is set with start time 0 and duration 0.
				if (MimeType.isVideo(mimeType)) {
					((MediaUiModel)ui).setVideoPath(assetPath, 0, 0);
				}
			}
		} else if (type == TYPE_TEXT_ANIM) {
			ui = new TextAnimationModel(basePath, asset, mBitmap, size, this);
		} else {
			ui = null;
		}
	}
}
