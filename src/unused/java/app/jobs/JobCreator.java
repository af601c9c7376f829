/*
 * Maps a job tag to a new Job by testing prefixes in order and giving each job the collaborators
 * held from the constructor; an empty or unmatched tag raises UnknownTagException.
 */
package app.jobs;

import android.text.TextUtils;

import com.vungle.warren.ServiceLocator;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.tasks.UnknownTagException;

import async.ExecutorProvider;
import ice.IceApiClient;
import ice.IceClient;
import logging.LogManager;

public final class JobCreator implements JobFactory {

    public final com.vungle.warren.persistence.Repository repository;

    public final ExecutorProvider executor;
    public final VungleApiClient apiClient;
    public final IceClient config;
    public final com.vungle.warren.AdManager manager;
    public final LogManager logger;

    public JobCreator(com.vungle.warren.persistence.Repository repository,
                      ExecutorProvider executor,
                      VungleApiClient apiClient,
                      IceApiClient iceApiClient,
                      com.vungle.warren.AdManager manager,
                      LogManager logger
    ) {
        this.repository = repository;
        this.executor = executor;
        this.apiClient = apiClient;
        this.config = iceApiClient;
        this.manager = manager;
        this.logger = logger;
    }

    @Override
    public final Job createJob(String tag) throws UnknownTagException {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both get the is
        // null message.
        if (TextUtils.isEmpty(tag)) {
            throw new UnknownTagException("Job tag is null");
        }

        // Checks run top to bottom and the first match wins, e.g. u8.k (the tag
        // SendReportsJob.createSendJob uses) reaches SendReportsJob, and any tag starting with a
        // or j goes to IceJob or LogJob.
        if (tag.startsWith("u8.i")) {
            // The install and report jobs take their handler and tracker from static
            // ServiceLocator fields instead of constructor arguments.
            return new InstallJob(ServiceLocator.installHandler);
        }

        if (tag.startsWith("u8.d")) {
            return new ReportJob(manager, ServiceLocator.tracker);
        }

        if (tag.startsWith("u8.k")) {
            return new SendReportsJob(apiClient, repository);
        }

        if (tag.startsWith("u8.c")) {
            return new CacheJob(executor, repository, manager);
        }

        if (tag.startsWith("a")) {
            return new IceJob(config);
        }

        if (tag.startsWith("j")) {
            return new LogJob(logger);
        }

        if (tag.startsWith("u8.b")) {
            return new UploadJob(apiClient, repository, manager);

        } else {
            // E.g. u8.x matches no prefix and ends here.
            throw new UnknownTagException("Unknown Job Type " + tag);
        }
    }
}
