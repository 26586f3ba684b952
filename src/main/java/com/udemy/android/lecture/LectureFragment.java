/*
 * Base for lecture screens. onCreateView builds a FrameLayout and lets the subclass's listen add
 * content and input listeners. It adds the title-bar background last, so the bar is drawn above
 * everything else. The bar starts hidden only when the saved lecture orientation is landscape, and
 * showLandscapeLectureTitle shows it again. controller is set only in addVideo, so it stays null
 * for lectures without video.
 */
package com.udemy.android.lecture;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public abstract class LectureFragment extends Fragment {
    public View mLectureActionBarBg;
    public MediaController controller;

    public SharedPreferences getUserSharedPreferences() {
        // Works only while the fragment is attached; getActivity is null otherwise.
        return getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    /**
     * mLectureActionBarBg exists only after onCreateView has run.
     */
    public void showLandscapeLectureTitle() {
        mLectureActionBarBg.setVisibility(View.VISIBLE);
    }

    abstract void listen(ViewGroup view);

    void addVideo(ViewGroup view) {
        VideoView video = new VideoView(getActivity());
        view.addView(video);
        controller = new MediaController(getActivity());
        controller.setMediaPlayer(video);
        controller.setAnchorView(video);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getActivity());
        mLectureActionBarBg = new View(getActivity());
        // A missing key counts as portrait, so the bar shows.
        mLectureActionBarBg.setVisibility(getUserSharedPreferences().getInt("com.udemy.android.sa.youtubeViews.user.lecture_orientation",
                Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        listen(view);
        view.addView(mLectureActionBarBg);
        return view;
    }
}
