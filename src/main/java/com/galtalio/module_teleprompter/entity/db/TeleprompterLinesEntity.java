/*
 * greenDAO stores each instance as a table row, and the multi-type adapter picks the row layout
 * from getViewType. Scripts are read through title and content, folders through name and id.
 */
package com.galtalio.module_teleprompter.entity.db;

import com.wellemex.librecyclerview.adapter.MultiTypeBindingAdapter;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A script (viewType LINES) or a folder (viewType DIRECTORY, its scripts as a JSON array in
 * linesContent). isSelect marks a row in the move dialog and is neither stored nor serialised.
 */
@Entity
public class TeleprompterLinesEntity implements MultiTypeBindingAdapter.MultiTypeItem {
    /**
     * Null until inserted. With autoincrement, greenDAO assigns the key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String content;
    private long createTime;
    /**
     * Compared against TeleprompterConstants.VIEW_TYPE.DIRECTORY; any other value is handled as a
     * script.
     */
    private int viewType;
    /**
     * Stored as one plain text column; parsing the JSON is left to the code that reads it.
     */
    private String linesContent;
    private String name;

    public transient boolean isSelect;

    /**
     * The all-fields constructor that greenDAO uses to build entities from loaded rows.
     */
    public TeleprompterLinesEntity(Long id, String title, String content, long createTime, int viewType,
            String linesContent, String name) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
        this.viewType = viewType;
        this.linesContent = linesContent;
        this.name = name;
    }

    public TeleprompterLinesEntity() {
    }

    public Long getId() { return this.id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return this.title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return this.content; }
    public void setContent(String content) { this.content = content; }
    public long getCreateTime() { return this.createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    /**
     * The adapter reads this to choose between the default script layout and the registered folder
     * layout.
     */
    @Override
    public int getViewType() { return this.viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public String getLinesContent() { return this.linesContent; }
    public void setLinesContent(String linesContent) { this.linesContent = linesContent; }
    public String getName() { return this.name; }
    public void setName(String name) { this.name = name; }
}
