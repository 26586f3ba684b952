/*
 * Re-shows the lecture title when a finger lifts off the watched view, but only if the user's
 * saved lecture orientation is landscape and the action bar background is gone.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.udemy.android.lecture.ArticleLectureFragment;

public class ArticleLectureTouchListener implements View.OnTouchListener {

    final ArticleLectureFragment fragment;

    public ArticleLectureTouchListener(ArticleLectureFragment f) {
        fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the lift is handled, so a tap or drag triggers this check once rather than on every
        // move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int orientation = fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.youtubeViews.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
                fragment.showLandscapeLectureTitle();
            }
        }
        // Returning false leaves the touch unconsumed, so the view still receives its normal
        // handling.
        return false;
    }
}
