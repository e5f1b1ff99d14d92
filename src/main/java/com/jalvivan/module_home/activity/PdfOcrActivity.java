/*
 * Runs a chain of steps through the PdfOcrView callbacks. initData asks the view model for the
 * document files and returnMediaData fills the list. A tap uploads the chosen file, and returnFile
 * sends the uploaded URL for recognition. returnOcrResult joins the recognised words and opens the
 * teleprompter editor with them, so each step starts from the previous step's result.
 */
package com.jalvivan.module_home.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvivan.module_route.TeleprompterModuleRoute;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityPdfOcrBinding;
import com.jalvivan.module_home.model.PdfOcrModel;
import com.jalvivan.module_home.view.PdfOcrView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;
import com.wellemex.libdatarepository.bean.FileInfo;
import com.wellemex.libdatarepository.bean.OcrDocumentResultBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** PDF to script: lists the PDFs under Documents; the picked one is uploaded and recognised. */
@CreateViewModel(PdfOcrModel.class)
public class PdfOcrActivity extends BaseMVVMActivity<PdfOcrModel, ActivityPdfOcrBinding>
        implements PdfOcrView, BaseBindingItemPresenter<FileInfo> {
    private SingleTypeBindingAdapter<FileInfo> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_ocr;
    }

    @Override
    public void initView() {
        // The adapter starts with a null data list, and this activity acts as the item presenter
        // so that item taps reach onItemClick.
        adapter = new SingleTypeBindingAdapter<>(this, null, R.layout.item_document_list);
        adapter.setItemPresenter(this);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mViewModel.readDocumentFile();
    }

    @Override
    public void onItemClick(int position, FileInfo fileInfo) {
        // Only the item's path is used; the position is ignored.
        mViewModel.uploadFile(new File(fileInfo.path));
    }

    @Override
    public void returnMediaData(List<FileInfo> fileInfos) {
        adapter.refresh(fileInfos);
        // The empty-state text is visible only when the returned list has no entries.
        mBinding.tvEmpty.setVisibility(fileInfos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnFile(UploadFileBean uploadFileBean) {
        // type 1: the server reads the uploaded file as a document
        Map<String, Object> map = new HashMap<>();
        // The uploaded file's URL is sent under "imageURL", together with the type flag.
        map.put("imageURL", uploadFileBean.url);
        map.put("type", 1);
        mViewModel.aliOcrDocument(map);
    }

    @Override
    public void returnOcrResult(List<OcrDocumentResultBean> list) {
        StringBuilder sb = new StringBuilder();
        // Entries with empty words are skipped, and each kept word ends with a newline; for
        // example, words "A", "" and "B" give "A\nB\n".
        for (OcrDocumentResultBean bean : list) {
            if (!TextUtils.isEmpty(bean.word)) sb.append(bean.word).append("\n");
        }
        // When no text is recognised at all, a toast is shown instead of opening the editor.
        if (sb.length() == 0) {
            ToastUtils.showShort("未识别到文字");
        } else {
            // The joined text travels to the route target as the "content" string extra.
            ARouter.getInstance().build(TeleprompterModuleRoute.CREATE_TELEPROMPTER_ACTIVITY)
                    .withString("content", sb.toString()).navigation();
        }
    }
}
