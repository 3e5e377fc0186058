package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import com.pelnedex.business.MaterialSingleSelectActivity;
import com.pelnedex.business.SelectMusicActivity;
import com.pelnedex.business.VideoScreenCuttingActivity;
import com.pelnedex.business.bean.function.AudioMusicInfo;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.AudioOp;
import com.pelnedex.business.bean.operator.edit.MaskOp;
import com.pelnedex.business.bean.operator.edit.PipOp;
import com.pelnedex.business.bean.operator.edit.ScreenCutOp;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.business.R;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.AppManager;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.PermissionUtils;
import com.sdk.common.utils.StringUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.TrackViewDataHelper;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.bean.MediaData;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamAudioTrack;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.UIBean.AudioClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import java.util.HashMap;
import java.util.List;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {

	private NvsStreamingContext mStreamingContext;
	private MeicamTimeline mMeicamTimeline;
	private MeicamVideoClip mSelectMainVideoClip = null;
	EditorEngine editorEngine;
	private MeicamVideoClip mCurrSelectPipClip;

	//录音或者上传音乐之后拿到的AudioClip
	private MeicamAudioClip mCurrSelectedAudioClip = null;
	private BaseClipUIBean mAudioRecordUIBean = null;
	private boolean processRecording = false;
	private HashMap<Integer, List<BaseClipUIBean>> mAudioTrackListHashMap = new HashMap<>();
	Activity mActivity;
	private BaseClipUIBean mSelectChildClipUIBean = null;


	//X 方向相加，Y 方向相减
	private float[] calculateFinalPosition(float oldTranslationX, float oldTranslationY, float newTranslationX,
										   float newTranslationY) {
		// For example, old (10, 20) with new (5, 5) gives (15, 15).
		float[] finalTranslation = {oldTranslationX + newTranslationX, oldTranslationY - newTranslationY};
		return finalTranslation;
	}

	public void addPipClipOnResult(MediaData value) {
		if (value == null) {
			return;
		}

		if (TextUtils.isEmpty(value.getPath())) {
			return;
		}
		long currentTime = editorEngine.getCurrentTimelinePosition();
		// The track is chosen to fit the span from the playhead to playhead plus the media
		// duration.
		int videoTrackIndexForPip = editorEngine.getVideoTrackIndexForPip(currentTime,
				getRealDuration(value) + currentTime);
		int videoTrackCount = mMeicamTimeline.getVideoTrackList().size();
		Log.i("DraftEditActivityVM", "addPipClipOnResult: trackSize:" + videoTrackCount);
		// Ten tracks in total is the cap. The message reports 9, one less than the count checked.
		if (videoTrackCount >= 10) {
			ToastUtils.showShort(String.format(
					StringUtils.getString(R.string.max_track_pip),
					9));
			return;
		}

		MeicamVideoTrack videoTrack = editorEngine.getVideoTrack(videoTrackIndexForPip);
		if (videoTrack == null) {
			videoTrack = editorEngine.appendVideoTrack();
		}
		MeicamVideoClip addPipClip = editorEngine.addVideoClip(videoTrack, currentTime, value);
		if (addPipClip != null) {
			MeicamVideoFx property = addPipClip.getVideoFxById("property");
			if (property != null) {
				property.setFloatVal("Scale X", 0.8f);
				property.setFloatVal("Scale Y", 0.8f);
			}
			// Only clips placed above track 0 are muted. A clip landing on track 0 keeps its
			// sound.
			if (addPipClip.getTrackIndex() > 0) {
				addPipClip.setVolume(0.0f);
			}
			mCurrSelectPipClip = addPipClip;

			updateViewByPipClip(addPipClip);
			addPipClip.initAdjustValue();
		}
		// The operation is saved even when no clip could be added.
		saveOperation("添加画中画");
		//update seekBar
		updateCurrentTimelinePosition();
	}

	//返回微秒时长：视频取文件时长，其它类型默认4秒
	public long getRealDuration(MediaData value) {
		if (TextUtils.isEmpty(value.getPath())) {
			return 0;
		}
		// Milliseconds to microseconds, e.g. 2500 gives 2,500,000. This value survives only for
		// type 1 when file info cannot be read.
		long duration = value.getDuration() * 1000L;
		NvsAVFileInfo avFileInfoFrame = mStreamingContext.getAVFileInfo(value.getPath());
		if (value.getType() == 1) {
			if (avFileInfoFrame != null) {
				duration = avFileInfoFrame.getDuration();
			}
		} else {
			duration = 4000000L;
		}
		return duration;
	}

	protected void updateViewByPipClip(MeicamVideoClip clip) {
		if (dealTimelineDurationChanged()) {
			//时长变化时刷新主轨道
			updateMainClipOp();
		}
		Log.i("DraftEditActivityVM", "updateViewByPipClip: ");
		mSelectChildClipUIBean = tranChildClipToUIBean(clip);
		setVideoPlay(false);
		handleSelectChildClipOp();

	}


	protected void handleAudioOp(AudioOp op) {
		boolean isNeedToSaveOperation = false;
		String operatorTag = "";
		// Actions 0, 1 and 2 return at once and never save an operation.
		if (op.isContainAction(0)) {
			addMusic();
			return;
		}
		if (op.isContainAction(1)) {
			postOp(op);
			return;
		}
		if (op.isContainAction(2)) {
			addAnalysis();
			return;
		}
		if (op.isContainAction(3)) {
			startRecord(op);
		} else if (op.isContainAction(4)) {
			processRecord(op);
		} else if (op.isContainAction(5)) {
			setClipEditMode("audio", false);
		} else if (op.isContainAction(6)) {
			stopRecord(op);
			isNeedToSaveOperation = true;
			operatorTag = "添加录音";
		} else if (op.isContainAction(8)) {
			if (setAudioTransition(op)) return;
		} else if (op.isContainAction(7)) {
			// No selected audio clip means return without saving.
			if (setChangeTone(op)) return;
			isNeedToSaveOperation = true;
			operatorTag = "设置音频变调";
		} else if (op.isContainAction(10)) {
			// Only this toast marks a missing selection. A selected main video clip takes priority
			// over the audio clip.
			if (setVoiceVolume(op)) {
				ToastUtils.showShort("当前无选中片段");
			}
		} else if (op.isContainAction(30)) {
			AudioMusicInfo audioMusicInfo = (AudioMusicInfo) op.getParam(30, 119);
			if (audioMusicInfo == null) {
				Log.w("DraftEditActivityVM", "handleAudioOp: music info is null");
				return;
			}
			addAudioClipOnResult(audioMusicInfo.getFilePath(), audioMusicInfo.getTitle(),
					audioMusicInfo.getTrimIn(), audioMusicInfo.getTrimOut(), 5, "设置音效");
		}
		if (isNeedToSaveOperation) {
			saveOperation(operatorTag);
		}

	}


	protected void processRecord(AudioOp op) {
		if (!processRecording) {
			return;
		}
		float[] arrayFs = (float[]) op.getParam(4, 112);
		int length = (int) op.getParam(4, 113);
		String audioPath = (String) op.getParam(4, 111);
		if (length == 0) {
			return;
		}
		if (mAudioRecordUIBean == null) {
			return;
		}

		// Recorded length times 1000 gives the timeline offset from the record start, e.g. inPoint
		// 2,000,000 plus length 3000 gives position 5,000,000.
		long newDuration = length * 1000;
		long timelineCurrentPosition = mAudioRecordUIBean.getInPoint() + newDuration;

		// Once recording would run past the timeline end, a stop op (action 6) is posted instead
		// of extending the placeholder, so a recording never outgrows the timeline.
		if (timelineCurrentPosition > mMeicamTimeline.getDuration()) {
			AudioOp audioOp = new AudioOp("activity", "all_child_layout");
			audioOp.addParam(6);
			postOp(audioOp);
			return;
		}
		mAudioRecordUIBean.setRecordLength(length);
		mAudioRecordUIBean.setRecordArray(arrayFs);
		// TrimOut follows the current playhead, not the recorded length, so the drawn clip matches
		// what has played so far.
		mAudioRecordUIBean.setTrimOut(editorEngine.getCurrentTimelinePosition() - mAudioRecordUIBean.getInPoint());
		op.addParam(4, new OpParam(115, timelineCurrentPosition),
				new OpParam(116, mAudioRecordUIBean));
		postOp(op);
	}

	/**
	 * Needs mAudioRecordUIBean from startRecord. Without the record permission it returns early
	 * and processRecording stays true.
	 */
	private void stopRecord(AudioOp op) {
		if (!PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
			return;
		}
		setVideoPlay(false);

		long currentTime = editorEngine.getCurrentTimelinePosition();
		String name = mActivity.getResources().getString(R.string.audio_num) +
				TrackViewDataHelper.getInstance().getDrawText(mAudioTrackListHashMap);
		long duration = currentTime - mAudioRecordUIBean.getInPoint();
		MeicamAudioClip newAudioClip = addAudioClipToTrack(mAudioRecordUIBean.getFilePath(),
				name,mAudioRecordUIBean.getInPoint(), 0, duration, 1, mAudioRecordUIBean.getTrackIndex());
		if (newAudioClip != null) {
			mAudioRecordUIBean.setObject(newAudioClip);
			newAudioClip.setOutPoint(currentTime);
			//设置Type种类
			newAudioClip.setAudioType(1);
			// This overrides the file duration set in addAudioClipToTrack with the trimmed span,
			// e.g. trimIn 0 and trimOut 3,000,000 give 3,000,000.
			newAudioClip.setOriginalDuration(newAudioClip.getTrimOut() - newAudioClip.getTrimIn());
			// The placeholder bean from startRecord is dropped from the track map now that a real
			// clip backs the recording.
			mAudioTrackListHashMap = TrackViewDataHelper.getInstance().removeAudioBaseUIClip(mAudioTrackListHashMap, mAudioRecordUIBean);
			//添加完成之后，重置状态
			setClipEditMode("audio", false);
			mSelectChildClipUIBean = mAudioRecordUIBean;
			mCurrSelectedAudioClip = newAudioClip;
			setVideoPlay(false);
			handleSelectChildClipOp();
			postOp(op);
		}
		//录音保存之后将录音的状态更改为false
		processRecording = false;
	}


	protected void startRecord(AudioOp op) {
		long duration = (long) op.getParam(3, 110);
		String filePath = (String) op.getParam(3, 111);
		long currProgress = editorEngine.getCurrentTimelinePosition();
		//根据inPoint找到对应的轨道
		int trackIndex = getNextAudioClipTrackIndex(currProgress);
		// Recording stops at 16 audio tracks, the same cap addAudioClipToTrack enforces.
		if (trackIndex >= 16) {
			ToastUtils.showShort(String.format(StringUtils.getString(R.string.audio_max_track),
					16));
			return;
		}
		// This placeholder has no clip yet. It exists so the track view can draw the recording
		// while it grows.
		mAudioRecordUIBean = new AudioClipUIBean(null, trackIndex);
		mAudioRecordUIBean.setFilePath(filePath);
		mAudioRecordUIBean.setTrimIn(0);
		mAudioRecordUIBean.setInPoint(currProgress);
		Log.i("DraftEditActivityVM", "startRecord: mSelectChildClipUIBean:" + mSelectChildClipUIBean);
		//设置成进入音频编辑模式
		setClipEditMode("audio", mAudioTrackListHashMap, false);
		mAudioTrackListHashMap = TrackViewDataHelper.getInstance().addAudioBaseUIClip(mAudioTrackListHashMap, mAudioRecordUIBean,mMeicamTimeline);
		mSelectChildClipUIBean = mAudioRecordUIBean;
		// Only this flag lets processRecord update the placeholder. It is cleared in stopRecord.
		processRecording = true;
	}

	private boolean setChangeTone(AudioOp op) {
		String mSelectVoiceId = (String) op.getParam(7, 115);
		if (mCurrSelectedAudioClip == null) {
			return true;
		} else {
			editorEngine.audioEditChangeVoice(mCurrSelectedAudioClip, mSelectVoiceId);
		}
		return false;
	}


	private boolean setAudioTransition(AudioOp op) {
		int fadeInSeek = (int) op.getParam(8, 116);
		int fadeOutSeek = (int) op.getParam(8, 117);
		if (mCurrSelectedAudioClip == null) {
			return true;
		} else {
			// Seconds to microseconds, e.g. 2 gives 2,000,000.
			mCurrSelectedAudioClip.setFadeInDuration(fadeInSeek * 1000000L);
			mCurrSelectedAudioClip.setFadeOutDuration(fadeOutSeek * 1000000L);
			setClipEditMode("audio", false);
			handleSelectChildClipOp();
			setVideoPlay(false);
		}
		return false;
	}

	private void addAnalysis() {
		Bundle bundle = new Bundle();
		bundle.putInt("media.type", 1);
		AppManager.getInstance().jumpActivityForResult(mActivity, MaterialSingleSelectActivity.class,
				bundle, 2);
	}


	private void addMusic() {
		AppManager.getInstance().jumpActivityForResult(mActivity, SelectMusicActivity.class, null,
				1033);
		mActivity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

	}

	public void addAudioClipOnResult(String audioPath, String drawText, long trimIn, long trimOut,
									 int type, String opTag) {
		long currentTime = editorEngine.getCurrentTimelinePosition();
		MeicamAudioClip newAudioClip = addAudioClipToTrack(audioPath,drawText, currentTime, trimIn, trimOut, type, -1);
		if (newAudioClip == null) {
			ToastUtils.showLong("添加音效效果失败");
			return;
		}
		if (dealTimelineDurationChanged()) {
			//时长变化时刷新主轨道
			updateMainClipOp();
		}
		String clipType = "audio";
		// Only this exact tag switches the edit mode to sound effects.
		if (opTag.equals("设置音效")){
			clipType = "sound_effect";
		}
		setClipEditMode(clipType, false);
		//找到对应的片段
		mSelectChildClipUIBean = TrackViewDataHelper.getInstance().getBaseUIClip
				(mAudioTrackListHashMap, newAudioClip.getTrackIndex(), newAudioClip.getInPoint());
		mCurrSelectedAudioClip = editorEngine.getAudioClip(mSelectChildClipUIBean.getTrackIndex(),
				mSelectChildClipUIBean.getClipIndexInTrack());
		setVideoPlay(false);
		handleSelectChildClipOp();
		saveOperation(opTag);
	}

	/**
	 * Picks the first track that is empty or whose last clip ends at or before the given point. If
	 * none fits, it returns the track count capped at 16, e.g. 3 busy tracks give 3, meaning a new
	 * track. Callers treat 16 as full.
	 */
	public int getNextAudioClipTrackIndex(long clickTrackingIn) {
		int currTrackCount = mMeicamTimeline.getAudioTrackCount();
		boolean isFound = false;
		int newTrackIndex = 0;
		for (int i = 0; i < currTrackCount; i++) {
			MeicamAudioTrack audioTrack = mMeicamTimeline.getAudioTrack(i);
			int count = audioTrack.getClipCount();
			MeicamAudioClip audioClip = audioTrack.getAudioClip(count - 1);
			if (audioClip == null) {
				isFound = true;
				newTrackIndex = i;
				break;
			} else if (clickTrackingIn >= audioClip.getOutPoint()) {
				isFound = true;
				newTrackIndex = i;
				break;
			}
		}
		if (!isFound) {
			newTrackIndex = Math.min(currTrackCount, 16);
		}
		return newTrackIndex;
	}

	public MeicamAudioClip addAudioClipToTrack(String filePath, String DrawText,long clickTrackingIn, long trimIn,
											   long trimOut, int type, int trackIndex) {
		// -1 asks for the track to be picked from the insert point.
		if (trackIndex == -1) {
			trackIndex = getNextAudioClipTrackIndex(clickTrackingIn);
		}
		int currTrackCount = mMeicamTimeline.getAudioTrackCount();
		MeicamAudioTrack audioTrack;
		// Any index at or past the count appends one track at the end, whatever the index value.
		// The clip still records the requested index.
		if (trackIndex >= currTrackCount) {
			if (currTrackCount >= 16) {
				ToastUtils.showShort(String.format(StringUtils.getString(R.string.audio_max_track),
						16));
				return null;
			}
			audioTrack = mMeicamTimeline.appendAudioTrack();
		} else {
			audioTrack = mMeicamTimeline.getAudioTrack(trackIndex);
		}
		if (audioTrack != null) {
			NvsAVFileInfo avFileInfo = mStreamingContext.getAVFileInfo(filePath);
			// A trimOut of 0 means use the whole file, but only when its file info can be read.
			if (avFileInfo != null && trimOut == 0) {
				trimOut = avFileInfo.getDuration();
			}
			Log.i("DraftEditActivityVM", "addAudioClipToTrack: trimOut:" + trimOut);
			MeicamAudioClip newAudioClip = audioTrack.addAudioClip(filePath, clickTrackingIn,
					trimIn, trimOut);
			if (newAudioClip != null) {
				if (avFileInfo != null) {
					newAudioClip.setOriginalDuration(avFileInfo.getDuration());
				}
				newAudioClip.setDrawText(DrawText);
				//设置Type种类
				newAudioClip.setAudioType(type);
				newAudioClip.setTrackIndex(trackIndex);
			}
			return newAudioClip;
		}
		return null;
	}

	protected boolean setVoiceVolume(AudioOp op) {
		float param = (float) op.getParam(10, 118);
		if (mSelectMainVideoClip != null) {
			mSelectMainVideoClip.setVolume(param);
		} else if (mCurrSelectedAudioClip != null) {
			editorEngine.audioEditChangeVolume(mCurrSelectedAudioClip, param);
		}
		return false;
	}


	protected void setPipOpacity(PipOp pipOp) {
		float o = (float) pipOp.getParam(11, 119);

		editorEngine.changeOpacity(mCurrSelectPipClip, o);
	}

	protected void updateMaskInfo(MaskOp op) {
		int trackIndex = (int) op.getParam(2, 116);
		int clipIndex = (int) op.getParam(2, 117);
		// Negative indices mean no target clip, so nothing changes and no seek happens.
		if (trackIndex < 0 || clipIndex < 0) {
			return;
		}
		Log.i("DraftEditActivityVM", "updateMaskInfo: trackIndex:" + trackIndex);
		Log.i("DraftEditActivityVM", "updateMaskInfo: clipIndex:" + clipIndex);
		MeicamVideoClip clip = mMeicamTimeline.getVideoTrack(trackIndex).getVideoClip(clipIndex);
		if (clip != null) {
			MeicamVideoFx videoFx = editorEngine.getMaskTargetFx(clip);
			// An existing mask effect is reused, so repeated updates never stack masks.
			if (videoFx == null) {
				videoFx = clip.appendVideoFx("rawBuiltin", "mask", "Mask Generator");
			}
			videoFx.setBooleanVal("Keep RGB", true);
			videoFx.setObjectVal("Region Info", clip.maskModel.regionInfo);
			videoFx.setBooleanVal("Inverse Region", clip.maskModel.inverseRegion);
			videoFx.setFloatVal("Feather Width", clip.maskModel.feather);
		}
		// Seeking redraws the preview with the new mask values.
		editorEngine.seekTimeline();
	}

	//处理遮罩的编辑响应
	protected void handleMaskOp(MaskOp op) {
		// These are separate checks, not else-if, so one op can show, invert and update in this
		// order.
		if (op.isContainAction(1)) {
			showMaskEditView(op);
		}
		if (op.isContainAction(3)) {
			setMaskReverse(op);
		}
		if (op.isContainAction(2)) {
			updateMaskInfo(op);
		}
	}

	private void setMaskReverse(MaskOp op) {
		MeicamVideoClip clip = null;
		// Mask edits prefer the picture-in-picture clip over the main clip. Screen cutting after
		// edit does the reverse.
		if (mCurrSelectPipClip != null) {
			clip = mCurrSelectPipClip;
		} else if (mSelectMainVideoClip != null) {
			clip = mSelectMainVideoClip;
		}
		if (clip != null) {
			clip.maskModel.inverseRegion = !clip.maskModel.inverseRegion;
		}
		postOp(op);
		editorEngine.seekTimeline();
	}


	private void showMaskEditView(MaskOp op) {
		if (op.isContainParam(1, 111)) {
			MaskInfoData data = (MaskInfoData) op.getParam(1, 111);
			MeicamVideoClip clip = null;
			if (mCurrSelectPipClip != null) {
				clip = mCurrSelectPipClip;
			} else if (mSelectMainVideoClip != null) {
				clip = mSelectMainVideoClip;
			}
			if (clip == null) {
				return;
			}
			Log.i("DraftEditActivityVM", "showMaskEditView: getMaskType:" + data.getMaskType());
			clip.maskModel.maskType = data.getMaskType();
			// Mask type 0 removes the mask from the clip.
			if (data.getMaskType() == 0) {
				editorEngine.removeMask(clip);
			}
		}
		editorEngine.seekTimeline();
		postOp(op);

	}


	public void showVideoScreenCutView(ScreenCutOp op) {
		boolean isPip = (boolean) op.getParam(0, 110);
		Bundle bundle = new Bundle();
		if (mMeicamTimeline != null) {
			NvsVideoResolution videoRes = mMeicamTimeline.getVideoResolution();
			bundle.putInt("timeline_height", videoRes.imageHeight);
			bundle.putInt("timeline_width", videoRes.imageWidth);
		} else {
			LogUtils.e("timeline is null");
		}
		MeicamVideoClip clip = null;
		// For picture-in-picture only the pip clip is used, even when it is null and a main clip
		// is selected.
		if (isPip) {
			clip = mCurrSelectPipClip;
		} else if (mSelectMainVideoClip != null) {
			clip = mSelectMainVideoClip;
		}
		if (clip == null) {
			return;
		}
		bundle.putInt("track_index", clip.getTrackIndex());
		bundle.putInt("clip_index", clip.getIndex());
		bundle.putLong("current.time", editorEngine.getCurrentTimelinePosition());
		AppManager.getInstance().jumpActivityForResult(mActivity, VideoScreenCuttingActivity.class,
				bundle, 8);
	}

	public void screenCutAfterEdit() {
		// The main clip is refreshed first, which is the reverse of the mask order.
		if (mSelectMainVideoClip != null) {
			updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
		} else if (mCurrSelectPipClip != null) {
			updateViewByPipClip(mCurrSelectPipClip);
		}
		updateCurrentTimelinePosition();
		saveOperation("裁剪画面");
	}

}
