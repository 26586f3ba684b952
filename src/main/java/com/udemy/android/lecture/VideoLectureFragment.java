/*
 * Video lecture: adds a video below the title bar, then listens for clicks on the root view.
 */
package com.udemy.android.lecture;

import android.view.ViewGroup;

import unnamed.VideoLectureClickListener;

public class VideoLectureFragment extends LectureFragment {
    @Override
    void listen(ViewGroup view) {
        addVideo(view);
        view.setOnClickListener(new VideoLectureClickListener(this));
    }
}
