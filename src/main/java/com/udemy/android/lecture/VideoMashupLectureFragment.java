/*
 * Video mashup lecture: same layout as the video lecture, with its own click listener on the root
 * view.
 */
package com.udemy.android.lecture;

import android.view.ViewGroup;

import unnamed.VideoMashupLectureClickListener;

public class VideoMashupLectureFragment extends LectureFragment {
    @Override
    void listen(ViewGroup view) {
        addVideo(view);
        view.setOnClickListener(new VideoMashupLectureClickListener(this));
    }
}
