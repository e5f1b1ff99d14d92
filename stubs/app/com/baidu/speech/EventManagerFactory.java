// Stand-in for the Baidu speech SDK's com.baidu.speech.EventManagerFactory (not served by any registry):
// a microphone and recogniser that "hears" the text in System property baidu.speech.input.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.asr.SpeechConstant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {
    public static final String INPUT_PROPERTY = "baidu.speech.input";
    static final long STEP_MS = 100;

    public static EventManager create(Context context, String name) {
        return new Recognizer();
    }

    /**
     * On ASR_START: ready, then per sentence of the heard text partial results growing by up to 4
     * characters and one final result, one event every STEP_MS on the main thread.
     * ASR_STOP and ASR_CANCEL drop what is not delivered yet.
     */
    static class Recognizer implements EventManager {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<EventListener> listeners = new ArrayList<>();

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            handler.removeCallbacksAndMessages(null);
            if (!SpeechConstant.ASR_START.equals(name)) return;
            long at = STEP_MS;
            post(at, SpeechConstant.CALLBACK_EVENT_ASR_READY, null);
            for (String sentence : System.getProperty(INPUT_PROPERTY, "").split("(?<=[。！？!?\\n])")) {
                String s = sentence.trim();
                if (s.isEmpty()) continue;
                for (int end = Math.min(4, s.length()); end < s.length(); end += 4) {
                    post(at += STEP_MS, SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, result(s.substring(0, end), "partial_result"));
                }
                post(at += STEP_MS, SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, result(s, "final_result"));
            }
        }

        private void post(long delay, String name, String params) {
            handler.postDelayed(() -> {
                for (EventListener l : new ArrayList<>(listeners)) l.onEvent(name, params, null, 0, 0);
            }, delay);
        }

        private static String result(String text, String type) {
            try {
                return new JSONObject().put("results_recognition", new JSONArray().put(text))
                        .put("result_type", type).put("best_result", text).put("error", 0).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
