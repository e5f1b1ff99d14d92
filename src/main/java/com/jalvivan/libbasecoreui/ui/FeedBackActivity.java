/*
 * A single button handler validates the text, posts it as the "content" field, and closes the
 * screen only when the server accepts it.
 */
package com.jalvivan.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.R;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

/** Sends the typed text to the server's feedback/ endpoint and closes on success. */
public class FeedBackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimmed, so input made only of spaces counts as empty and is rejected with a toast.
            String text = etContent.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("content", text);
            // The activity is passed to the repository and hosts the loading dialog. On failure
            // the default toast appears and the screen stays open with the text kept.
            RepositoryManager.getInstance().getUserRepository().getFeedback(this, map).subscribe(new ProgressObserver<Object>(this) {
                @Override
                public void _onNext(Object o) {
                    ToastUtils.showShort("提交成功，感谢您的反馈");
                    finish();
                }
            });
        });
    }
}
