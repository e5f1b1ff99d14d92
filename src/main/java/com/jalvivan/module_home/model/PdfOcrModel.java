package com.jalvivan.module_home.model;

import android.os.Environment;

import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.module_home.util.FileUtils;
import com.jalvivan.module_home.view.PdfOcrView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.FileInfo;
import com.wellemex.libdatarepository.bean.OcrDocumentResultBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.libdialogfragment.manager.LoadingFragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PdfOcrModel extends BaseViewModel<PdfOcrView> {

    /**
     * 上传文件
     */
    public void uploadFile(File file) {
        // One form part named "file" carries the file under its own name; only the built parts
        // list is passed on, not the MultipartBody itself.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        RepositoryManager.getInstance().getUserRepository().uploadFile(mView.getLifecycleOwner(),parts).subscribe(new ProgressObserver<UploadFileBean>(mView.getFragmentActivity(), false) {
            @Override
            public void _onNext(UploadFileBean uploadFileBean) {
                mView.returnFile(uploadFileBean);
            }
        });
    }

    public void aliOcrDocument(Map<String,Object> hashMap) {
        RepositoryManager.getInstance().getUserRepository().aliOcrDocument(mView.getLifecycleOwner(),hashMap).subscribe(new ProgressObserver<List<OcrDocumentResultBean>>(mView.getFragmentActivity(), true) {
            @Override
            public void _onNext(List<OcrDocumentResultBean> list) {
                mView.returnOcrResult(list);
            }
        });
    }


    public  void readDocumentFile(){
        // The dialog shown here is dismissed in both onError and onComplete, so every terminal
        // path closes it.
        LoadingFragmentManager.getInstance().showLoadingDialog(mView.getFragmentActivity(),"");
        List<FileInfo> fileInfos = new ArrayList<>();
        List<File> roots = new ArrayList<>();
        // Only one root is scanned: the Documents directory of external storage.
        roots.add(new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOCUMENTS));
        Observable.fromIterable(roots)
                .flatMap(new Function<File, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(File file) throws Exception {
                        return listFiles(file);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        FileInfo fileInfoFromFile = FileUtils.getFileInfoFromFile(file);
                        fileInfos.add(fileInfoFromFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the entries collected so far are discarded and the view is not
                        // called.
                        LoadingFragmentManager.getInstance().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        LoadingFragmentManager.getInstance().dismissLoadingDialog();
                        // Called once with the full list; if no PDF was found, the list is empty
                        // rather than null.
                        mView.returnMediaData(fileInfos);
                    }
                });
    }
    /**
     * Recursively turns a path into a stream of readable PDF files. A directory becomes the merged
     * streams of its children. A plain file becomes a stream of itself that passes the filter only
     * if it exists, can be read and ends in .pdf. For example, Documents/a/report.pdf is emitted
     * and Documents/a/notes.txt is dropped.
     */
    public static Observable<File> listFiles(File f){
        if (f.isDirectory()){
            File[] files = f.listFiles();
            List<File> fileList = new ArrayList<>();
            // File.listFiles returns null when the directory cannot be read; that case yields an
            // empty stream, so the walk continues past it.
            if (files != null){
                for (File file : files) {
                    fileList.add(file);
                }
            }
            return Observable.fromIterable(fileList)
                    .flatMap(new Function<File, ObservableSource<File>>() {
                        @Override
                        public ObservableSource<File> apply(File file) throws Exception {
                            return listFiles(file);
                        }
                    });
        }else {
            return Observable.just(f).filter(new Predicate<File>() {
                @Override
                public boolean test(File file) throws Exception {
                    return f.exists() && f.canRead()&& FileUtils.checkSuffix(f.getAbsolutePath(),new String[]{".pdf"});
                }
            });
        }
    }

}
