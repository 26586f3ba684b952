/*
 * On a click, shows the lecture title again if the saved orientation preference is landscape and
 * the action bar background is gone. Then it shows the fragment's controller.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.VideoMashupLectureFragment;

public class VideoMashupLectureClickListener implements View.OnClickListener {

    final VideoMashupLectureFragment fragment;

    public VideoMashupLectureClickListener(VideoMashupLectureFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        int orientation = fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.youtubeViews.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }

        // A null controller is skipped, so a click before it is set only affects the title.
        if (fragment.controller != null) {
            fragment.controller.show();
        }
    }
}
