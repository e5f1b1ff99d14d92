/*
 * Holds the recognised text for one timestamp of a video OCR result, as a list of elements that
 * each have text, a score and a rectangle.
 */
package com.wellemex.libdatarepository.bean;

import java.util.List;

public class OcrVideoResultBean {

    public int timestamp;
    public List<ElementsBean> elements;

    public static class ElementsBean {

        public TextRectanglesBean textRectangles;
        public String text;
        public double score;

        public static class TextRectanglesBean {

            public int angle;
            public int left;
            public int top;
            public int height;
            public int width;
        }
    }
}
