/*
 * Holds one recognised text region from an image OCR response, with its rectangle and probability.
 */
package com.wellemex.libdatarepository.bean;

public class OcrImgResultBean {

    public TextRectanglesBean textRectangles;
    public String text;
    public double probability;

    public static class TextRectanglesBean {

        public int angle;
        public int left;
        public int top;
        public int height;
        public int width;
    }
}
