/*
 * Offers the tool entries of the home page's second tab, each gated by PublicFunction.checkCanNext
 * and most preceded by a runtime permission request. The picture and video tools feed a
 * text-recognition flow: the picked file's code is kept in type, the view model uploads the file,
 * and returnFile turns the uploaded url plus that code into an image or video recognition call.
 * Image text comes back in returnOcrResult. A video first yields a requestId in
 * returnOcrVideoRequest, which is sent on, and its text arrives in returnOcrVideoResult. Any
 * recognized text opens the create-teleprompter screen with it as "content".
 */
package com.jalvivan.module_home.fragment;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvivan.module_route.TeleprompterModuleRoute;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.lib_pictureselect.PhotoSelectorBuilder;
import com.jalvivan.lib_pictureselect.config.PhotoConfig;
import com.jalvivan.lib_pictureselect.entity.SelectMediaEntity;
import com.jalvivan.lib_pictureselect.interfaces.OnSelectResultListener;
import com.jalvivan.libbasecoreui.baseswitch.PublicFunction;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.PermissionUtil;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.AutoWzActivity;
import com.jalvivan.module_home.activity.PdfOcrActivity;
import com.jalvivan.module_home.databinding.FragmentToolBinding;
import com.jalvivan.module_home.model.ToolModel;
import com.jalvivan.module_home.ocr.BDScan;
import com.jalvivan.module_home.view.ToolView;
import com.orhanobut.logger.Logger;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;
import com.wellemex.libdatarepository.bean.OcrImgResultBean;
import com.wellemex.libdatarepository.bean.OcrVideoRequestBean;
import com.wellemex.libdatarepository.bean.OcrVideoResultBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;
import com.wellemex.libdialogfragment.manager.LoadingFragmentManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreateViewModel(ToolModel.class)
public class ToolFragment extends BaseMVVMFragment<ToolModel, FragmentToolBinding> implements ToolView {
    /**
     * Recognition code for the file being uploaded: 0 after a photo pick and 3 after a video pick.
     * It is written before the upload starts and read in returnFile, which both sends it and
     * branches on it, so it must be set first. It keeps its last value when a pick is cancelled.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        // Sets the heading from the saved recommend switch at creation; later changes arrive
        // through onEvent.
        toSetText();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void onDocument() {
        // Each tool entry here does nothing unless checkCanNext returns true.
        if (PublicFunction.checkCanNext()) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionUtil.requestPermissions(getActivity(), permissions, new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    // The PDF recognition screen opens from the permission callback, so it starts
                    // only once the request has finished.
                    startActivity(new Intent(mActivity, PdfOcrActivity.class));
                }
            });

        }


    }

    public void onCreateTeleprompter() {
        if (PublicFunction.checkCanNext()) {
            // Opens the create-teleprompter route without a content extra, unlike the recognition
            // paths.
            ARouter.getInstance().build(TeleprompterModuleRoute.CREATE_TELEPROMPTER_ACTIVITY).navigation();
        }
    }

    public void onVideo() {
        if (PublicFunction.checkCanNext()) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
            PermissionUtil.requestPermissions(getActivity(), permissions, new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    // The selector is fixed to video mode with a minimum and maximum count of 1,
                    // so a non-empty result holds exactly the one item read below.
                    PhotoSelectorBuilder.builder(mActivity)
                            .mode(PhotoConfig.Mode.VIDEO)
                            .maxCount(1)//最大值
                            .minCount(1)//最小值
                            .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                                @Override
                                public void onResult(List<SelectMediaEntity> result) {
                                    // A null or empty result means nothing was picked, so no
                                    // upload starts and type stays as it was.
                                    if (result != null && result.size() > 0) {
                                        // Set before the upload so returnFile takes the video
                                        // branch.
                                        type = 3;
                                        String path = result.get(0).getTargetPath();
                                        mViewModel.uploadShangHai(new File(path));
                                    }
                                }
                            });
                }
            });

        }
    }

    public void onVideoEdit() {
        if (PublicFunction.checkCanNext()) {
            // Phone-state, storage and audio permissions are requested before the video editor is
            // launched from the callback.
            String[] permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            };
            PermissionUtil.requestPermissions(getActivity(), permissions, new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    launchVideoEditor();
                }
            });
        }
    }

    private void launchVideoEditor() {
        // Opens the editor through the media SDK's shared instance, using this fragment's context.
        MediaApplication.getInstance().launchEditorActivity(getContext(), null);
    }

    public void onAutoCopywriting() {
        if (PublicFunction.checkCanNext()) {
            startActivity(new Intent(mActivity, AutoWzActivity.class));
        }
    }

    public void onPicture() {
        if (PublicFunction.checkCanNext()) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            PermissionUtil.requestPermissions(getActivity(), permissions, new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    PhotoSelectorBuilder.builder(mActivity)
                            .mode(PhotoConfig.Mode.PHOTO)
                            .maxCount(1)//最大值
                            .minCount(1)//最小值
                            .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                                @Override
                                public void onResult(List<SelectMediaEntity> result) {
                                    if (result != null && result.size() > 0) {
                                        // Code 0 sends the uploaded photo to image recognition in
                                        // returnFile.
                                        type = 0;
                                        String path = result.get(0).getTargetPath();
                                        mViewModel.uploadFile(new File(path));
                                    }
                                }
                            });
                }
            });

        }
    }


    /**
     * 初始化ocr sdk并进行图片识别
     */
    private void initOcrAndRecognize(File file) {
        BDScan.init(getContext(), new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Logger.d("通用识别 onResult--->" + result);
                recognizeGeneralBasic(file);
            }

            @Override
            public void onError(OCRError error) {
                LoadingFragmentManager.getInstance().dismissLoadingDialog();
                Logger.d("通用识别 onError--->" + error.getMessage());
            }
        });
    }

    /**
     * 简单识别
     */
    private void recognizeGeneralBasic(File file) {
        Logger.d("简单识别");

        GeneralBasicParams param = new GeneralBasicParams();
        param.setImageFile(file);

        OCR.getInstance(getContext()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                LoadingFragmentManager.getInstance().dismissLoadingDialog();
                List<WordSimple> wordSimpleList = result.getWordList();

                StringBuffer sb = new StringBuffer();
                for (WordSimple wordSimple : wordSimpleList) {
                    sb.append(wordSimple);
                }

                if (TextUtils.isEmpty(sb.toString())) {
                    ToastUtils.showShort("未识别到文字");
                } else {
                    ARouter.getInstance().build(TeleprompterModuleRoute.CREATE_TELEPROMPTER_ACTIVITY)
                            .withString("content", sb.toString()).navigation();
                }
            }

            @Override
            public void onError(OCRError error) {
                LoadingFragmentManager.getInstance().dismissLoadingDialog();
                ToastUtils.showShort(error.getMessage());
            }
        });
    }


    @Override
    public void returnFile(UploadFileBean uploadFileBean) {
        // The request body is the uploaded url under "imageURL" plus the current type. A photo
        // gives {imageURL: url, type: 0} and goes to aliOcrImg, while type 3 goes to
        // aliOcrVideoRequest, the first of two video steps.
        Map<String, Object> map = new HashMap<>();
        map.put("imageURL", uploadFileBean.url);
        map.put("type", type);
        if (type == 3) {
            //视频识别
            mViewModel.aliOcrVideoRequest(map);
        } else {
            mViewModel.aliOcrImg(map);
        }
    }

    @Override
    public void returnOcrResult(List<OcrImgResultBean> list) {
        // Joins each non-empty text followed by a newline, so texts "A", "", "B" give "A\nB\n". An
        // empty list, or one with only empty texts, gives an empty string and a no-text toast
        // instead of navigation.
        StringBuilder sb = new StringBuilder();
        for (OcrImgResultBean ocrImgResultBean : list) {
            if (!TextUtils.isEmpty(ocrImgResultBean.text) && ocrImgResultBean.text != null) {
                sb.append(ocrImgResultBean.text);
                sb.append("\n");
            }
        }
        String result = sb.toString();
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShort("未识别到文字");
        } else {
            // Recognized text travels as the "content" extra of the create-teleprompter route, the
            // same route and key the video path uses.
            ARouter.getInstance().build(TeleprompterModuleRoute.CREATE_TELEPROMPTER_ACTIVITY)
                    .withString("content", result).navigation();
        }
    }

    @Override
    public void returnOcrVideoResult(List<OcrVideoResultBean> ocrVideoResultBeans) {
        StringBuilder sb = new StringBuilder();
        // Walks each result's elements, skipping results with no element list and elements that
        // are null or have empty text. The output has the same one-line-per-text shape as
        // returnOcrResult, and when no text is found it also ends in the toast.
        for (OcrVideoResultBean ocrVideoResultBean : ocrVideoResultBeans) {
            if (ocrVideoResultBean.elements != null) {
                for (int i = 0; i < ocrVideoResultBean.elements.size(); i++) {
                    OcrVideoResultBean.ElementsBean elementsBean = ocrVideoResultBean.elements.get(i);
                    if (elementsBean != null && !TextUtils.isEmpty(elementsBean.text) && elementsBean.text != null) {
                        sb.append(elementsBean.text);
                        sb.append("\n");
                    }
                }
            }
        }
        String result = sb.toString();

        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShort("未识别到文字");
        } else {
            ARouter.getInstance().build(TeleprompterModuleRoute.CREATE_TELEPROMPTER_ACTIVITY)
                    .withString("content", result).navigation();
        }
    }

    @Override
    public void returnOcrVideoRequest(OcrVideoRequestBean ocrVideoRequestBean) {
        Map<String, Object> map = new HashMap<>();
        // In the second video step the requestId from the submission is sent to aliOcrVideo with
        // type 4, not the 3 used to submit.
        map.put("requestId", ocrVideoRequestBean.requestId);
        map.put("type", 4);
        mViewModel.aliOcrVideo(map);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity event) {
        int code = event.getCode();
        // Only code 1010 is handled; MinePageFragment posts it after saving a new recommend-switch
        // value.
        if (code == 1010) {
            toSetText();
        }
    }

    /**
     * 根据开关显示
     */
    private void toSetText() {
        // Reads the key MinePageFragment writes; when that key was never saved, the default false
        // picks the non-recommend heading.
        boolean showRecommendPage = MmkvUtils.get(MinePageFragment.RECOMMEND_SWITCH, false);
        if (showRecommendPage){
            mBinding.tvTj.setText("工具推荐");
        }else {
            mBinding.tvTj.setText("实用工具");
        }
    }
}
