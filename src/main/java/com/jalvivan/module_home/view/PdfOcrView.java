package com.jalvivan.module_home.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.FileInfo;
import com.wellemex.libdatarepository.bean.OcrDocumentResultBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;

import java.util.List;

/**
 * Callbacks through which a screen receives an UploadFileBean, a list of OcrDocumentResultBean
 * results, and a list of FileInfo entries.
 */
public interface PdfOcrView extends BaseMVVMView {
    void returnFile(UploadFileBean uploadFileBean);

    void returnOcrResult(List<OcrDocumentResultBean> list);

    void returnMediaData(List<FileInfo> fileInfos);
}
