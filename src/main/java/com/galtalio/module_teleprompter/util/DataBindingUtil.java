/*
 * Shows how many script entries a JSON array string holds by setting the TextView to that count
 * followed by "条台本". An empty or null string shows 0 without any parsing.
 */
package com.galtalio.module_teleprompter.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    public static void onDirectoryText(TextView view, String lineTextList) {
        if (TextUtils.isEmpty(lineTextList)) {
            view.setText("" + 0 + "条台本");
        } else {
            List<TeleprompterLinesEntity> teleprompterLinesEntityList = new ArrayList<>();
            // Each element is turned back into JSON text and parsed as a TeleprompterLinesEntity.
            // The entities serve only for counting, so the text shown equals the array's size.
            JsonArray jsonArray = GsonUtils.fromJson(lineTextList, JsonArray.class);
            for (int i = 0; i < jsonArray.size(); i++) {
                teleprompterLinesEntityList.add(GsonUtils.fromJson(String.valueOf(jsonArray.get(i)), TeleprompterLinesEntity.class));
            }
            view.setText("" + teleprompterLinesEntityList.size() + "条台本");
        }
    }

}
