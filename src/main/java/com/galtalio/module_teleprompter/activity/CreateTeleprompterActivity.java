/*
 * Lets the user write or edit a teleprompter script, typing it or filling it by speech
 * recognition, then saves it to the local database. Title, content and id arrive as route extras,
 * and a nonzero id marks an edit of an existing row. initEvent creates the recognizer and
 * registers the listener, and every later send relies on that. onRecord checks permissions and
 * then starts recognition, and final results are appended to the body. onStopRecord, onSave,
 * onPause and onDestroy stop or cancel recognition. onSave checks both fields, removes the old row
 * when editing, and on success broadcasts UPDATE_LINES and closes.
 */
package com.galtalio.module_teleprompter.activity;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.asr.SpeechConstant;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.utils.PermissionUtil;
import com.jalvivan.module_route.TeleprompterModuleRoute;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.ActivityCreateTeleprompterBinding;
import com.galtalio.module_teleprompter.bean.RecordInfoBean;
import com.galtalio.module_teleprompter.constants.TeleprompterConstants;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.manager.TeleprompterDbManager;
import com.galtalio.module_teleprompter.model.CreateTeleprompterModel;
import com.galtalio.module_teleprompter.util.AutoCheck;
import com.galtalio.module_teleprompter.view.CreateTeleprompterView;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = TeleprompterModuleRoute.CREATE_TELEPROMPTER_ACTIVITY)
@CreateViewModel(value = CreateTeleprompterModel.class)
public class CreateTeleprompterActivity
        extends BaseMVVMActivity<CreateTeleprompterModel, ActivityCreateTeleprompterBinding>
        implements CreateTeleprompterView {

    /**
     * Filled by the generated Autowired injector from the "title" and "content" extras, and shown
     * in the edit fields by initView.
     */
    @Autowired(name = "title")
    String oldTitle;
    @Autowired(name = "content")
    String oldContent;

    /**
     * Zero means a new script, and any other value is the database id of the script being edited:
     * initView then shows the edit heading and onSave deletes that row first.
     */
    @Autowired
    long id;

    /**
     * Created in initEvent, so calls to onRecord, onSave, onPause or onDestroy made before
     * initEvent would hit a null recognizer.
     */
    private EventManager asr;
    /**
     * Both permissions are requested, but the callback goes on as long as RECORD_AUDIO alone is
     * granted.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_teleprompter;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setView(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .init();
        if (id != 0) {

            mBinding.tvTitle.setText("修改台本");
        }
        mBinding.etMsg.setText(oldContent);
        mBinding.etTitle.setText(oldTitle);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(listener);
    }

    public void onRecord() {
        PermissionUtil.requestPermissions(this, permissions, new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                // Recognition needs only the microphone; storage is never granted on Android 13+.
                if (!grantedList.contains(Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                // Disables the record button while recognition runs, so it cannot be started
                // twice; onStopRecord enables it again.
                mBinding.ivRecord.setEnabled(false);
                mBinding.containerRecording.setVisibility(View.VISIBLE);
                start();
            }
        });
    }

    /**
     * Receives every recognizer event, and only partial-result events are handled. Final results
     * change the body text, while semantic and interim results are only logged.
     */
    EventListener listener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            String logTxt = "name: " + name;


            if (name.equals(SpeechConstant.CALLBACK_EVENT_ASR_READY)) {
                // 引擎准备就绪，可以开始说话
            }

            // 识别相关的结果都在这里
            if (name.equals(SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL)) {
                // A partial event with no params carries nothing to parse, so it is dropped before
                // any contains checks.
                if (params == null || params.isEmpty()) {
                    return;
                }
                if (params.contains("\"nlu_result\"")) {
                    // 一句话的语义解析结果
                    if (length > 0 && data.length > 0) {
                        logTxt += ", 语义解析结果：" + new String(data, offset, length);
                    }
                } else if (params.contains("\"partial_result\"")) {
                    logTxt += ", 临时识别结果：" + params;
                } else if (params.contains("\"final_result\"")) {
                    // 一句话的最终识别结果
                    logTxt += ", 最终识别结果：" + params;

                    // The recognized sentence is appended straight after the trimmed current text,
                    // with no separator. For example, "Hello" followed by a result "world" gives
                    // "Helloworld", and trailing spaces the user typed are removed on each append.
                    String currentText = mBinding.etMsg.getText().toString().trim();
                    // Parses the params JSON into RecordInfoBean and appends its best_result
                    // field.
                    RecordInfoBean infoBean = new Gson().fromJson(params, RecordInfoBean.class);
                    mBinding.etMsg.setText(currentText + infoBean.best_result);

                } else {
                    // 一般这里不会运行
                    logTxt += " ;params :" + params;
                    if (data != null) {
                        logTxt += " ;data length=" + data.length;
                    }
                }
                Log.e("aaaa", "onEvent: " + logTxt);
            }

        }
    };

    /**
     * Builds the start parameters in insertion order, turns them into JSON and sends ASR_START.
     * Long-speech mode with an endpoint timeout of 0 keeps recognition running until it is stopped
     * or cancelled.
     */
    private void start() {
        Map<String, Object> params = new LinkedHashMap<>();

        params.put("accept-audio-volume", false);
        params.put("enable.long.speech", true);
        params.put("vad.endpoint-timeout", 0);
        // AutoCheck reports back through this handler. Only messages whose what is 100 are
        // handled, and their error text is logged while the AutoCheck instance is locked.
        AutoCheck autoCheck = new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.e("aaaa", message);
                    }
                }
            }
        }, false);
        // Checked against the same map that is then serialized and sent to the recognizer.
        autoCheck.checkAsr(params);
        String json = new JSONObject(params).toString();
        asr.send(SpeechConstant.ASR_START, json, null, 0, 0);
    }

    private void stop() {
        asr.send(SpeechConstant.ASR_STOP, null, null, 0, 0);
    }

    public void onBack() {
        finish();
    }

    public void onSave() {
        // Stops recognition before reading the fields, so no result arrives while the save is in
        // progress.
        asr.send(SpeechConstant.ASR_STOP, null, null, 0, 0);

        String title = mBinding.etTitle.getText().toString().trim();
        String content = mBinding.etMsg.getText().toString().trim();

        // The title and content are checked in that order, each after trimming, so whitespace-only
        // input counts as empty and only the first missing field is reported.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入台本标题");
            return;
        }


        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入台本内容");
            return;
        }

        TeleprompterLinesEntity entity = new TeleprompterLinesEntity();
        entity.setTitle(title);
        entity.setCreateTime(System.currentTimeMillis());
        entity.setContent(content);
        entity.setViewType(TeleprompterConstants.VIEW_TYPE.LINES);

        // Editing deletes the old row and then saves a fresh entity, so the edited script gets a
        // new creation time and whatever id the save gives it.
        if (id != 0) {
            // 编辑台本
            TeleprompterDbManager.getInstance().deleteLines(id);
        }

        // The save runs on an io thread and its result arrives on the main thread. Only a true
        // result shows the toast, posts UPDATE_LINES and finishes, so a false result or an error
        // leaves the screen open with its text intact.
        TeleprompterDbManager.getInstance().saveTeleprompterLines(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtils.showShort("创建文本成功");
                            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_LINES));
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reverses what onRecord set up: it enables the record button again, hides the recording panel
     * and stops recognition.
     */
    public void onStopRecord() {
        mBinding.ivRecord.setEnabled(true);
        mBinding.containerRecording.setVisibility(View.GONE);
        asr.send(SpeechConstant.ASR_STOP, null, null, 0, 0);
    }

    /**
     * Cancelling on pause drops any pending result, so leaving the screen mid-sentence adds
     * nothing to the body.
     */
    @Override
    protected void onPause() {
        super.onPause();

        asr.send(SpeechConstant.ASR_CANCEL, "{}", null, 0, 0);

        Log.i("ActivityMiniRecog", "On pause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is unregistered after the cancel, so it is still attached when the cancel
        // is sent.
        asr.send(SpeechConstant.ASR_CANCEL, "{}", null, 0, 0);
        asr.unregisterListener(listener);
    }
}
