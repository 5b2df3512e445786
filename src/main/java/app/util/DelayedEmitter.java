/*
 * Blocks the subscribing thread while it waits, so the scheduler it is subscribed on does the
 * waiting.
 */
package app.util;

import android.os.SystemClock;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// SystemClock.uptimeMillis() 기준 시각까지 기다린 뒤 빈 문자열 하나를 내보내고 완료함
public final class DelayedEmitter implements ObservableOnSubscribe<String> {

	public final long deadlineMillis;

	public DelayedEmitter(long deadlineMillis) {
		this.deadlineMillis = deadlineMillis;
	}

	@Override
	public final void subscribe(ObservableEmitter<String> emitter) {
		// Example: deadline 5000 with uptime 3200 sleeps 1800 ms; a deadline at or before now
		// gives zero or less and emits at once.
		long remaining = this.deadlineMillis - SystemClock.uptimeMillis();
		if (remaining > 0) {

				try {
					Thread.sleep(remaining);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		}

		emitter.onNext("");
		if (!emitter.isDisposed()) {
			emitter.onComplete();
		}
	}


}
