package com.selvario.trot.fcm;

import c.d.a.q_2;

/**
 * Adds no behaviour of its own; everything comes from q_2.
 */
public final class MyJobService extends q_2 {
}
