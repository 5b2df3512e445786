/*
 * Stand-in for Anko's AnkoInternals (org.jetbrains.anko:anko-commons, not served): builds an
 * explicit Intent for a component and puts each pair in as an extra.
 */
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    public static <T> Intent createIntent(Context ctx, Class<? extends T> clazz, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, clazz);
        for (Pair<String, ?> param : params) {
            intent.putExtra(param.getFirst(), (Serializable) param.getSecond());
        }
        return intent;
    }
}
