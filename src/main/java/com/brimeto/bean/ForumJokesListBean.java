package com.brimeto.bean;

/**
 * Answer of the jokes list (getJoke); the featured list holds its entries.
 */
public class ForumJokesListBean {

    /**
     * One joke of the list; no caller reads its fields.
     */
    public static class ResultDTO {
    }
}
