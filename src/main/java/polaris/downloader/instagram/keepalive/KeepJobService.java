package polaris.downloader.instagram.keepalive;

import polaris.downloader.instagram.di.InjectorKt;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import polaris.downloader.instagram.App;
import polaris.downloader.instagram.analytics.Analytics;
import polaris.downloader.instagram.settings.AppSettings;

/**
 * A periodic job service that keeps the app alive and reports its activity.
 */
public class KeepJobService extends JobService {

    /**
     * Per-instance counter, so each service instance starts again at 3 and ids repeat across
     * instances; scheduling with an existing id replaces that job.
     */
    private int nextJobId = 3;

    /**
     * Build a job that restarts this service, persisted so that it
     * lives beyond reboots.
     *
     * @return JobInfo that will schedule this service to run.
     */
    private JobInfo buildJobInfo() {
        ComponentName serviceName = new ComponentName(
                getPackageName(),
                KeepJobService.class.getName());
        JobInfo.Builder builder = new JobInfo.Builder(nextJobId++, serviceName);
        // Period is 10 minutes on API 24 and up, else 5 minutes; for example 10 * 60 * 1000 =
        // 600000 ms.
        builder.setPeriodic((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 10 : 5) * 60 * 1000L);
        // The job only runs while the device is idle, so runs can be delayed well past the period.
        builder.setRequiresDeviceIdle(true);
        // Persisting across reboots requires the RECEIVE_BOOT_COMPLETED permission, or build()
        // throws.
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        return builder.build();
    }

    private void scheduleJob(JobInfo jobInfo) {
        JobScheduler js = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (js != null) {
            // too many pending jobs: drop them all instead of adding another
            if (js.getAllPendingJobs().size() > 80) {
                js.cancelAll();
            } else {
                js.schedule(jobInfo);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Injection failure is swallowed, leaving prefs null; onStartJob then hits the catch
            // and skips reporting.
            InjectorKt.getInjector(App.getInstance()).inject(this);
        } catch (Exception ignored) {

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started once by App: puts the job in the scheduler, which runs it from then on.
        scheduleJob(buildJobInfo());
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("KeepJobService", "start Job");
        try {
            // Elapsed time since the last report; if nothing was stored yet the gap is large and
            // the first run reports.
            long gap = System.currentTimeMillis() - prefs.getAliveReportTime();
            //每 6小时统计一次service的活跃情况
            if (gap > 21600000) {
                Analytics.getInstance().logEvent("app_service_active");
                prefs.setAliveReportTime(System.currentTimeMillis());
            }
        } catch (Exception e) {

        }
        // True tells the scheduler work is still running; jobFinished is never called, so the job
        // stays active until the system stops it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("KeepJobService", "stop Job");
        try {
            // Rescheduling happens on stop, each time under a fresh id from the counter.
            scheduleJob(buildJobInfo());
        } catch (Exception e) {

        }
        //when stop ,run next time
        return true;
    }

    public AppSettings prefs;

}
