package com.soldador.sdk.db.upload;

import com.soldador.sdk.db.mta.MTADBHelper;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.mta.IMtaData;
import com.soldador.sdk.utils.ExceptionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Background uploader of the stored MTA events. Once started it reads the oldest stored records
 * every few seconds and posts each through the MTA data pool (mta-track/track); the pool deletes a
 * record when the server answers 204. A record still stored is posted again after RESEND_MS.
 */
public class Upload {

    private static final String TAG = "Upload";

    private static final long PERIOD_SECONDS = 5;
    private static final long RESEND_MS = 60 * 1000;
    private static final int LIMIT = 50;

    private static final Upload instance = new Upload();

    public static Upload getInstance() {
        return instance;
    }

    private boolean started = false;

    private ScheduledExecutorService executor;

    /**
     * Row id -> time it was last posted.
     */
    private final Map<Integer, Long> sent = new HashMap<>();

    private Upload() {
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "soldador-mta-upload");
                thread.setDaemon(true);
                return thread;
            }
        });
        executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, 0, PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    private void upload() {
        try {
            List<IMtaData> list = MTADBHelper.getInstance().getDataLimit(LIMIT);
            Set<Integer> ids = new HashSet<>();
            long now = System.currentTimeMillis();
            for (IMtaData data : list) {
                ids.add(data._id);
                Long last = sent.get(data._id);
                if (last == null || now - last >= RESEND_MS) {
                    sent.put(data._id, now);
                    Plugins.getMtaDataPool().send(data);
                }
            }
            // Rows no longer stored were deleted after a 204.
            sent.keySet().retainAll(ids);
        } catch (Exception e) {
            Plugins.getLog().e(TAG, ExceptionUtils.printStackTrace(e));
        }
    }
}
