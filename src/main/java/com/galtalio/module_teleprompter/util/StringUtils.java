/*
 * Splits text into lines that fit a pixel width measured with a TextView's paint, and converts
 * some characters. generateTextList calls getLineText on the remaining input and cuts off each
 * returned prefix. getLineText uses isChinese, isENWordStart and getNextSpacePlace to decide
 * whether the next piece is one character or a whole word with its trailing space, so English
 * words that fit are not split. toSBC turns half-width ASCII into full-width forms, and
 * StringFilter maps some full-width punctuation to ASCII and strips corner brackets.
 */
package com.galtalio.module_teleprompter.util;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {

    /**
     * Returns the lines in order, and joined together they give back the input exactly. Empty
     * input gives an empty list.
     */
    public static List<String> generateTextList(TextView textView, String input, int maxWidth) {
        List<String> textList = new ArrayList<>();
        while (!input.equals("")) {

            String lineText = getLineText(maxWidth, input, textView);
            // A line always takes at least one character, so the loop ends
            if (lineText.isEmpty()) {
                lineText = input.substring(0, 1);
            }
            textList.add(lineText);
            input = input.substring(lineText.length(), input.length());
        }
        return textList;
    }

    /**
     * Grows the longest prefix whose measured width stays within maxWidth. testBuffer holds the
     * candidate including the newest piece, and the loop stops at the first piece that overflows.
     * The result is empty when even the first piece is too wide.
     */
    private static String getLineText(int maxWidth, String inputStr, TextView textView) {
        StringBuffer returnStrBuffer = new StringBuffer();
        StringBuffer testBuffer = new StringBuffer();
        for (int i = 0; i < inputStr.length(); i++) {
            char c = inputStr.charAt(i);
            String piece = c + "";
            // A non-CJK character at index 0 or after a space starts a word. If a space follows
            // later, the word plus that space is tried as one piece. A last word with no trailing
            // space goes character by character.
            if (!isChinese(c) && isENWordStart(inputStr, i)) {
                int nextSpacePlace = getNextSpacePlace(i, inputStr);

                if (nextSpacePlace > -1) {
                    String word = inputStr.substring(i, nextSpacePlace);
                    String wordWithSpace = word + " ";
                    float wordWidth = textView.getPaint().measureText(wordWithSpace);
                    // A word wider than a whole line falls back to single characters, so it is
                    // broken across lines instead of never fitting.
                    if (wordWidth > maxWidth) {
                        piece = c + "";
                    } else {
                        piece = wordWithSpace;
                        // Skips the space already included in wordWithSpace; the loop's i++ then moves
                        // past it.
                        i = nextSpacePlace;
                    }
                }
            }
            testBuffer.append(piece);

            // A word that fits a line alone but not the space left ends this line and starts the
            // next. For example, with maxWidth 100, a line at 70 and a word of 40, 110 > 100
            // breaks.
            if (textView.getPaint().measureText(testBuffer.toString()) <= maxWidth) {
                returnStrBuffer.append(piece);
            } else {
                break;
            }
        }
        return returnStrBuffer.toString();
    }

    /**
     * Ideographs, general punctuation, CJK symbols and half/full-width forms always go as single
     * characters and never start a word.
     */
    private static final boolean isChinese(char a) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Only the previous character is checked, not the character at index.
     */
    public static boolean isENWordStart(String inputStr, int index) {
        if (index == 0) {
            return true;
        } else if (inputStr.charAt(index - 1) == ' ') {
            return true;
        }
        return false;
    }

    public static int getNextSpacePlace(int currentPlace, String inputStr) {
        for (int i = currentPlace; i < inputStr.length(); i++) {
            if (inputStr.charAt(i) == ' ') {
                return i;
            }
        }
        return -1;
    }

    /**
     * 半角转全角
     *
     * @param input String.
     * @return 全角字符串.
     */
    public static String toSBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Ideographic space (12288) and newline (10) are kept as they are.
            if (c[i] == 12288) {
                continue;
            }
            if (c[i] == 10) {
                continue;
            }
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }

            // Shifts other printable ASCII characters into the full-width range, e.g. 'A' (65)
            // becomes 65313. Spaces become 12288; newlines, tabs and other control characters are kept.
            if (c[i] > 32 && c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /* *
     * 替换字符串中特殊字符
     *
     * @param replaceStr 原字符串
     * @return 处理后的字符串
     * @throws PatternSyntaxException
     */
    public static String StringFilter(String replaceStr) throws PatternSyntaxException {
        // 清除掉『』字符
        String regEx = "[『』]";
        // Full-width brackets and the exclamation mark become ASCII first. For example, "【A】！"
        // becomes "[A]!".
        replaceStr = replaceStr.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!");
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(replaceStr);
        // Removes every 『 and 』, then trims surrounding whitespace.
        return m.replaceAll("").trim();
    }

}
