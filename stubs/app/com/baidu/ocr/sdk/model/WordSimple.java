// Stands in for Baidu's OCR SDK: one recognised word; its text is what toString gives.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    @Override
    public String toString() {
        return words;
    }
}
