/*
 * Article lecture: listens for raw touches on the root view instead of clicks, and adds no video.
 */
package com.udemy.android.lecture;

import android.view.ViewGroup;

import unnamed.ArticleLectureTouchListener;

public class ArticleLectureFragment extends LectureFragment {
    @Override
    void listen(ViewGroup view) {
        view.setOnTouchListener(new ArticleLectureTouchListener(this));
    }
}
