package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import com.garmedex.aivideo.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button CaseTailEditActivity;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnExamsLive;

  @NonNull
  public final Button btnLive;

  @NonNull
  public final Button btnNewLogin;

  @NonNull
  public final Button btnPush;

  @NonNull
  public final Button btnShortVideo;

  @NonNull
  public final Button btnStopService;

  @NonNull
  public final Button btnTEACHING;

  @NonNull
  public final Button btnTrain;

  @NonNull
  public final Button btnTrainRank;

  @NonNull
  public final Button btnTrainRank1;

  @NonNull
  public final Button btnTxMeeting;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final Button medalCertificate;

  @NonNull
  public final Button medalScore;

  @NonNull
  public final Button medalSkillGet;

  @NonNull
  public final Button openWx;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button CaseTailEditActivity, Button btnDownload, Button btnExamsLive, Button btnLive, Button btnNewLogin, Button btnPush, Button btnShortVideo, Button btnStopService, Button btnTEACHING, Button btnTrain, Button btnTrainRank, Button btnTrainRank1, Button btnTxMeeting, Button btnUpload, FrameLayout fragment, Button medalCertificate, Button medalScore, Button medalSkillGet, Button openWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CaseTailEditActivity = CaseTailEditActivity;
    this.btnDownload = btnDownload;
    this.btnExamsLive = btnExamsLive;
    this.btnLive = btnLive;
    this.btnNewLogin = btnNewLogin;
    this.btnPush = btnPush;
    this.btnShortVideo = btnShortVideo;
    this.btnStopService = btnStopService;
    this.btnTEACHING = btnTEACHING;
    this.btnTrain = btnTrain;
    this.btnTrainRank = btnTrainRank;
    this.btnTrainRank1 = btnTrainRank1;
    this.btnTxMeeting = btnTxMeeting;
    this.btnUpload = btnUpload;
    this.fragment = fragment;
    this.medalCertificate = medalCertificate;
    this.medalScore = medalScore;
    this.medalSkillGet = medalSkillGet;
    this.openWx = openWx;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
