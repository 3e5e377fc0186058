/*
 * Abstract base for media asset UI models: it hands the base path, UI JSON and size to AssetUi and
 * keeps the owning AssetModel, while subclasses keep the chosen image or video path, start time,
 * duration and UI key.
 */
package com.lanrorex.aevideo.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体资源的UI存储类，存储用户对媒体进行的修改内容
 */
public abstract class MediaUiModel extends AssetUi{
	protected AssetModel mAssetModel;
	MediaUiModel(String basePath, JSONObject uiJson, Size size, AssetModel assetModel) throws JSONException {
		super(basePath, uiJson, size);
		mAssetModel = assetModel;
	}

	public abstract void setImageAsset(String text);
	public abstract String getVideoPath();
	/**
	 * AssetModel calls this with 0 and 0 when the asset file is a video.
	 */
	public abstract void setVideoPath(String path, float startTime, int duration);
	public abstract void setUIKey(String uiKey);
	public abstract float getStartTime();
	public abstract int getDuration();
}
