/*
 * PDF lecture: puts a click listener on the root view, which also makes it clickable, and adds no
 * video.
 */
package com.udemy.android.lecture;

import android.view.ViewGroup;

import unnamed.PdfLectureClickListener;

public class PDFLectureFragment extends LectureFragment {
    @Override
    void listen(ViewGroup view) {
        view.setOnClickListener(new PdfLectureClickListener(this));
    }
}
