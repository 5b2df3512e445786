package com.selvario.trot.fcm;

import com.firebase.jobdispatcher.JobService;

/**
 * Adds no behaviour of its own; everything comes from JobService.
 */
public final class MyJobService extends JobService {
}
