/*
 * Holds one recognised word from a document OCR response: its text, angle, bounding box and point
 * positions.
 */
package com.wellemex.libdatarepository.bean;

import java.util.List;

public class OcrDocumentResultBean {

    public int angle;
    public String word;
    public int x;
    public int y;
    public int width;
    public int height;
    public List<PositionsBean> positions;

    public static class PositionsBean {

        public int x;
        public int y;
    }
}
