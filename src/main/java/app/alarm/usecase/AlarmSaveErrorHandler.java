/*
 * Casts the value to Throwable and fails the held emitter with it, ending that Completable in
 * error.
 */
package app.alarm.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.CompletableEmitter;

public final class AlarmSaveErrorHandler<T> implements Consumer<Object> {
  public final CompletableEmitter emitter;

  public AlarmSaveErrorHandler(CompletableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public void accept(Object value) {
    Throwable e = (Throwable)value;
    emitter.onError(e);
  }
}
