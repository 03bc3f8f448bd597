/*
 * Reports a tapped Chapter and its list position; implementations may throw
 * UnsupportedEncodingException.
 */
package com.obtezo.kidstoryeng.adapter;

import com.obtezo.kidstoryeng.adapter.DB.Chapter;

import java.io.UnsupportedEncodingException;

public interface OnItemClickListener {
    void onItemClick(Chapter chapter, int position) throws UnsupportedEncodingException;
}
