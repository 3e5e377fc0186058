package com.lanrorex.aevideo.model;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The editable side of an unpacked template, read from its config.json:
 * {"ui_version": "2.0.0", "size": [w, h], "assets": [{"name", "ui_key", "size": [w, h], "ui": {...}}]}.
 * Assets without "ui" are not replaceable and are skipped. A saved draft (the replaceable JSON
 * written by cacheJsonAsDraft) restores the texts by ui_key.
 */
public class TemplateModel {
    private static final String TAG = "TemplateModel";

    /** ui_key -> text of the draft of the template being read; filled before the assets. */
    public static final Map<String, String> sDraftMap = new HashMap<>();

    public final String templateFolder;
    public Version uiVersion;
    public Size size = new Size(0, 0);
    public final List<AssetModel> assets = new ArrayList<>();
    public final List<TextAnimationModel> textResources = new ArrayList<>();
    public final SparseArray<GroupModel> groups = new SparseArray<>();
    /** the template's own media, as replacements that keep each asset's current file */
    public final List<StoryboardData> selfDealReplaceResources = new ArrayList<>();

    public TemplateModel(String templateFolder, String draftJsonPath) {
        this.templateFolder = templateFolder;
        sDraftMap.clear();
        readDraft(draftJsonPath);
        JSONObject config;
        try {
            config = new JSONObject(readText(new File(templateFolder, "config.json")));
        } catch (IOException | JSONException | NullPointerException e) {
            Log.e(TAG, "no readable config.json in " + templateFolder, e);
            return;
        }
        String version = config.optString("ui_version");
        uiVersion = TextUtils.isEmpty(version) ? null : new Version(version);
        JSONArray sizeArray = config.optJSONArray("size");
        if (sizeArray != null && sizeArray.length() == 2) {
            size = new Size(sizeArray.optInt(0), sizeArray.optInt(1));
        }
        JSONArray assetArray = config.optJSONArray("assets");
        for (int i = 0; assetArray != null && i < assetArray.length(); i++) {
            JSONObject asset = assetArray.optJSONObject(i);
            if (asset == null || !asset.has("ui") || !asset.has("ui_key")) {
                continue;
            }
            try {
                addAsset(new AssetModel(templateFolder, asset, this));
            } catch (JSONException e) {
                Log.e(TAG, "bad asset " + asset.optString("name"), e);
            }
        }
    }

    private void addAsset(AssetModel asset) {
        assets.add(asset);
        if (asset.ui instanceof TextAnimationModel) {
            TextAnimationModel text = (TextAnimationModel) asset.ui;
            textResources.add(text);
            GroupModel group = groups.get(text.group);
            if (group == null) {
                group = new GroupModel(text.group, size);
                groups.put(text.group, group);
            }
            group.assets.add(asset);
        } else if (asset.ui instanceof MediaUiModel) {
            MediaUiModel media = (MediaUiModel) asset.ui;
            String path = media.getVideoPath() != null ? media.getVideoPath() : asset.assetPath;
            selfDealReplaceResources.add(new StoryboardData(asset.uiKey, path, media.getStartTime(), media.getDuration()));
        }
    }

    private void readDraft(String draftJsonPath) {
        if (draftJsonPath == null || !new File(draftJsonPath).isFile()) {
            return;
        }
        try {
            JSONArray draftAssets = new JSONObject(readText(new File(draftJsonPath))).optJSONArray("assets");
            for (int i = 0; draftAssets != null && i < draftAssets.length(); i++) {
                JSONObject entry = draftAssets.getJSONObject(i);
                JSONObject attr = entry.optJSONObject("attr");
                if (attr != null && attr.has("text")) {
                    sDraftMap.put(entry.getString("ui_key"), attr.getString("text"));
                }
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "draft not readable: " + draftJsonPath, e);
        }
    }

    public AssetModel getAssetModel(String uiKey) {
        for (AssetModel asset : assets) {
            if (asset.uiKey.equals(uiKey)) {
                return asset;
            }
        }
        return null;
    }

    /**
     * The replacement data of every asset: {"assets": [{"ui_key", "type", ...}]}; null if an
     * asset can't write its entry.
     */
    public String getReplaceableJson(String outPath) {
        JSONArray array = new JSONArray();
        try {
            for (AssetModel asset : assets) {
                if (asset.ui == null) {
                    continue;
                }
                JSONObject entry = asset.ui.getJSONObj(outPath);
                entry.put("ui_key", asset.uiKey);
                array.put(entry);
            }
            return new JSONObject().put("assets", array).toString();
        } catch (JSONException e) {
            Log.e(TAG, "getReplaceableJson", e);
            return null;
        }
    }

    private static String readText(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
