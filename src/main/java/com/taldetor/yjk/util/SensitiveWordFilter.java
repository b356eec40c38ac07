/*
 * Finds sensitive words in text with a character trie built once from a raw word list. getInstance
 * builds the single filter on its first call, reading the resource line by line into addWord.
 * getSensitiveWord then tries a match at each position through checkSensitiveWord and skips past
 * every match it takes. addWord runs only from the constructor, so after construction lookups only
 * read the trie.
 */
package com.taldetor.yjk.util;

import android.content.Context;
import android.text.TextUtils;

import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 敏感词过滤（DFA）。词库为 res/raw/sensitive_words.txt，一行一个词，# 开头的行为注释
 */
public class SensitiveWordFilter {

    /** 最小匹配：如词库有“代开”“代开发票”，在“代开发票”中只取“代开” */
    public static final int MIN_MATCH_TYPE = 1;
    /** 最大匹配：同上取“代开发票” */
    public static final int MAX_MATCH_TYPE = 2;

    /**
     * Key marking a node where a word ends; it is a String while the other keys are Characters, so
     * it never collides with a child.
     */
    private static final String END_FLAG = "isEnd";

    private static SensitiveWordFilter instance;

    /**
     * Trie root: each map sends a Character to the child map for the next character of a word.
     */
    private final Map<Object, Object> wordMap = new HashMap<>();

    public static synchronized SensitiveWordFilter getInstance() {
        // The method is synchronized, so concurrent first calls still build and read the word list
        // once.
        if (instance == null) {
            instance = new SensitiveWordFilter(MyApplication.getContext());
        }
        return instance;
    }

    private SensitiveWordFilter(Context context) {
        InputStream in = context.getResources().openRawResource(R.raw.sensitive_words);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    addWord(line);
                }
            }
        } catch (IOException e) {
            // A read failure keeps the words added before it, and the filter goes on working with
            // that shorter list.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void addWord(String word) {
        // Shared prefixes and duplicate words reuse nodes; a word that is a prefix of another
        // marks an inner node, as 代开 ends on a node that still has a child for 发.
        Map<Object, Object> node = wordMap;
        for (int i = 0; i < word.length(); i++) {
            Character c = word.charAt(i);
            Map<Object, Object> next = (Map<Object, Object>) node.get(c);
            if (next == null) {
                next = new HashMap<>();
                node.put(c, next);
            }
            node = next;
        }
        node.put(END_FLAG, Boolean.TRUE);
    }

    /**
     * 取出文本中的敏感词（按出现顺序，可重复；一个词匹配后从它之后继续查找），没有时为空列表
     *
     * @param matchType {@link #MIN_MATCH_TYPE} 或 {@link #MAX_MATCH_TYPE}
     */
    public ArrayList<String> getSensitiveWord(String text, int matchType) {
        ArrayList<String> words = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return words;
        }
        for (int i = 0; i < text.length(); i++) {
            int length = checkSensitiveWord(text, i, matchType);
            if (length > 0) {
                words.add(text.substring(i, i + length));
                // length - 1 because the loop's i++ adds the last step, so the search resumes
                // right after the match and words inside it are not reported.
                i += length - 1;
            }
        }
        return words;
    }

    /**
     * 从 begin 开始的敏感词长度，没有时为 0
     */
    @SuppressWarnings("unchecked")
    private int checkSensitiveWord(String text, int begin, int matchType) {
        Map<Object, Object> node = wordMap;
        int matched = 0;
        for (int i = begin; i < text.length(); i++) {
            // A missing child ends the walk and the last end mark seen gives the length: with
            // MAX_MATCH_TYPE, "代开发" still returns 2 though 代开发票 failed. Any matchType other than
            // MIN_MATCH_TYPE acts as maximum matching.
            node = (Map<Object, Object>) node.get(text.charAt(i));
            if (node == null) {
                break;
            }
            if (node.containsKey(END_FLAG)) {
                matched = i - begin + 1;
                if (matchType == MIN_MATCH_TYPE) {
                    break;
                }
            }
        }
        return matched;
    }
}
