/*
 * Plain holder for a nested recognition result: the best text, an error code and result type, a
 * list of candidate strings, and an origin block carrying a word list.
 */
package com.galtalio.module_teleprompter.bean;

import java.util.List;

public class RecordInfoBean {


    public String best_result;
    public int error;
    public OriginResultBean origin_result;
    public String result_type;
    /**
     * Kept as a list, so a result can carry several candidate strings alongside best_result.
     */
    public List<String> results_recognition;

    public static class OriginResultBean {
        public long corpus_no;
        public int err_no;
        public int raf;
        public ResultBean result;
        public String sn;

        public static class ResultBean {

            public List<String> word;
        }
    }
}
