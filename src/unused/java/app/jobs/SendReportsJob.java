/*
 * Uploads stored reports through the API client, deleting each accepted one and saving rejected
 * ones with status 3. createSendJob builds the request tagged u8.k, which JobCreator maps back to
 * this class. onRunJob returns 0 when the loop finishes, 1 on missing reports, a database failure
 * or a scheduled retry, and 2 after a network IOException.
 */
package app.jobs;

import android.os.Bundle;
import android.util.Log;

import com.vungle.warren.VungleApiClient;
import com.vungle.warren.persistence.AllReportsCallable;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.PendingReportsCallable;

import java.io.IOException;
import java.util.List;

import async.FutureResult;
import model.Report;
import network.Response;

public final class SendReportsJob implements Job {

    public com.vungle.warren.persistence.Repository repository;
    public VungleApiClient apiClient;
    public static final int KIND_ID = 0;

    public SendReportsJob(VungleApiClient apiClient, com.vungle.warren.persistence.Repository repository) {
        this.repository = repository;
        this.apiClient = apiClient;
    }

    /**
     * sendAll is carried in the extras and read back by onRunJob; the request allows up to 5
     * retries and a minimum duration of 30000.
     */
    public static JobRequest createSendJob(boolean sendAll) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("sendAll", sendAll);
        JobRequest jobRequest = new JobRequest("u8.k");
        jobRequest.extras = bundle;
        jobRequest.maxRetries = 5;
        jobRequest.minDuration = 30000L;
        jobRequest.requiredNetworkState = 1;
        return jobRequest;
    }

    @Override
    public final int onRunJob(Bundle bundle, JobCallback jobCallback) {
        List<Report> reports;
        boolean sendAll = bundle.getBoolean("sendAll", false);

        if (sendAll) {
            // get blocks until the repository's executor has run the query; sendAll true loads all
            // reports, false only pending ones.
            reports = (List<Report>) new FutureResult<>(repository.executor.submit(new AllReportsCallable(repository))).get();
        } else {
            reports = (List<Report>) new FutureResult<>(repository.executor.submit(new PendingReportsCallable(repository))).get();
        }

        if (reports == null) {
            return 1;
        }

        for (Report report : reports) {
            try {
                Response response = apiClient.sendReport(report.toPayload()).execute();
                // Only status 200 counts as delivered; any other code keeps the report and saves
                // it with status 3.
                if (response.rawResponse.code == 200) {
                    repository.delete(report);
                } else {
                    report.status = 3;
                    repository.save(report);
                    long retryAfterHeader = apiClient.getRetryAfter(response);
                    // A positive retry-after value schedules a pending-only send after that delay
                    // and stops at once, so reports later in the list are left for that job.
                    if (retryAfterHeader > 0) {
                        JobRequest newJobRequestSend = createSendJob(false);
                        newJobRequestSend.delay = retryAfterHeader;
                        jobCallback.schedule(newJobRequestSend);
                        return 1;
                    }
                }
            } catch (IOException ioe) {
                Log.d("u8.k", "SendReportsJob: IOEx");
                // On a network error every report in the loaded list is marked 3 and saved, not
                // just the current one.
                for (Report r : reports) {
                    r.status = 3;
                    try {
                        repository.save(r);
                    } catch (DatabaseHelper.DBException dbe) {
                        return 1;
                    }
                }
                Log.e("u8.k", Log.getStackTraceString(ioe));
                return 2;
            } catch (DatabaseHelper.DBException dbe) {
                return 1;
            }
        }
        return 0;
    }
}
