/*
 * Walks the input one code point at a time. Each Han character that ICU can transliterate becomes
 * its own PINYIN token. All other characters build up in a shared StringBuilder run, which addRun
 * flushes when the run type changes, at whitespace, before a PINYIN token and at the end.
 * getInstance keeps one shared object holding the Transliterator.
 */
package com.brimeto.main.view.toolsdata;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 汉字转拼音：把输入切成 Token。每个汉字一个 PINYIN Token（target 为不带声调的大写拼音），
 * 连续的拉丁字符（含数字、ASCII 符号）合成一个 LATIN Token，其余连续字符合成一个 UNKNOWN Token；
 * 空格只用来分隔，不成 Token。拼音由系统 ICU 的 Han-Latin 转写得到。
 */
public class HanziToPinyin {
    private static HanziToPinyin sInstance;
    /**
     * The chain turns Han into accented Latin, strips the accents to ASCII, then uppercases the
     * result.
     */
    private final Transliterator mPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        /** 原文 */
        public String source;
        /** 拼音（PINYIN），其余类型与 source 相同 */
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    /**
     * synchronized makes the lazy creation happen once even when threads call it together.
     */
    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        // The run starts empty, so switching type on the first character flushes nothing.
        int runType = Token.LATIN;
        // i advances by charCount, so a character outside the Basic Multilingual Plane is read as
        // one code point rather than two surrogates.
        for (int i = 0; i < input.length(); ) {
            int c = input.codePointAt(i);
            String ch = new String(Character.toChars(c));
            i += Character.charCount(c);
            // Whitespace only ends the current run; it never joins a token.
            if (Character.isSpaceChar(c) || Character.isWhitespace(c)) {
                addRun(tokens, run, runType);
                continue;
            }
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                String pinyin = mPinyin.transliterate(ch);
                // A Han character that ICU leaves empty or unchanged is not treated as pinyin; it
                // falls through and becomes part of an UNKNOWN run.
                if (!pinyin.isEmpty() && !pinyin.equals(ch)) {
                    addRun(tokens, run, runType);
                    tokens.add(new Token(Token.PINYIN, ch, pinyin));
                    continue;
                }
            }
            // Code points below 128 count as LATIN, so digits and ASCII punctuation join letters:
            // "ab1!" is one LATIN token.
            int type = c < 128 || Character.UnicodeScript.of(c) == Character.UnicodeScript.LATIN
                    ? Token.LATIN : Token.UNKNOWN;
            if (type != runType) {
                addRun(tokens, run, runType);
                runType = type;
            }
            run.append(ch);
        }
        addRun(tokens, run, runType);
        return tokens;
    }

    private static void addRun(ArrayList<Token> tokens, StringBuilder run, int type) {
        if (run.length() > 0) {
            // Run tokens carry the same text as source and target; setLength(0) empties the shared
            // builder for the next run.
            tokens.add(new Token(type, run.toString(), run.toString()));
            run.setLength(0);
        }
    }
}
