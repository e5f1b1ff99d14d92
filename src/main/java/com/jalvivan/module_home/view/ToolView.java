package com.jalvivan.module_home.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.OcrImgResultBean;
import com.wellemex.libdatarepository.bean.OcrVideoRequestBean;
import com.wellemex.libdatarepository.bean.OcrVideoResultBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;

import java.util.List;

/**
 * Callbacks through which the tool screen receives an upload result, image and video OCR result
 * lists, and a video OCR request bean.
 */
public interface ToolView extends BaseMVVMView {
    void returnFile(UploadFileBean uploadFileBean);

    void returnOcrResult(List<OcrImgResultBean> list);

    void returnOcrVideoResult(List<OcrVideoResultBean> list);

    /**
     * Delivers an OcrVideoRequestBean separately from the video result list above.
     */
    void returnOcrVideoRequest(OcrVideoRequestBean ocrVideoRequestBean);
}
