/*
 * Checks that each call to the application's onCreate enqueues a NotificationWorkStart job, tagged
 * with its class name, that keeps one unique NotificationWorkManager reminder, which repeats every
 * 12 hours, needs a connected network and is not replaced by a later start. A second test runs the
 * reminder once on its own and waits for it to succeed. await polls WorkManager while running the
 * main looper, because work finishes on WorkManager's threads but reports through the main one.
 */
package com.sg.melnovel.notification.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.sg.melnovel.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The implementation class is used for getWorkDatabase, which the public WorkManager does not
     * offer.
     */
    private final WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);

    /** WorkManager works on its own threads and the main one: run the main one until it is done. */
    private static void await(Callable<Boolean> done) throws Exception {
        // At most 200 polls of 50 ms, about 10 seconds, before the test fails.
        for (int i = 0; !done.call(); i++) {
            assertTrue("timed out", i < 200);
            Thread.sleep(50);
            Host.pass(0);
        }
    }

    private void awaitStarts(int count) throws Exception {
        // WorkManager tags each request with its worker's class name, so this counts the finished
        // start jobs.
        await(() -> workManager.getWorkInfosByTag(NotificationWorkStart.class.getName()).get().stream()
                .filter(info -> info.getState() == WorkInfo.State.SUCCEEDED).count() == count);
    }

    @Test
    public void eachAppStartKeepsOneTwelveHourReminderThatNeedsTheNetwork() throws Exception {
        String reminder = NotificationWorkManager.class.getName();
        String start = NotificationWorkStart.class.getName();
        // WorkManager outlives a Robolectric test: drop what earlier starts left behind.
        workManager.cancelAllWorkByTag(start).getResult().get();
        workManager.cancelUniqueWork(reminder).getResult().get();
        workManager.pruneWork().getResult().get();

        // Calling onCreate twice stands for two app starts in a row.
        app.onCreate();
        awaitStarts(1);
        // The reminder's id from the first start is kept so the second start can be shown to keep
        // it rather than replace it.
        UUID first = workManager.getWorkInfosForUniqueWork(reminder).get().get(0).getId();
        app.onCreate();
        awaitStarts(2);

        List<WorkInfo> reminders = workManager.getWorkInfosForUniqueWork(reminder).get();
        assertEquals(1, reminders.size());
        assertEquals("the second start keeps the first reminder", first, reminders.get(0).getId());
        // Room refuses queries on the main thread unless allowed, and this test runs on the main
        // looper thread, so the spec is read on a pool thread and awaited.
        WorkSpec spec = CompletableFuture.supplyAsync(() -> workManager.getWorkDatabase().workSpecDao()
                .getWorkSpec(reminders.get(0).getId().toString())).get();
        // 12 hours is 43,200,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(12), spec.intervalDuration);
        assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());
    }

    @Test
    public void theReminderRunsToSuccess() throws Exception {
        // A plain one-off request has no network constraint, so the reminder runs here without
        // one.
        OneTimeWorkRequest run = OneTimeWorkRequest.from(NotificationWorkManager.class);
        workManager.enqueue(run);
        await(() -> workManager.getWorkInfoById(run.getId()).get().getState() == WorkInfo.State.SUCCEEDED);
    }
}
