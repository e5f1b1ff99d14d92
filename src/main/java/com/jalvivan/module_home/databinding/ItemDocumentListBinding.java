/*
 * Abstract binding for a document list row. It has three bindable variables: the FileInfo shown,
 * its position, and the presenter told about clicks. It exposes no views, and subclasses implement
 * the three setters.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.wellemex.libdatarepository.bean.FileInfo;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;

public abstract class ItemDocumentListBinding extends ViewDataBinding {
    @Bindable
    protected FileInfo mItemData;
    /**
     * Boxed, so it stays null until a position is set.
     */
    @Bindable
    protected Integer mItemPosition;
    @Bindable
    protected BaseBindingItemPresenter<FileInfo> mPresenter;

    protected ItemDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemData(FileInfo itemData);

    public abstract void setItemPosition(Integer itemPosition);

    public abstract void setPresenter(BaseBindingItemPresenter<FileInfo> presenter);
}
