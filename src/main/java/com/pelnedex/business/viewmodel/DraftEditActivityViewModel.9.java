package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.NativeNui;
import com.pelnedex.business.bean.ai.AICaptionRequestBean;
import com.pelnedex.business.bean.ai.AICaptionResultBean;
import com.pelnedex.business.bean.ai.AliErrorMessage;
import com.pelnedex.business.bean.ai.Sentence;
import com.pelnedex.business.bean.common.ProgressBean;
import com.pelnedex.business.view.MultiProgressDialog;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.IdentifyUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Builds AI captions for the main track. It extracts each clip's audio to ADTS AAC files, sends
 * them to NativeNui file transcription, waits on a latch for results and adds deduplicated
 * captions to the timeline.
 */
public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    Activity mActivity;
    EditorEngine editorEngine;

    private String audioCaptionClipFolder;
    private String outputAiCaptionPath;

    private Handler mAiCaptionHandler;
    private List<AICaptionRequestBean> aiCaptionRequestBeans = new ArrayList<>();
    private MeicamTimeline mMeicamTimeline;

    private final Object aiCaptionLock = new Object();
    private CountDownLatch countDownLatch;
    NativeNui nui_instance = new NativeNui();
    private boolean isAiCaptionStoping = false;
    private Handler mAddCaptionForAiHandler;

    MultiProgressDialog mAiCaptionProgressDialog;

    /**
     * Waits for all transcription results on mAddCaptionForAiHandler, then adds captions on the UI
     * thread and saves the operation. isAiCaptionStoping is checked between steps, so a stop
     * aborts at the next check.
     */
    private void addNewCaptionOperations() {
        // A stop finishes the run as failed right away. It also cancels, on the recognizer handler
        // thread, every request that already has a task id.
        if (isAiCaptionStoping) {
            completeAICaption(false);
            mAiCaptionHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < aiCaptionRequestBeans.size(); i++) {
                        if (!TextUtils.isEmpty(aiCaptionRequestBeans.get(i).getTaskid())) {
                            Log.i("DraftEditActivityVM", "run: addNewCaptionOperations: cancel");
                            if (nui_instance != null) {
                                nui_instance.cancelFileTranscriber(aiCaptionRequestBeans.get(i).getTaskid());
                            }
                        }
                    }
                }
            });
            return;
        }
        mAddCaptionForAiHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean hasFail = false;
                if (aiCaptionRequestBeans.size() > 0) {
                    try {
                        Log.i("DraftEditActivityVM", " run: aiCaptionRequestBeans:" + aiCaptionRequestBeans.size());
                        // The latch holds one count per request. The wait gives up after 100
                        // seconds, and processing then continues with whatever results have
                        // arrived.
                        countDownLatch = new CountDownLatch(aiCaptionRequestBeans.size());
                        countDownLatch.await(100L, TimeUnit.SECONDS);

                        if (isAiCaptionStoping) {
                            completeAICaption(false);
                            return;
                        }

                        //去重
                        HashMap<String, Pair<Long, Long>> captionItems = new HashMap<>();
                        for (AICaptionRequestBean aicpationRequest : aiCaptionRequestBeans) {
                            AICaptionResultBean captionResultBean = aicpationRequest.getAiCaptionResultBean();
                            // A missing result marks the run failed and stops reading later
                            // requests. Captions already posted for earlier requests stay queued.
                            if (captionResultBean == null) {
                                LogUtils.d("DraftEditActivityVM", " run: addNewCaptionOperations fail");
                                hasFail = true;
                                break;
                            }
                            if (isAiCaptionStoping) {
                                completeAICaption(false);
                                return;
                            }
                            Log.i("DraftEditActivityVM", " run: captionResultBean:" + captionResultBean.getTask_id());
                            if (captionResultBean.getMessage().equals("Silent speech")) {
                                continue;
                            }
                            if (captionResultBean.getFlash_result() == null) {
                                continue;
                            }
                            List<Sentence> sentences = captionResultBean.getFlash_result().getSentences();
                            if (sentences == null) {
                                continue;
                            }
                            for (int i = 0; i < sentences.size(); i++) {
                                Sentence sentence = sentences.get(i);
                                if (isExistedSentenceValue(sentence, captionItems)) {
                                    continue;
                                }
                                //开始时间与上一句的结束时间相同时后移一位
                                if (i > 0 && sentences.get(i - 1).getEnd_time() == sentence.getBegin_time()) {
                                    sentence.setBegin_time(sentence.getBegin_time() + 1);
                                }

                                // Captions are added on the UI thread. captionItems is only
                                // touched on this worker thread.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //过滤标点符号，替换为空格
                                        if (isAiCaptionStoping) {
                                            return;
                                        }
                                        // Both ASCII and full-width punctuation are replaced with
                                        // spaces.
                                        String regEx = "[`\\\\~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%…&*（）——+|{}【】‘；：”“’。，、？]";
                                        String newSentence = sentence.getText().replaceAll(regEx, " ");
                                        editorEngine.addCaption(newSentence, sentence.getBegin_time(), sentence.getEnd_time(), false, 1);
                                    }
                                });
                                // The map keeps one pair per text, so a later sentence with the
                                // same text replaces the earlier pair.
                                captionItems.put(sentence.getText(), new Pair<>(sentence.getBegin_time() / 100000, sentence.getEnd_time() / 100000));
                            }
                        }
                        // This is posted after every caption runnable from this thread, so the
                        // duration check and the saved operation see all captions added.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAiCaptionStoping) {
                                    return;
                                }
                                if (dealTimelineDurationChanged()) {
                                    // 更新主视频区域的Clip对象的信息
                                    updateMainClipOp();
                                }
                                setClipEditMode("caption", true);
                                saveOperation("获取识别字幕");
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    hasFail = true;
                    ToastUtils.showLong("没有需要识别字幕的片段");
                }
                completeAICaption(!hasFail);
            }
        });
    }

    private boolean isExistedSentenceValue(Sentence sentence, HashMap<String, Pair<Long, Long>> captionItems) {
        long beginTime = sentence.getBegin_time() / 100000;
        long endTime = sentence.getEnd_time() / 100000;
        boolean isExist = false;
        if (captionItems.containsKey(sentence.getText())) {
            // Two sentences count as the same only when the text matches and both begin and end,
            // after dividing by 100000, differ by less than 10. For example, begin 2,350,000 gives
            // 23; against a stored 15 the gap is 8, so it is a duplicate.
            if (Math.abs(captionItems.get(sentence.getText()).first - beginTime) < 10 && Math.abs(captionItems.get(sentence.getText()).second - endTime) < 10) {
                isExist = true;
            }
        }
        return isExist;
    }

    private void createAiCaptionProgressDialog() {
        if (isAiCaptionStoping) {
            return;
        }
        if (aiCaptionRequestBeans.size() > 0) {
            List<ProgressBean> progressBeanList = new ArrayList<>();
            for (int i = 0; i < aiCaptionRequestBeans.size(); i++) {
                AICaptionRequestBean aiCaptionRequestBean = aiCaptionRequestBeans.get(i);
                ProgressBean progressBean = new ProgressBean();
                // The index equals the position in the list. Each request keeps its ProgressBean
                // so upload callbacks can update the matching dialog row.
                progressBean.setIndex(progressBeanList.size());
                progressBean.setName(aiCaptionRequestBean.getName());
                progressBean.setRetry(false);
                aiCaptionRequestBean.setProgressBean(progressBean);
                progressBeanList.add(progressBean);
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAiCaptionProgressDialog.show();
                    mAiCaptionProgressDialog.setTitle("正在识别语音中");
                    mAiCaptionProgressDialog.setAdapter(progressBeanList);
                }
            });
        }
    }

    private List<AICaptionRequestBean> extractMainClipAudio() {
        if (mMeicamTimeline == null) {
            return new ArrayList<>();
        }
        // Only the main track at index 0 is transcribed. Clips without an audio track are dropped,
        // so the result can be shorter than the clip count, and names use the clip index, not the
        // list position.
        MeicamVideoTrack mainTrack = mMeicamTimeline.getVideoTrack(0);
        List<AICaptionRequestBean> aiCaptionRequestBeans = new ArrayList<>();
        for (int i = 0; i < mainTrack.getClipCount(); i++) {
            MeicamVideoClip meicamVideoClip = mainTrack.getVideoClip(i);
            // A stop returns the requests built so far.
            if (isAiCaptionStoping) {
                Log.i("DraftEditActivityVM", "extractMainClipAudio: cancel");
                return aiCaptionRequestBeans;
            }
            if (meicamVideoClip == null) {
                Log.i("DraftEditActivityVM", "extractMainClipAudio: onChangeTrimTimelineObject : clip or clip.getObject is null!");
                continue;
            }
            String filePath = meicamVideoClip.getFilePath();
            // A mirrored-reverse clip reads its reversed file when one exists, otherwise the
            // original path.
            if (meicamVideoClip.isMirorReverse()) {
                if (!TextUtils.isEmpty(meicamVideoClip.getReverseFilePath())) {
                    filePath = meicamVideoClip.getReverseFilePath();
                }
            }

            long inTrim = meicamVideoClip.getTrimIn();
            long outTrim = meicamVideoClip.getTrimOut();
            // The name is the current milliseconds followed directly by the clip index.
            String outAudioFilePath = audioCaptionClipFolder + "/" + System.currentTimeMillis() + meicamVideoClip.getIndex() + ".aac";

            boolean hasAudio = generateOutAudioFile(filePath, inTrim, outTrim, outAudioFilePath);

            Log.i("DraftEditActivityVM", "extractMainClipAudio:  isHasAudio:" + hasAudio);
            if (hasAudio) {
                AICaptionRequestBean aiCaptionRequestBean = new AICaptionRequestBean();
                aiCaptionRequestBean.setName("片段" + meicamVideoClip.getIndex());
                aiCaptionRequestBean.setOriginFilePath(filePath);
                aiCaptionRequestBean.setOutAudioPath(outAudioFilePath);
                aiCaptionRequestBean.setInPoint(meicamVideoClip.getInPoint());
                aiCaptionRequestBean.setOutPoint(meicamVideoClip.getOutPoint());
                aiCaptionRequestBean.setInTrim(meicamVideoClip.getTrimIn());
                aiCaptionRequestBean.setOutTrim(meicamVideoClip.getTrimOut());
                aiCaptionRequestBeans.add(aiCaptionRequestBean);
            }
        }
        Log.i("DraftEditActivityVM", "extractMainClipAudio: size:" + aiCaptionRequestBeans.size());
        return aiCaptionRequestBeans;
    }

    /**
     * Extracts the samples in [inTrim, outTrim] from each audio track and appends them as ADTS
     * frames to outAudioFilePath. Returns whether an audio track was found.
     */
    private boolean generateOutAudioFile(String meicamVideoClip, long inTrim, long outTrim, String outAudioFilePath) {
        boolean hasAudio = false;
        File outAudioFile = new File(outAudioFilePath);
        Log.i("DraftEditActivityVM", "extractMainClipAudio: outAudioPath :" + outAudioFilePath);
        try {
            // The file is emptied first because it is later opened for append. A leftover file at
            // the same path would otherwise keep its old frames in front of the new ones.
            if (outAudioFile.exists()) {
                outAudioFile.delete();
            }
            if (!outAudioFile.getParentFile().exists()) {
                outAudioFile.getParentFile().mkdirs();
            }
            outAudioFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaExtractor mediaExtractor;
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(meicamVideoClip);
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                if (isAiCaptionStoping) {
                    Log.i("DraftEditActivityVM", "generateOutAudioFile: completeAICaption");
                    hasAudio = false;
                    break;
                }
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                // hasAudio turns true as soon as an audio track exists, even if no sample lies
                // inside the trim range. An empty file can therefore still be reported as having
                // audio.
                if (mime.startsWith("audio")) {
                    hasAudio = true;
                    mediaExtractor.selectTrack(i);
                    Log.i("DraftEditActivityVM", " duration: " + mediaFormat.getLong(MediaFormat.KEY_DURATION));
                    Log.i("DraftEditActivityVM", ": index:" + mediaExtractor.getSampleTrackIndex());
                    Log.i("DraftEditActivityVM", ": sampleRate:" + mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                    Log.i("DraftEditActivityVM", ": channelCount:" + mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                    Log.i("DraftEditActivityVM", " generateOutAudioFile: trim:" + inTrim + " " + outTrim);
                    Log.i("DraftEditActivityVM", " generateOutAudioFile: mediaExtractor.getSampleTime() " + mediaExtractor.getSampleTime());
                    try {
                        int meicamVideoClipSize = 100 * 1024;
                        ByteBuffer byteBuffer = ByteBuffer.allocate(meicamVideoClipSize);
                        FileOutputStream fileOutputStream = new FileOutputStream(outAudioFile, true);
                        while (true) {
                            // getSampleTime is in microseconds, so trimIn and trimOut are compared
                            // as microseconds. Both bounds are inclusive.
                            if (mediaExtractor.getSampleTime() >= inTrim && mediaExtractor.getSampleTime() <= outTrim) {
                                int readSampleCount = mediaExtractor.readSampleData(byteBuffer, 0);
                                if (readSampleCount >= 0) {
                                    if (isAiCaptionStoping) {
                                        hasAudio = false;
                                        break;
                                    }
                                    Log.i("DraftEditActivityVM", " getSampleTime:" + mediaExtractor.getSampleTime());
                                    byte[] buffers = new byte[readSampleCount];
                                    byteBuffer.get(buffers);
                                    // prepend a 7-byte ADTS header to each sample
                                    byte[] outBuffers = new byte[readSampleCount + 7];
                                    addADTStoPacket(outBuffers, readSampleCount + 7);
                                    System.arraycopy(buffers, 0, outBuffers, 7, readSampleCount);
                                    fileOutputStream.write(outBuffers);
                                    // clear byteBuffers
                                    byteBuffer.clear();
                                    // advance to next sample
                                    mediaExtractor.advance();
                                    continue;
                                }
                                Log.i("DraftEditActivityVM", "generateOutAudioFile: readSampleCount:" + readSampleCount);
                            } else {
                                // skip samples before the trim range
                                if (mediaExtractor.getSampleTime() < outTrim && mediaExtractor.getSampleTime() != -1) {
                                    mediaExtractor.advance();
                                    continue;
                                }
                                LogUtils.d("DraftEditActivityVM", "generateOutAudioFile: break:");
                            }
                            break;
                        }

                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            mediaExtractor.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return hasAudio;
    }

    /**
     * Writes a fixed 7-byte ADTS header into packet[0..6]. The caller must reserve those bytes and
     * pass the full length including them. Profile, rate and channels are constants, so the header
     * always declares AAC LC, 44.1 kHz, two channels, whatever the source track reports.
     */
    private static void addADTStoPacket(byte[] packet, int packetLen) {
        int profile = 2; // AAC LC
        int freqIdx = 4; // 44.1KHz
        int chanCfg = 2; // CPE
        // fill in ADTS data
        packet[0] = (byte) 0xFF;
        // 0xFF and the top nibble of 0xF9 form the 12-bit syncword. The low bits select MPEG-2,
        // layer 0 and no CRC, which is why the header is 7 bytes and not 9.
        packet[1] = (byte) 0xF9;
        // Byte 2 packs profile minus one into the top two bits, then the sample-rate index, then
        // the high bit of the channel config. With profile 2, index 4 and config 2 it is 0x40 +
        // 0x10 + 0 = 0x50.
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // Frame length is a 13-bit field spread over bytes 3 to 5, and it counts the 7 header
        // bytes. It is only correct while packetLen stays below 8192. For packetLen 400, byte 3 is
        // 0x80, byte 4 is 50 and byte 5 is 0x1F.
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7ff) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1f);
        // The low five bits of byte 5 and the top six bits of byte 6 give buffer fullness 0x7FF.
        // The last two bits mean one raw data block per frame.
        packet[6] = (byte) 0xFC;
    }

    /**
     * The recognizer asset data is copied first; if the copy fails, initialize is not attempted.
     */
    private void initIdentify() {
        if (CommonUtils.copyAssetsData(mActivity)) {
            Log.i("DraftEditActivityVM", "copy assets data done");
            String assets_path = CommonUtils.getModelPath(mActivity);
            Log.i("DraftEditActivityVM", "use workspace " + assets_path);

            // The timestamp gives each initialization its own output directory.
            outputAiCaptionPath = mActivity.getExternalCacheDir().getAbsolutePath() + "/aicaption_" + System.currentTimeMillis();
            IdentifyUtils.createDir(outputAiCaptionPath);
            // The error map is built before initialize so callbacks can look up result codes.
            AliErrorMessage.generateHashMap();
            int ret = nui_instance.initialize((event, resultCode, finish, asrResult, taskId) -> {
                if (isAiCaptionStoping) {
                    // On stop the latch is drained to zero, so the worker waiting in
                    // addNewCaptionOperations wakes at once instead of waiting out the 100
                    // seconds.
                    while (countDownLatch.getCount() > 0) {
                        countDownLatch.countDown();
                    }
                    mAiCaptionHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (nui_instance != null) {
                                nui_instance.cancelFileTranscriber(taskId);
                            }
                        }
                    });
                    completeAICaption(false);
                    return;
                }

                Log.i("DraftEditActivityVM", " onFileTransEventCallback: event=" + event + " task_id " + taskId + " resultCode:" + resultCode + " finish:" + finish);
                Log.i("DraftEditActivityVM", " onFileTransEventCallback: asrResult:" + asrResult.asrResult);
                if (event == Constants.NuiEvent.EVENT_FILE_TRANS_UPLOAD_PROGRESS && resultCode == 0) {//上传进度
                    for (int i = 0; i < aiCaptionRequestBeans.size(); i++) {
                        AICaptionRequestBean aiCaptionRequestBean = aiCaptionRequestBeans.get(i);
                        // Progress is matched by task id, so each request needs its task id set
                        // before uploads report.
                        if (aiCaptionRequestBean.getTaskid().equals(taskId)) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAiCaptionStoping) {
                                        return;
                                    }
                                    aiCaptionRequestBean.getProgressBean().setProgress(asrResult.uploadPercent);
                                    mAiCaptionProgressDialog.updateProgress(aiCaptionRequestBean.getProgressBean());
                                }
                            });
                        }
                    }
                } else {
                    // A failure with no text releases the whole latch, not a single count, so one
                    // failed task ends the wait for all. Requests still without a result then make
                    // the run fail.
                    if (TextUtils.isEmpty(asrResult.asrResult) && resultCode != 0) {//识别失败
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAiCaptionStoping) {
                                    return;
                                }
                                if (AliErrorMessage.sMap.containsKey(resultCode)) {
                                    String errorChinaMessage = AliErrorMessage.sMap.get(resultCode);
                                    if (!TextUtils.isEmpty(errorChinaMessage)) {
                                        ToastUtils.showShort(errorChinaMessage);
                                    }
                                }
                            }
                        });
                        Log.i("DraftEditActivityVM", "initIdentify: countDownLatch:" + countDownLatch.getCount());
                        while (countDownLatch.getCount() > 0) {
                            countDownLatch.countDown();
                        }
                    } else if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {//识别结果
                        // Result and error handling share aiCaptionLock, so callbacks for
                        // different tasks are processed one at a time.
                        synchronized (aiCaptionLock) {
                            getCorrectAICaptionResult(asrResult);
                        }
                    } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                        synchronized (aiCaptionLock) {
                            synchronized (aiCaptionLock) {
                                getErrorAICaptionResult(asrResult);
                            }
                        }
                    }
                }
            }, genInitParams(assets_path, outputAiCaptionPath), Constants.LogLevel.LOG_LEVEL_VERBOSE);
            if (ret == 0) {
                Log.i("DraftEditActivityVM", "initIdentify: SUCCESS ");
            }
            //设置识别参数
            if (nui_instance != null) {
                nui_instance.setParams(genParams());
            }
        } else {
            Log.i("DraftEditActivityVM", "copy assets failed");
        }
    }

}
