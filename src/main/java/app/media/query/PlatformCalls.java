/*
 * Static one-call wrappers around platform APIs. Each takes the receiver as its first argument and
 * returns, or sets, exactly what the wrapped call does.
 */
package app.media.query;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.hardware.camera2.params.OutputConfiguration;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Size;

public abstract class PlatformCalls {
    /**
     * Color.getComponent indexes components in color-model order. For an RGB model, indices 0 to 3
     * are red, green, blue and alpha, and the four getters rely on this.
     */
    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static float getBlue(Color color) {
        return color.getComponent(2);
    }

    public static float getGreen(Color color) {
        return color.getComponent(1);
    }

    public static float getRed(Color color) {
        return color.getComponent(0);
    }

    public static JobWorkItem newJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void enqueueWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    /**
     * Uses the query overload that takes a Bundle of query arguments, with no cancellation signal;
     * BucketListQuery puts its SQL selection in that Bundle on API 30 and later.
     */
    public static Cursor queryCursor(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs) {
        return contentResolver.query(uri, projection, queryArgs, null);
    }

    public static OutputConfiguration newOutputConfiguration(Size size, Class klass) {
        return new OutputConfiguration(size, klass);
    }
}
