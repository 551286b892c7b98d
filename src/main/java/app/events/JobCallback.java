/*
 * Callbacks for a job-service host: starting a job, stopping a job by id and handling a delivered
 * intent.
 */
package app.events;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    boolean onStopJob(int id);

    void handleIntent(Intent intent);

    void onStartJob(JobParameters jobParameters);
}
