package com.jalvivan.module_home.model;

import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.module_home.view.ToolView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.OcrImgResultBean;
import com.wellemex.libdatarepository.bean.OcrVideoRequestBean;
import com.wellemex.libdatarepository.bean.OcrVideoResultBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ToolModel extends BaseViewModel<ToolView> {

    /**
     * 上传文件
     */
    public void uploadFile(File file) {
        // The part is named "file" and uses the file's own name; only the parts list from the
        // built body is sent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        RepositoryManager.getInstance().getUserRepository().uploadFile(mView.getLifecycleOwner(),parts).subscribe(new ProgressObserver<UploadFileBean>(mView.getFragmentActivity(), true) {
            @Override
            public void _onNext(UploadFileBean uploadFileBean) {
                mView.returnFile(uploadFileBean);
            }
        });
    }
    public void uploadShangHai(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // Results land in the same returnFile callback as uploadFile, so the view cannot tell from
        // the callback which upload finished.
        RepositoryManager.getInstance().getUserRepository().uploadShangHai(mView.getLifecycleOwner(),parts).subscribe(new ProgressObserver<UploadFileBean>(mView.getFragmentActivity(), true) {
            @Override
            public void _onNext(UploadFileBean uploadFileBean) {
                mView.returnFile(uploadFileBean);
            }
        });
    }

    /**
     * The map is forwarded unchanged; its keys are defined by the caller.
     */
    public void aliOcrImg(Map<String,Object> hashMap) {
        RepositoryManager.getInstance().getUserRepository().aliOcrImg(mView.getLifecycleOwner(),hashMap).subscribe(new ProgressObserver<List<OcrImgResultBean>>(mView.getFragmentActivity(), true) {
            @Override
            public void _onNext(List<OcrImgResultBean> list) {
                mView.returnOcrResult(list);
            }
        });
    }
    /**
     * aliOcrVideo and aliOcrVideoRequest call different endpoints with different result types. A
     * list goes to returnOcrVideoResult, and a single OcrVideoRequestBean goes to
     * returnOcrVideoRequest.
     */
    public void aliOcrVideo(Map<String,Object> hashMap) {
        RepositoryManager.getInstance().getUserRepository().aliOcrVideo(mView.getLifecycleOwner(),hashMap).subscribe(new ProgressObserver<List<OcrVideoResultBean>>(mView.getFragmentActivity(), true) {
            @Override
            public void _onNext(List<OcrVideoResultBean> list) {
                mView.returnOcrVideoResult(list);
            }
        });
    }
    public void aliOcrVideoRequest(Map<String,Object> hashMap) {
        // This call passes false to ProgressObserver, where every other call in this class passes
        // true.
        RepositoryManager.getInstance().getUserRepository().aliOcrVideoRequest(mView.getLifecycleOwner(),hashMap).subscribe(new ProgressObserver<OcrVideoRequestBean>(mView.getFragmentActivity(), false) {
            @Override
            public void _onNext(OcrVideoRequestBean ocrVideoRequestBean) {
                mView.returnOcrVideoRequest(ocrVideoRequestBean);
            }
        });
    }
}
