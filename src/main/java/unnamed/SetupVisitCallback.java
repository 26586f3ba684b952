/*
 * Receives the visit request result. On success with a non-blank hash, it stores that hash as the
 * static visit token and in preferences, and restarts the visit refresh timer. It also saves the
 * visitor hash and country id when they are present. On failure it only logs the error.
 */
package unnamed;

import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.Visit;
import com.udemy.android.helper.L;
import com.udemy.android.job.SetupVisitJob;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SetupVisitCallback implements Callback<Visit> {
    final SetupVisitJob job;

    public SetupVisitCallback(SetupVisitJob job) {
        this.job = job;
    }

    @Override
    public void success(Visit visit, Response response) {
        handleVisit(visit, response);
    }

    public void handleVisit(Visit visit, Response response) {
        // A null visit or a blank hash leaves every token and preference untouched; the visitor
        // and country are checked only after a usable hash.
        if (visit != null) {
            if (StringUtils.isNotBlank(visit.getHash())) {
                UdemyAPIRequestInterceptor.visitToken = visit.getHash();
                // The value saved is the static field just assigned, so memory and preferences
                // hold the same hash.
                job.application.addToSharedPref("com.udemy.android.sa.youtubeViews.visit", UdemyAPIRequestInterceptor.visitToken);
                SetupVisitJob.updateVisitRefreshTimer(job.application);
                // Without a visitor or with a blank visitor hash, the previous visitor token stays
                // as it was.
                if (visit.getVisitor() != null && StringUtils.isNotBlank(visit.getVisitor().getHash())) {
                    UdemyAPIRequestInterceptor.visitorToken = visit.getVisitor().getHash();
                    job.application.addToSharedPref("com.udemy.android.sa.youtubeViews.visitor", UdemyAPIRequestInterceptor.visitorToken);
                }

                if (visit.getCountry() != null
                        && StringUtils.isNotBlank(visit.getCountry().getId())) {
                    job.application.addToSharedPref("com.udemy.android.sa.youtubeViews.country", visit.getCountry().getId());
                }
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        L.e(retrofitError);
    }
}
